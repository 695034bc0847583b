/*
 * Shows the browsing history ("我的足迹") as groups of houses in a pull-to-refresh RecyclerView, with
 * one group per key of the server's first record. initView wraps the refresh layout in a
 * LoadingLayout and starts an automatic refresh. onRefresh and onLoadMore build paging params and
 * call getuserHousBrowse_LIST. That method sends an authorized GET, parses the reply by hand into
 * MyHistory_RecordBean groups, and updates homeHouseList, which the adapter shares. housePageBean
 * is replaced on each successful reply and decides the next page number and whether more can load.
 * Empty or failed results switch to an error view whose retry restarts the refresh.
 */
package com.obvirel.zusanjiao.activity;

import com.obvirel.zusanjiao.config.Data;
import com.obvirel.zusanjiao.config.UrlConfig;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.Params;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.adapter.MyHistory_Adapter;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.http.DialogCallback;
import com.obvirel.zusanjiao.mode.HouseRecordsBean;
import com.obvirel.zusanjiao.mode.MyHistoryList_Bean;
import com.obvirel.zusanjiao.mode.MyHistory_RecordBean;
import com.obvirel.zusanjiao.mode.PageBean;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的足迹
 */
public class MyHistory_List_Activity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back_title)
    TextView backTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right_add)
    TextView tvRightAdd;
    @BindView(R.id.Ll_img_right)
    LinearLayout LlImgRight;
    @BindView(R.id.view_buttom)
    View viewButtom;
    @BindView(R.id.rvHomeHouse)
    RecyclerView rvHomeHouse;
    /**
     * Created in initView by wrapping mRefreshLayout and null until then, so anything that touches
     * it must run after initView.
     */
    LoadingLayout loading;

    /**
     * Built once over homeHouseList and keeps that same list. The list is therefore changed in
     * place and never reassigned.
     */
    private MyHistory_Adapter historyAdapter;

    /**
     * Starts as an empty PageBean. A load-more before the first successful reply reads its default
     * last-page and next-page values.
     */
    private PageBean housePageBean = new PageBean();
    /**
     * Each element is one group: a key string plus the houses listed under it.
     */
    private List<MyHistory_RecordBean> homeHouseList = new ArrayList<>();
    public static final String TAG = "123232";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        // Reuses the collect-list layout, which carries the view ids that the @BindView fields
        // expect.
        setContentView(R.layout.activity_collect_list);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        // Wrapping must happen before initRecyclerView, because the retry listener and the first
        // showContent call there use loading.
        loading = LoadingLayout.wrap(mRefreshLayout);
        ivBack.setOnClickListener(this);
        backTitle.setText("我的足迹");
        initRecyclerView();
    }

    @Override
    public void onClick(View view) {
        // Taps that come too soon after the previous one are dropped.
        if (ClickFastUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
        }
    }

    private void initRecyclerView() {
        rvHomeHouse.setFocusableInTouchMode(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        historyAdapter = new MyHistory_Adapter(this, homeHouseList);
        rvHomeHouse.setLayoutManager(linearLayoutManager);
        rvHomeHouse.setAdapter(historyAdapter);
        // Both listeners receive the refresh layout. It is passed on to the request so the request
        // can finish the matching animation.
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
        mRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry hides the error view and starts a fresh refresh, which reloads from page
                // 1.
                loading.showContent();
                mRefreshLayout.autoRefresh();
            }
        });
        loading.showContent();
        // autoRefresh fires onRefresh, so the first page loads as soon as the screen opens.
        mRefreshLayout.autoRefresh();

    }

    /**
     * 用户足迹列表
     *
     * @param params
     */
    private void getuserHousBrowse_LIST(Params params, int type, RefreshLayout refreshLayout) {
        // Sends USER_TYPE 1 and an Authorization header of token type, a space and access token,
        // both read from SharedPreferenceTool. type chooses between replacing and appending the
        // results. refreshLayout is the one whose refresh or load-more is finished when the answer
        // arrives.
        Kalle.get(UrlConfig.userHousBrowse)
                .setHeader("USER_TYPE", "1")
                .setHeader("Authorization", SharedPreferenceTool.getToken_type() + " " + SharedPreferenceTool.getAccess_token())
                .setParams(params)
                .tag(this)
                .perform(new DialogCallback<String>(this) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            showLog("足迹列表======response.succeed()=====》》" + response.succeed());
                            // Only the page info is taken from this bean. The groups are parsed by
                            // hand from the raw body below.
                            MyHistoryList_Bean bodyData = JSON.parseObject(response.succeed(), MyHistoryList_Bean.class);
                            // type 0 is a refresh: the page info is replaced and the groups are
                            // rebuilt from scratch. type 1 (load-more) adds the next page's groups.
                            if (type == Data.REFRESH || type == Data.LOAD_MORE) {
                                housePageBean = bodyData.getPage();
                                if (type == Data.REFRESH) {
                                    // The clear comes before parsing, so a refresh whose records
                                    // cannot be parsed ends with an empty list and the error view.
                                    homeHouseList.clear();
                                }


                                JSONObject jsonObject1 = new JSONObject();
                                JSONArray array = new JSONArray();

                                try {
                                    // Only element 0 of records is read. Its keys are the group
                                    // labels and each value is an array of houses. If this throws,
                                    // jsonObject1 stays an empty object and no groups are added.
                                    array = new JSONObject(response.succeed()).getJSONArray("records");
                                    jsonObject1 = (JSONObject) array.get(0);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                                Map<String, Object> maps = new LinkedHashMap<>();
                                // jsonToMap is used only for its keys, in the order
                                // jsonObject.keys() gives them. The values are read again from
                                // jsonObject1 below.
                                maps = jsonToMap(jsonObject1.toString());
                                Log.i("2456", "请求返回结果====解析我的足迹==map=====》》" + maps.size());


                                JSONArray jsonArray;

                                Iterator<String> iterator = maps.keySet().iterator();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    // Builds one group per key. For example, records[0] = {K1:
                                    // [h1, h2], K2: [h3]} gives a K1 group of two houses followed
                                    // by a K2 group of one.
                                    MyHistory_RecordBean StrTimeBeanListtemp = new MyHistory_RecordBean();
                                    StrTimeBeanListtemp.setStr_time(key);
                                    try {
                                        jsonArray = jsonObject1.getJSONArray(StrTimeBeanListtemp.getStr_time());

                                        Log.i("2456", "请求返回结果====谁看过我==getJSONArray=====》》" + jsonArray.toString());

                                        List<HouseRecordsBean> StrTimeBeanList = new ArrayList<>();
                                        StrTimeBeanList.clear();
                                        // Every field is read with a throwing getter. If one house
                                        // lacks any field, the loop ends with a JSONException and
                                        // setStrTimeBeanList is never called for this group, even
                                        // for houses read before it. The group is still added
                                        // below.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            HouseRecordsBean products = new HouseRecordsBean();
                                            String yearRent = jsonObject.getString("yearRent");
                                            String area = jsonObject.getString("area");
                                            int bedchamber = jsonObject.getInt("bedchamber");
                                            String veranda = jsonObject.getString("veranda");
                                            String wifi = jsonObject.getString("wifi");
                                            String createTimeFormat = jsonObject.getString("createTimeFormat");
                                            String housImg = jsonObject.getString("housImg");
                                            String housId = jsonObject.getString("housId");
                                            String title = jsonObject.getString("title");
                                            int waterCloset = jsonObject.getInt("waterCloset");
                                            String dayRent = jsonObject.getString("dayRent");
                                            String leaseType = jsonObject.getString("leaseType");
                                            String elevator = jsonObject.getString("elevator");
                                            String createTime = jsonObject.getString("createTime");
                                            int drawing = jsonObject.getInt("drawing");
                                            double monthRent = jsonObject.getDouble("monthRent");
                                            String communityName = jsonObject.getString("communityName");
                                            String housName = jsonObject.getString("housName");
                                            String hoursFormat = jsonObject.getString("hoursFormat");

                                            products.setYearRent(yearRent);
                                            products.setArea(area);
                                            products.setBedchamber(bedchamber);
                                            products.setVeranda(veranda);
                                            products.setWifi(wifi);
                                            products.setCreateTimeFormat(createTimeFormat);
                                            products.setHousImg(housImg);
                                            products.setHousId(housId);
                                            products.setTitle(title);
                                            products.setWaterCloset(waterCloset);
                                            products.setDayRent(dayRent);
                                            products.setHoursFormat(hoursFormat);
                                            products.setLeaseType(leaseType);
                                            products.setElevator(elevator);
                                            products.setCreateTime(createTime);
                                            products.setDrawing(drawing);
                                            products.setMonthRent(monthRent);
                                            products.setCommunityName(communityName);
                                            products.setHousName(housName);

                                            StrTimeBeanList.add(products);
                                        }
                                        StrTimeBeanListtemp.setStrTimeBeanList(StrTimeBeanList);
                                        Log.i("2456", "请求返回结果====解析我的足迹==StrTimeBeanListtemp=====》》" + StrTimeBeanList.size());

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // A day that runs on from the previous page joins its group.
                                    int last = homeHouseList.size() - 1;
                                    // For example, page 1 ends with key K2 holding 3 houses and
                                    // page 2 starts with K2 holding 2. The merge leaves one K2
                                    // group of 5 instead of two K2 headers. Within one page the
                                    // keys differ, so only a page's first key can match.
                                    if (last >= 0 && key.equals(homeHouseList.get(last).getStr_time())
                                            && homeHouseList.get(last).getStrTimeBeanList() != null
                                            && StrTimeBeanListtemp.getStrTimeBeanList() != null) {
                                        homeHouseList.get(last).getStrTimeBeanList().addAll(StrTimeBeanListtemp.getStrTimeBeanList());
                                    } else {
                                        homeHouseList.add(StrTimeBeanListtemp);
                                    }
                                }

                                // The adapter is told about the changes before the refresh or
                                // load-more animation is finished.
                                historyAdapter.notifyDataSetChanged();
                                if (type == Data.LOAD_MORE) {
                                    // Uses the page info just stored, so the footer switches to
                                    // its no-more-data state as soon as the last page arrives.
                                    if (housePageBean.isLastPage()) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        refreshLayout.finishLoadMore();
                                    }
                                    return;
                                }
                                refreshLayout.finishRefresh();
                                // Checked after finishing the refresh. A successful but empty
                                // first page shows the error view with a retry button instead of a
                                // blank list.
                                if (homeHouseList == null || homeHouseList.size() == 0) {
                                    loading.showError();
                                    loading.setErrorText("没有加载到数据");
                                    loading.setRetryText("点击重试");
                                    return;
                                }
                            }
                        } else {
                            // A failed request finishes the matching animation with success set to
                            // false. Rows already shown stay, and the error view appears only if
                            // nothing has been loaded yet.
                            if (type == Data.REFRESH) {
                                refreshLayout.finishRefresh(false);
                            } else if (type == Data.LOAD_MORE) {
                                refreshLayout.finishLoadMore(false);

                            }
                            if (homeHouseList == null || homeHouseList.size() == 0) {
                                loading.showError();
                                loading.setErrorText("哎呀，网络不太给力呢~");
                                loading.setRetryText("加载失败，点击重试~~");
                                return;
                            }
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always asks for page 1 with a page size of 10.
        Params params = Params.newBuilder()
                .add("current", "1")
                .add("size", "10")
                .build();
        getuserHousBrowse_LIST(params, Data.REFRESH, refreshLayout);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the page info from the last successful reply. On the last page no request is sent,
        // and the footer just shows no more data.
        if (housePageBean.isLastPage()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            Params params = Params.newBuilder()
                    .add("current", String.valueOf(housePageBean.getNextPage()))
                    .add("size", "10")
                    .build();
            getuserHousBrowse_LIST(params, Data.LOAD_MORE, refreshLayout);
        }
    }



    /**
     * Turns JSON text into nested LinkedHashMaps. Objects map each key to its value, arrays map
     * the index strings "0", "1", … to their elements, and scalars are stored as trimmed strings.
     * Returns an empty map when the text starts with neither '[' nor '{', and null when parsing
     * throws.
     */
    Map<String, Object> jsonToMap(String content) {
        String str = content.trim();
        Map<String, Object> list = new LinkedHashMap<>();
        try {
            //最外层为JSONArray
            if (str.charAt(0) == '[') {
                JSONArray jsonArray = new JSONArray(str);
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object result = jsonArray.get(i);
                    if (result instanceof JSONArray || result instanceof JSONObject) {
                        // A nested array or object is turned back into text and parsed again by
                        // the recursive call, so its map is built the same way.
                        list.put(i + "", jsonToMap(result + ""));
                    } else {
                        list.put(i + "", jsonArray.getString(i));
                    }
                }
            }
            //最外层JSONObject
            else if (str.charAt(0) == '{') {
                JSONObject jsonObject = new JSONObject(str);
                for (Iterator<String> iter = jsonObject.keys(); iter.hasNext(); ) {
                    String key = iter.next();
                    Object result = jsonObject.get(key);
                    if (result instanceof JSONArray || result instanceof JSONObject) {
                        list.put(key, jsonToMap(result + ""));
                    } else {
                        list.put(key, (jsonObject.get(key) + "").trim());
                    }
                }
            } else {
                Log.e("异常", "json2Map: 字符串格式错误");
            }
            return list;
        } catch (JSONException e) {
            Log.e("异常", "json2Map: ", e);
        }
        // Reached only after a JSONException, so callers can get null here.
        return null;

    }
}
