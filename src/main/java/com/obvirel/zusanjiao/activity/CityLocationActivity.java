/*
 * Shows a city picker and returns the chosen city to the calling screen. initData reads the
 * region.json asset into cityBeans, which feeds a letter-indexed ListView. Row 0 of that list is a
 * header holding the current-location text, recent visits and hot cities. A search box filters
 * cityBeans into a separate RecyclerView. An AMap location client fills tvLocation, whose Boolean
 * tag records whether its text is a usable city name. Every pick goes through
 * saveAndFinishForResult, which writes coordinates and visit history to the "Area_SP" preferences,
 * sets the result and finishes.
 */
package com.obvirel.zusanjiao.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.orhanobut.logger.Logger;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.adapter.CityAdapter;
import com.obvirel.zusanjiao.adapter.CitySearchAdapter;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.config.CodeConfig;
import com.obvirel.zusanjiao.util.LocationUtils;
import com.obvirel.zusanjiao.widget.ClearEditText2;
import com.obvirel.zusanjiao.widget.MyLayoutManager;
import com.obvirel.zusanjiao.widget.words.adapter.MyAdapter;
import com.obvirel.zusanjiao.widget.words.bean.CityBean;
import com.obvirel.zusanjiao.widget.words.view.WordsNavigation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two onItemClick overloads arrive here: the AdapterView one for ListView rows and the
 * BaseQuickAdapter one for the recent, hot and search grids.
 */
public class CityLocationActivity extends BaseActivity implements WordsNavigation.onWordsChangeListener, AbsListView.OnScrollListener, View.OnClickListener, OnItemClickListener, AdapterView.OnItemClickListener, AMapLocationListener {


    @BindView(R.id.Ll_search)
    LinearLayout LlSearch;
    @BindView(R.id.search_edittext)
    ClearEditText2 cedtSearch;

    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.words)
    WordsNavigation word;
    @BindView(R.id.img_retunback)
    LinearLayout imgRetunback;
    @BindView(R.id.rvSearchContent)
    RecyclerView rvSearchContent;
    @BindView(R.id.layoutContent)
    FrameLayout layoutContent;
    /**
     * Used only to hide the letter popup after a delay, so updateWord can cancel pending hides
     * with removeCallbacksAndMessages.
     */
    private Handler handler;

    /**
     * Full city list in asset order; the ListView adapter is built on this same list, and ListView
     * positions are one higher than indexes here because of the header row.
     */
    private List<CityBean> cityBeans = new ArrayList<>();

    /**
     * Most recent first and kept without duplicate cityIds; replaced by the stored history in
     * initHeader and written back as JSON under "CityHistory".
     */
    private List<CityBean> recentVisitCitys = new ArrayList<>();
    private List<CityBean> hotCitys = new ArrayList<>();


    private CitySearchAdapter citySearchAdapter;

    private View vHead;
    private RecyclerView vrRecentVisitCity;
    private RecyclerView rvHotCity;
    private ImageView imgClearHistory;
    private TextView tvLocation;
    private TextView tvNoHistory;
    private CityAdapter recentVisitCityAdapter;
    private CityAdapter hotCityAdapter;
    /**
     * Coordinates of the last successful fix; they stay 0.0 until onLocationChanged gets one.
     */
    private double latitude;
    private double longitude;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_words);
    }

    @Override
    protected void initView() {
        handler = new Handler();
        // May start an asynchronous location request; the callback that writes tvLocation arrives
        // later, after initHeader has assigned it.
        initLocation();
        // Must run before initListView so the list adapter starts with the parsed cities.
        initData();
        initListView();
        // Creates citySearchAdapter, which the text watcher added in initSearcView uses on every
        // change.
        initSearchRecyclerView();
        initSearcView();
        initHeader();
    }


    private void initLocation() {


        Log.i("dev", "LocationUtils.isGpsEnabled()=" + LocationUtils.isGpsEnabled() + "LocationUtils.isLocationEnabled()  =" + LocationUtils.isLocationEnabled());


        // With GPS on, locating starts at once; otherwise a confirm dialog offers the settings
        // screen, and onResume retries when the user comes back.
        if (LocationUtils.isGpsEnabled()) {
            getLoction();
        } else {

            new XPopup.Builder(this)
                    .asConfirm("", "打开定位服务来获取周边房源信息", "取消", "开启定位",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    LocationUtils.openGpsSettings();
                                    // Arms onResume to retry or to report failure, only after the
                                    // user chose to open settings.
                                    isStartLocation = true;
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    tvLocation.setText("当前未获取到您的位置，请轻轻动下手指搜索/选择");
                                    // A false tag tells both click paths that the text is a
                                    // message, not a city.
                                    tvLocation.setTag(false);
                                }
                            }, false)
                    .show();
        }
    }

    /**
     * Stays true once set, so every later resume repeats the check and calls getLoction again.
     */
    private boolean isStartLocation = false;


    @Override
    protected void onResume() {
        super.onResume();
        if (LocationUtils.isGpsEnabled() && isStartLocation) {
            getLoction();
        } else if (!LocationUtils.isGpsEnabled() && isStartLocation) {
            tvLocation.setText("当前未获取到您的位置，请轻轻动下手指搜索/选择");
            tvLocation.setTag(false);
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The parent adapter wraps the header, so position counts the header as row 0.
        CityBean cityBean = (CityBean) parent.getAdapter().getItem(position);
        //点击列表头部时没有对应的城市
        if (cityBean == null) {
            return;
        }
        saveAndFinishForResult(cityBean, false);

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reached from the recent, hot and search adapters alike, since initListener registers
        // this activity on all three.
        CityBean cityBean = (CityBean) adapter.getData().get(position);
        saveAndFinishForResult(cityBean, false);
    }


    /**
     * With isLocation true the fix is stored as is. Otherwise it is kept only when the tag is true
     * and the location text and city name contain one another; for example location "深圳市" and city
     * "深圳" match, so the fix is kept. Then the city moves to the front of the history, the history
     * is saved and the CityBean is returned under "CityBean".
     */
    private void saveAndFinishForResult(CityBean cityBean, boolean isLocation) {

        SPUtils spUtils = SPUtils.getInstance("Area_SP");
        if (isLocation) {
            //点击的是定位的区域
            spUtils.put("Latitude", String.valueOf(latitude));
            spUtils.put("Longitude", String.valueOf(longitude));
        } else {

            if (tvLocation.getTag() != null) {
                boolean isLegal = (boolean) tvLocation.getTag();
                String location = tvLocation.getText().toString();
                // A false tag or empty text means there is no fix, so the stored coordinates are
                // blanked too.
                if (isLegal && !StringUtils.isEmpty(location)) {
                    //点击的是定位的区域
                    if (location.contains(cityBean.getCityName()) || cityBean.getCityName().contains(location)) {
                        spUtils.put("Latitude", String.valueOf(latitude));
                        spUtils.put("Longitude", String.valueOf(longitude));
                    } else {
                        spUtils.put("Latitude", "");
                        spUtils.put("Longitude", "");
                    }
                } else {
                    spUtils.put("Latitude", "");
                    spUtils.put("Longitude", "");
                }
            } else {
                spUtils.put("Latitude", "");
                spUtils.put("Longitude", "");
            }
        }
        // Guards the case where parsing the stored history in initHeader left the field null.
        if (recentVisitCitys == null) {
            recentVisitCitys = new ArrayList<>();
        }
        // Only the first match needs removing because this step keeps ids unique; history [A, B,
        // C] with B picked becomes [B, A, C].
        for (int i = 0; i < recentVisitCitys.size(); i++) {
            if (cityBean.getCityId().equals(recentVisitCitys.get(i).getCityId())) {
                recentVisitCitys.remove(i);
                break;
            }
        }
        recentVisitCitys.add(0, cityBean);

        // The whole list is written each time, overwriting the previous value.
        spUtils.put("CityHistory", JSON.toJSONString(recentVisitCitys));

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CityBean", cityBean);
        intent.putExtras(bundle);
        // The caller matches on CodeConfig.LOCATION_CITY_RESULT_CODE and reads the "CityBean"
        // extra.
        setResult(CodeConfig.LOCATION_CITY_RESULT_CODE, intent);
        finishActivity();

    }


    private void initSearcView() {
        cedtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering reruns on each keystroke over all of cityBeans; nothing is cached
                // between queries.
                List<CityBean> searchcitys = new ArrayList<>();
                // Empty or whitespace-only input clears and hides the results, so an empty query
                // never lists every city.
                if (s == null || s.length() == 0 || "".equals(s.toString().trim())) {
                    citySearchAdapter.setList(searchcitys);
                    rvSearchContent.setVisibility(View.GONE);
                    return;
                }
                // The query is trimmed and lowercased; names are lowercased before comparing, but
                // getAllHeaderWord is compared as returned.
                String searchStr = s.toString().trim().toLowerCase();
                for (CityBean cityBean : cityBeans) {
                    String cityName = cityBean.getCityName();
                    if (cityName.toLowerCase().contains(searchStr) || cityBean.getAllHeaderWord().contains(searchStr)) {
                        searchcitys.add(cityBean);
                    }
                }
                citySearchAdapter.setList(searchcitys);
                // Zero hits hide the result list rather than show an empty panel over the city
                // list.
                if (searchcitys.size() == 0) {
                    rvSearchContent.setVisibility(View.GONE);
                } else {
                    rvSearchContent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        cedtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Results already update while typing, so the search key only hides the keyboard;
                // returning true consumes it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(CityLocationActivity.this);
                    return true;
                }
                return false;
            }
        });
    }

    private void initSearchRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvSearchContent.setLayoutManager(layoutManager);
        citySearchAdapter = new CitySearchAdapter(R.layout.item_city_search);
        rvSearchContent.setAdapter(citySearchAdapter);

        rvSearchContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当RecyclerView拖拽时，关闭软键盘。
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && KeyboardUtils.isSoftInputVisible(CityLocationActivity.this)) {
                    KeyboardUtils.hideSoftInput(CityLocationActivity.this);
                }
            }
        });

    }


    private void initHeader() {
        // Inflated without a parent because ListView.addHeaderView attaches it below.
        vHead = View.inflate(this, R.layout.item_header_top, null);
        imgClearHistory = vHead.findViewById(R.id.imgClearHistory);
        tvLocation = vHead.findViewById(R.id.tvLocation);
        imgClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(CityLocationActivity.this)
                        .asConfirm("", "是否清空最近访问", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Nothing stored means nothing to clear, so the views are left as
                                // they are.
                                if (recentVisitCitys == null || recentVisitCitys.size() == 0) {
                                    return;
                                }
                                recentVisitCitys.clear();
                                recentVisitCityAdapter.setList(recentVisitCitys);
                                SPUtils spUtils = SPUtils.getInstance("Area_SP");
                                // Removes the stored key so initHeader finds no history next time.
                                spUtils.remove("CityHistory", true);
                                imgClearHistory.setVisibility(View.GONE);
                                tvNoHistory.setVisibility(View.VISIBLE);
                            }
                        })
                        .show();
            }
        });

        tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null tag means no location result and no cancelled dialog yet, so the tap is
                // ignored.
                if (tvLocation.getTag() == null) {
                    return;
                }
                boolean isLegal = (boolean) tvLocation.getTag();
                String location = tvLocation.getText().toString();

                // Taps on the failure message, or on blank text, do nothing.
                if (!isLegal || cityBeans == null || StringUtils.isEmpty(location)) {
                    return;
                }

                // The first city whose name and the location text contain one another is picked;
                // isLocation true makes the current coordinates stored without the name check.
                for (int i = 0; i < cityBeans.size(); i++) {
                    String cityName = cityBeans.get(i).getCityName();
                    if (location.contains(cityName) || cityName.contains(location)) {
                        saveAndFinishForResult(cityBeans.get(i), true);
                        break;
                    }
                }

            }
        });


        // Adding the header shifts every city row down by one, which onScroll and updateListView
        // account for.
        listView.addHeaderView(vHead);

        vrRecentVisitCity = vHead.findViewById(R.id.Recy_Recent_visit);
        rvHotCity = vHead.findViewById(R.id.Recy_hot);
        tvNoHistory = vHead.findViewById(R.id.tvNoHistory);
        // Defaults to the empty-history state; the stored history below can switch it.
        imgClearHistory.setVisibility(View.GONE);
        tvNoHistory.setVisibility(View.VISIBLE);


        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        vrRecentVisitCity.setLayoutManager(layoutManager);

        recentVisitCityAdapter = new CityAdapter(R.layout.item_city);
        vrRecentVisitCity.setAdapter(recentVisitCityAdapter);//最近访问

        MyLayoutManager layoutManager2 = new MyLayoutManager();
        layoutManager2.setAutoMeasureEnabled(true);
        rvHotCity.setLayoutManager(layoutManager2);
        hotCityAdapter = new CityAdapter(R.layout.item_city);
        rvHotCity.setAdapter(hotCityAdapter);//热门城市


        SPUtils spUtils = SPUtils.getInstance("Area_SP");
        String cityHistory = spUtils.getString("CityHistory");
        if (StringUtils.isEmpty(cityHistory)) {
            tvNoHistory.setVisibility(View.VISIBLE);
        } else {
            // Replaces the field, so the list saveAndFinishForResult edits is the one shown here.
            recentVisitCitys = JSON.parseArray(cityHistory, CityBean.class);
            if (recentVisitCitys != null && recentVisitCitys.size() > 0) {

                imgClearHistory.setVisibility(View.VISIBLE);
                tvNoHistory.setVisibility(View.GONE);
                recentVisitCityAdapter.setList(recentVisitCitys);
            }
        }

        // Fixed list; saveAndFinishForResult removes history duplicates by these cityIds.
        hotCitys.add(new CityBean("广州", "440100"));
        hotCitys.add(new CityBean("汕头市", "440500"));
        hotCitys.add(new CityBean("珠海", "440400"));
        hotCitys.add(new CityBean("深圳", "440300"));
        hotCitys.add(new CityBean("佛山市", "440600"));
        hotCitys.add(new CityBean("东莞市", "441900"));
        hotCityAdapter.setList(hotCitys);


    }

    @Override
    protected void initListener() {
        imgRetunback.setOnClickListener(this);
        word.setOnWordsChangeListener(this);

        recentVisitCityAdapter.setOnItemClickListener(this);
        hotCityAdapter.setOnItemClickListener(this);
        citySearchAdapter.setOnItemClickListener(this);
    }

    private void initListView() {
        // The adapter shares the cityBeans instance, so it shows whatever initData put in that
        // list.
        MyAdapter adapter = new MyAdapter(this, cityBeans);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
    }

    private void initData() {
        // Clearing first keeps a repeated call from duplicating every city.
        cityBeans.clear();

        // Starts as an empty object, so if the asset is missing or unreadable the loop below finds
        // no keys and cityBeans stays empty.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(getCityJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> stringObjectMap = new LinkedHashMap<>();
        // The converted map is used only for its top-level keys; the city values are read again
        // from jsonObject.
        stringObjectMap = jsonToMap(jsonObject.toString());
        Set<String> provinceKeys = stringObjectMap.keySet();
        for (String key : provinceKeys) {

            try {
                // Each top-level value must be an array of objects with cityName and cityId; a bad
                // entry throws, the catch skips the rest of that key, and cities added before the
                // throw remain.
                JSONArray jsonArray = jsonObject.getJSONArray(key);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    CityBean cityBean = new CityBean(jsonObject1.getString("cityName"), jsonObject1.getString("cityId"));
                    cityBeans.add(cityBean);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void wordsChange(String words) {
        updateWord(words);
        updateListView(words);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Runs on every scroll, keeping the sidebar's highlighted letter in step with the top city
     * row.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Row 0 is the header, so the city on top is one row earlier in cityBeans.
        word.setTouchIndex(cityBeans.get(Math.max(firstVisibleItem - 1, 0)).getHeaderWord());
    }

    /**
     * 索引变化的时候  列表也要变化
     *
     * @param word
     */
    private void updateListView(String word) {
        // Jumps to the first city with that header word; if its index is 12, row 13 is selected
        // because of the header. With no match the list stays put.
        for (int i = 0; i < cityBeans.size(); i++) {
            if (word.equals(cityBeans.get(i).getHeaderWord())) {
                listView.setSelection(i + 1);
                return;
            }
        }
    }

    /**
     * 更新显示的字符
     *
     * @param word
     */
    private void updateWord(String word) {
        tv.setText(word);
        tv.setVisibility(View.VISIBLE);
        // Cancelling pending hides keeps the popup up while letters change quickly; it disappears
        // 500 ms after the last change.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv.setVisibility(View.GONE);
            }
        }, 500);
    }


    /**
     * Lines are joined without newlines; on an IOException the text read so far, possibly "", is
     * returned.
     */
    private String getCityJson() {
        StringBuilder jsonData = new StringBuilder();
        AssetManager assetManager = getAssets();
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open("region.json")))) {
            String jsonLine;
            while ((jsonLine = bufferedReader.readLine()) != null) {
                jsonData.append(jsonLine);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonData.toString();
    }


    /**
     * Converts JSON text recursively: objects keep key order in a LinkedHashMap, arrays become
     * maps keyed "0", "1" and so on, and scalars become trimmed strings. Text starting with
     * neither bracket is logged and gives an empty map; a parse error returns null.
     */
    Map<String, Object> jsonToMap(String jsonStr) {
        jsonStr = jsonStr.trim();
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        try {
            if (jsonStr.charAt(0) == '[') {
                JSONArray jsonarray = new JSONArray(jsonStr);
                for (int i = 0; i < jsonarray.length(); i++) {
                    Object json2 = jsonarray.get(i);
                    if (json2 instanceof JSONArray || json2 instanceof JSONObject) {
                        jsonMap.put("" + i, jsonToMap(json2.toString().trim()));
                    } else {
                        jsonMap.put("" + i, jsonarray.getString(i));
                    }
                }
            } else if (jsonStr.charAt(0) == '{') {
                JSONObject jsonobject = new JSONObject(jsonStr);
                Iterator<String> keyIter = jsonobject.keys();
                String key;
                Object value;
                while (keyIter.hasNext()) {
                    key = keyIter.next();
                    value = jsonobject.get(key);
                    if (value instanceof JSONArray || value instanceof JSONObject) {
                        jsonMap.put(key, jsonToMap(value.toString().trim()));
                    } else {
                        jsonMap.put(key, value.toString().trim());
                    }
                }
            } else {
                Log.e("异常", "json2Map: 字符串格式错误");
            }
        } catch (JSONException e) {
            Log.e("异常", "json2Map: ", e);
            return null;
        }
        return jsonMap;
    }

    @Override
    public void onClick(View v) {
        // Only the back button registers this activity as its click listener.
        if (v.getId() == R.id.img_retunback) {
            finishActivity();
        }
    }


    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Each call creates a new client and releases the one before it. onDestroy releases the one
     * held in mlocationClient.
     */
    private void getLoction() {
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null callback is ignored, leaving tvLocation as it was.
        if (aMapLocation == null) {
            return;
        }
        // Error code 0 means success; the coordinates are stored even when no city name comes with
        // them.
        if (aMapLocation.getErrorCode() == 0) {
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
            String city = aMapLocation.getCity();
            if (!StringUtils.isEmpty(city)) {
                tvLocation.setText(city);
                tvLocation.setTag(true);
            } else {
                tvLocation.setText("当前未获取到您的位置，请轻轻动下手指搜索/选择");
                tvLocation.setTag(false);
            }

            Log.i("dev", "getLatitude=" + latitude + "getLongitude=" + longitude);
            // Stops after one good fix; on errors the client keeps running and may call back
            // again.
            mlocationClient.stopLocation();
        } else {
            //显示错误信息，ErrCode是错误码，errInfo是错误信息
            tvLocation.setText("当前未获取到您的位置，请轻轻动下手指搜索/选择");
            tvLocation.setTag(false);
            Logger.d("AmapError", "location Error, ErrCode:"
                    + aMapLocation.getErrorCode() + ", errInfo:"
                    + aMapLocation.getErrorInfo());
        }
    }

    @Override
    protected void onDestroy() {
        // Releases only the client held in mlocationClient; earlier ones were released by
        // getLoction.
        super.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }
}
