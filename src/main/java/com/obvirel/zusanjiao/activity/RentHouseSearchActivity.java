/*
 * Shows a filterable, paged list of rental houses and reloads it whenever a filter changes. The
 * filters, seeded from the launching intent and saved preferences, all live in one shared map,
 * paraMap. Each popup, toggle label and new intent writes into paraMap and then calls
 * getHouseMessage(Data.REFRESH), which sends every entry of the map as a query parameter.
 * Load-more sends the same map plus the next page number, taken from the page data of the last
 * response. A SmartRefreshLayout drives refresh and load-more, and a LoadingLayout around the
 * content swaps between the list and an error view with retry.
 */
package com.obvirel.zusanjiao.activity;

import com.obvirel.zusanjiao.config.Data;
import com.obvirel.zusanjiao.config.UrlConfig;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.Params;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.adapter.RentHouseAdapter;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.http.SimpleCallback;
import com.obvirel.zusanjiao.listener.OnclickListener;
import com.obvirel.zusanjiao.mode.AreaBean;
import com.obvirel.zusanjiao.mode.HouseRecordsBean;
import com.obvirel.zusanjiao.mode.ItemBean;
import com.obvirel.zusanjiao.mode.PageBean;
import com.obvirel.zusanjiao.mode.RentHouseBean;
import com.obvirel.zusanjiao.widget.CityPopWindow;
import com.obvirel.zusanjiao.widget.HouseTypePopWindow;
import com.obvirel.zusanjiao.widget.PatternPopWindow;
import com.obvirel.zusanjiao.widget.RentPopWindow;
import com.obvirel.zusanjiao.widget.SortPopWindow;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/**
 * Acts as the click listener for the header bars, as the refresh and load-more listener, and as
 * the item click listener of the list adapter, so each of these callbacks is a method here and not
 * an anonymous class.
 */
public class RentHouseSearchActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    @BindView(R.id.layoutHeader)
    LinearLayout layoutHeader;
    @BindView(R.id.srlRecommend)
    SmartRefreshLayout srlRecommend;
    @BindView(R.id.layoutContent)
    FrameLayout layoutContent;

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.layoutCity)
    LinearLayout layoutCity;
    @BindView(R.id.layoutRent)
    LinearLayout layoutRent;
    @BindView(R.id.layoutHouseType)
    LinearLayout layoutHouseType;
    @BindView(R.id.LayoutPatternAndSort)
    LinearLayout LayoutPatternAndSort;
    @BindView(R.id.layoutSearch )
    LinearLayout layoutSearch;
    @BindView(R.id.layoutChoose )
    LinearLayout layoutChoose;

    @BindView(R.id.rvHomeHouse)
    RecyclerView recyclerView ;
    @BindView(R.id.tvRentPrice)
    TextView tvRentPrice;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvHouseType)
    TextView tvHouseType;
    @BindView(R.id.tvPatternAndSort)
    TextView tvPatternAndSort;
    @BindView(R.id.tvSearchContent)
    TextView tvSearchContent;

    /**
     * Wraps layoutContent; it is created in initLoadingLayout before any request can finish and
     * call showContent or showError on it.
     */
    private LoadingLayout loadingLayout;
    /**
     * Holds the raw PatternAndSort extra of the last intent. onClick reads it to choose between
     * the sort popup and the lease-pattern popup, and the popups never change it.
     */
    private String patternAndSort;
    /**
     * Fixed rent choices built in initData; each item's int value (0, 600, 1000, 1500, 2000) is
     * the key that showRentPopwindow maps to a minRent and maxRent pair.
     */
    private List<ItemBean> rentList = new ArrayList<>();
    private List<ItemBean> sortList = new ArrayList<>();

    /**
     * Page metadata of the last successful response. It starts as an empty PageBean, is replaced
     * on every successful refresh or load-more, and gives the next page number and the last-page
     * flag.
     */
    private PageBean housePageBean = new PageBean();
    private RentHouseAdapter rentHouseAdapter ;
    /**
     * Backing list handed to the adapter in initRecyclerView; onItemClick indexes into it by
     * adapter position.
     */
    private List<HouseRecordsBean> homeHouseList = new ArrayList<>();

    private List<AreaBean> areaBeans = new ArrayList<>();
    /**
     * Each popup is created lazily on its first show and kept, so its listeners, and the state
     * captured when it was built, live for the whole activity.
     */
    private PatternPopWindow patternPopWindow;
    private CityPopWindow cityPopWindow;
    private SortPopWindow sortPopWindow;
    private HouseTypePopWindow houseTypePopWindow;
    private RentPopWindow rentPopWindow;

    /**
     * All current search filters, keyed by query parameter name. Each value must be a String,
     * because getHouseMessage casts every value to String. An empty string is sent as is and not
     * dropped.
     */
    private Map<String, Object> paraMap = new HashMap<>();



    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_house_search);
    }

    @Override
    protected void initView() {
        // The views are set up before initBasicData because initBasicData writes into tvArea and
        // the other labels and starts the first refresh on srlRecommend.
        initLoadingLayout();
        initRefreshLayout();
        initRecyclerView();

        // initData runs after this call, so areaBeans and the rent and sort lists are still empty
        // during the first refresh. They are only read later, when a popup opens.
        initBasicData(getIntent());

        initData();
    }

    private void initLoadingLayout() {
        loadingLayout = LoadingLayout.wrap(layoutContent);
        // Retry turns refresh on for a moment and calls autoRefresh, which reaches onRefresh and
        // then getHouseMessage(Data.REFRESH). The response handler turns refresh off again.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.showLoading();
                srlRecommend.setEnableRefresh(true);
                srlRecommend.autoRefresh();
            }
        });
    }

    private void initRefreshLayout(){
        // Pull-to-refresh is off. Refreshes are started only in code, through autoRefresh or
        // getHouseMessage(Data.REFRESH).
        srlRecommend.setEnableRefresh(false);
        srlRecommend.setEnableOverScrollDrag(false);
        srlRecommend.setEnableLoadMore(true);
        srlRecommend.setOnRefreshListener(this);
        srlRecommend.setOnLoadMoreListener(this);
        srlRecommend.setEnableFooterFollowWhenNoMoreData(false);
    }

    // 0 刷新  1 加载
    private void getHouseMessage(int type){

        // Builds a fresh parameter set from paraMap on every call, so a filter removed from the
        // map is no longer sent.
        Params.Builder builder = Params.newBuilder();

        for (Map.Entry<String, Object> entry : paraMap.entrySet()) {
            // Throws ClassCastException if any map value is not a String.
            builder.add(entry.getKey(), (String) entry.getValue());
        }
        // A load-more asks for the page after the one last shown; a refresh gets page 1.
        if (type == Data.LOAD_MORE) {
            builder.add("current", housePageBean.getNextPage());
        }

        // The request is tagged with this activity. USER_TYPE is sent as a header on every search.
        Kalle.get(UrlConfig.TENANT_HOUS_SEARCH)
                .setHeader("USER_TYPE", "1")
                .params(builder.build())
                .tag(this)
                .perform(new SimpleCallback<RentHouseBean>(this) {
                    @Override
                    public void onResponse(SimpleResponse<RentHouseBean, String> response) {
                        // Refresh is turned on only just before each autoRefresh, here, at the
                        // retry button and at the end of initBasicData. It is turned off on every
                        // response, success or failure, so the user can never start a refresh by
                        // pulling.
                        srlRecommend.setEnableRefresh(false);
                        if (response.isSucceed()) {
                            RentHouseBean bean = response.succeed() ;
                            if (type == Data.REFRESH) {
                                // A refresh replaces both the page state and the whole adapter
                                // list, so load-more restarts from the page the server returned.
                                housePageBean = bean.getPage() ;
                                rentHouseAdapter.setList(bean.getRecords());
                                // Clears any no-more-data state left by an earlier list, so
                                // load-more works again after a filter change.
                                srlRecommend.setNoMoreData(false);
                                srlRecommend.finishRefresh();
                                loadingLayout.showContent();
                                // An empty result shows the error view with a retry button in
                                // place of an empty list.
                                if (homeHouseList == null || homeHouseList.size() == 0) {
                                    loadingLayout.showError();
                                    loadingLayout.setErrorText("没有加载到数据");
                                    loadingLayout.setRetryText("点击重试");
                                }
                            } else if (type == Data.LOAD_MORE) {
                                // Load-more appends the records and keeps the new page state. When
                                // the returned page is the last one, the footer is put into its
                                // no-more-data state.
                                housePageBean = bean.getPage();
                                rentHouseAdapter.addData(bean.getRecords());
                                if (housePageBean.isLastPage()) {
                                    srlRecommend.finishLoadMoreWithNoMoreData();
                                } else {
                                    srlRecommend.finishLoadMore();
                                }
                            }
                        } else {
                            // On failure the refresh or load-more is ended as failed. The error
                            // view appears only when the list is empty, so a failed load-more
                            // keeps the rows already shown.
                            if (type == Data.REFRESH) {
                                srlRecommend.finishRefresh(false);
                                loadingLayout.showContent();
                            } else if (type == Data.LOAD_MORE) {
                                srlRecommend.finishLoadMore(false);
                            }
                            if (homeHouseList == null || homeHouseList.size() == 0) {
                                loadingLayout.showError();
                                loadingLayout.setErrorText("哎呀，网络不太给力呢~");
                                loadingLayout.setRetryText("加载失败，点击重试~~");
                            }
                        }

                    }
                });

    }

    /**
     * Resets the search from an intent and saved preferences. It is public and is also called from
     * onNewIntent after paraMap is cleared. The order of the blocks matters because later blocks
     * overwrite earlier keys.
     */
    public void initBasicData(Intent intent){

        // Latitude and longitude come from the "Area_SP" preferences and are sent with every
        // search.
        SPUtils sp = SPUtils.getInstance("Area_SP") ;
        String latitude = sp.getString("Latitude") ;
        String longitude = sp.getString("Longitude") ;

        paraMap.put("lat",latitude);
        paraMap.put("lng",longitude);

        String searchContent = intent.getStringExtra("SearchContent") ;
        // A search text is sent as communityName with communityId cleared. The community block
        // below runs after this one and sets communityId again either way.
        if(StringUtils.isEmpty(searchContent)){
            tvSearchContent.setText("");
            paraMap.put("communityName","");
        }else {
            tvSearchContent.setText(searchContent);
            paraMap.put("communityName",searchContent);
            paraMap.put("communityId","");
        }

        String intentCityName = intent.getStringExtra("CityName") ;
        String intentCityId = intent.getStringExtra("CityId") ;
        // The city from the intent is used only when both its name and its id are non-empty.
        // Otherwise the city saved in preferences is used for both the label and cityId.
        if(StringUtils.isEmpty(intentCityName) || StringUtils.isEmpty(intentCityId)){
            String cityName = sp.getString("CityName") ;
            String cityId = sp.getString("CityId") ;
            tvArea.setText(cityName);
            tvArea.setSelected(true);
            paraMap.put("cityId",cityId);
        }else {
            tvArea.setText(intentCityName);
            tvArea.setSelected(true);
            paraMap.put("cityId",intentCityId);
        }

        String intentCommunityId = intent.getStringExtra("communityId") ;
        String intentCommunityName = intent.getStringExtra("communityName") ;
        // A communityId extra overrides the city label with the community name and the search text
        // filter: communityName is blanked and the id is stored as tvArea's tag. showCityPopWindow
        // reads that tag when it first builds the city popup.
        if(!StringUtils.isEmpty(intentCommunityId)){
            tvArea.setText(intentCommunityName);
            tvArea.setTag(intentCommunityId);
            tvArea.setSelected(true);
            paraMap.put("communityId",intentCommunityId);
            paraMap.put("communityName","");
        }else {
            paraMap.put("communityId","");
        }

        // Missing HouseType defaults to 0, which means no bedchamber filter. Codes 1 and 2 both
        // send bedchamber "1". A code outside 0 to 3 leaves the label unchanged and sets no
        // bedchamber key.
        int houseType = intent.getIntExtra("HouseType",0) ;
        switch (houseType){
            case 0:
                tvHouseType.setText("户型");
                paraMap.put("bedchamber","");
                break;
            case 1:
                tvHouseType.setText("单间");
                paraMap.put("bedchamber","1");
                break;
            case 2:
                tvHouseType.setText("一房一厅");
                paraMap.put("bedchamber","1");
                break;
            case 3:
                tvHouseType.setText("二房一厅");
                paraMap.put("bedchamber","2");
                break;
        }

        // Maps the pattern extra to a label and a leaseType: PATTERN_MONTH gives "1", PATTERN_YEAR
        // gives "2", PATTERN_SHOPPING gives "-1". SORT_DAY only sets the label, and any other
        // value, null included, shows the default label with no leaseType.
        patternAndSort = intent.getStringExtra("PatternAndSort") ;
        if ("PATTERN_MONTH".equals(patternAndSort)) {
            tvPatternAndSort.setText("月租");
            tvPatternAndSort.setSelected(true);
            paraMap.put("leaseType","1");
        } else if ("PATTERN_YEAR".equals(patternAndSort)) {
            tvPatternAndSort.setText("年租");
            tvPatternAndSort.setSelected(true);
            paraMap.put("leaseType","2");
        }else if ("SORT_DAY".equals(patternAndSort)) {
            tvPatternAndSort.setText("推荐顺序");
        }else if ("PATTERN_SHOPPING".equals(patternAndSort)) {
            tvPatternAndSort.setText("商铺");
            tvPatternAndSort.setSelected(true);
            paraMap.put("leaseType","-1");
        }else {
            tvPatternAndSort.setText("模式");
        }

        // autoRefresh works only while refresh is enabled. It leads to onRefresh and to the first
        // request with the filters just set.
        srlRecommend.setEnableRefresh(true);
        srlRecommend.autoRefresh();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Clears the map first so that filters from the previous search are not sent with the new
        // one. initBasicData then rebuilds it and refreshes.
        paraMap.clear();
        initBasicData(intent);
    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(this);
        layoutCity.setOnClickListener(this);
        layoutRent.setOnClickListener(this);
        layoutHouseType.setOnClickListener(this);
        LayoutPatternAndSort.setOnClickListener(this);
        layoutSearch.setOnClickListener(this);
    }

    private void initData() {
        // Area data is a JSON array kept in preferences. When it is absent or empty, areaBeans
        // stays an empty list and the city popup gets no areas.
        String areaDataString = SPUtils.getInstance("Area_SP").getString("AreaData") ;
        if (!StringUtils.isEmpty(areaDataString)) {
            areaBeans = JSON.parseArray(areaDataString, AreaBean.class);
        }
        // The first entry of each list is built as the selected default.
        sortList.add(new ItemBean("推荐顺序",true));
        sortList.add(new ItemBean("评分最高"));
        sortList.add(new ItemBean("离我最近"));
        sortList.add(new ItemBean("人气最高"));

        rentList.add(new ItemBean("不限",true, 0));
        rentList.add(new ItemBean("600元以下", 600));
        rentList.add(new ItemBean("600-1000元", 1000));
        rentList.add(new ItemBean("1000-1500元", 1500));
        rentList.add(new ItemBean("1500-2000元", 2000));
    }

    /**
     * The adapter is built over homeHouseList, so that list and the adapter's data are meant to be
     * the same rows.
     */
    private void initRecyclerView() {
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        rentHouseAdapter = new RentHouseAdapter(R.layout.item_home_rent_day_search, homeHouseList);
        rentHouseAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(rentHouseAdapter);
    }

    /**
     * 租赁模式（月租，年租）PopWindow
     */
    private void showPatternPopWindow(View view) {
        // The arrow is opened before the popup shows. The dismiss listener closes it on any
        // dismissal, including when nothing is picked.
        setArrowOpen(tvPatternAndSort);
        if (patternPopWindow == null) {
            patternPopWindow = new PatternPopWindow(this);
            // The selection code is stored as leaseType directly. For example, "2" gives the label
            // "年租" and leaseType "2", and "" clears the highlight and restores the default label.
            // The local patternAndSort is only the label text and does not change the field.
            patternPopWindow.setSelectedListener(new HouseTypePopWindow.onSelectedListener() {
                @Override
                public void onSelected(String selected) {
                    String patternAndSort = "" ;
                    if("".equals(selected)){
                        tvPatternAndSort.setSelected(false);
                        patternAndSort = "模式" ;
                    }else if("1".equals(selected)){
                        tvPatternAndSort.setSelected(true);
                        patternAndSort = "月租" ;
                    }
                    if("2".equals(selected)){
                        tvPatternAndSort.setSelected(true);
                        patternAndSort = "年租" ;
                    }
                    tvPatternAndSort.setText(patternAndSort);
                    setArrowClose(tvPatternAndSort);
                    paraMap.put("leaseType", selected);

                    patternPopWindow.dismiss();
                    getHouseMessage(Data.REFRESH);
                }
            });
            patternPopWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setArrowClose(tvPatternAndSort);
                }
            });
        }
        // Passes the current label text to the popup when it shows.
        patternPopWindow.toShow(view, tvPatternAndSort.getText().toString());
    }

    private void showSortPopwindow(View view) {
        setArrowOpen(tvPatternAndSort);
        if (sortPopWindow == null) {
            // Only "离我最近" sends orderBy "1". The other three choices all send an empty orderBy.
            // The two-int callback is part of OnclickListener and does nothing for sorting.
            sortPopWindow = new SortPopWindow(this, new OnclickListener() {
                @Override
                public void onclick(int position) {
                    tvPatternAndSort.setText(sortList.get(position).getTitle());
                    tvPatternAndSort.setSelected(true);
                    setArrowClose(tvPatternAndSort);

                    String orderBy = "" ;
                    if("推荐顺序".equals(sortList.get(position).getTitle())){
                        orderBy = "";
                    }else if("评分最高".equals(sortList.get(position).getTitle())){
                        orderBy = "";
                    }else if("离我最近".equals(sortList.get(position).getTitle())){
                        orderBy = "1";
                    }else if("人气最高".equals(sortList.get(position).getTitle())){
                        orderBy = "";
                    }
                    paraMap.put("orderBy",orderBy);

                    sortPopWindow.dismiss();
                    getHouseMessage(Data.REFRESH);
                }
                @Override
                public void onclick(int min, int max) {

                }
            });
            sortPopWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setArrowClose(tvPatternAndSort);
                }
            });
        }
        // The list is given to the popup on every show, not only when the popup is created.
        sortPopWindow.setDataList(sortList);
        sortPopWindow.toShow(view);
    }

    private void showHouseTypePopWindow(View view) {
        setArrowOpen(tvHouseType);
        if (houseTypePopWindow == null) {
            houseTypePopWindow = new HouseTypePopWindow(this);
            houseTypePopWindow.setSelectedListener(new HouseTypePopWindow.onSelectedListener() {
                @Override
                public void onSelected(String selected) {
                    // The label shows the chosen text, and bedchamber is the part before "室". For
                    // example, "2室" sends "2", and "不限" sends "". Any other option must contain
                    // "室", because indexOf returns -1 without it and substring(0, -1) throws.
                    tvHouseType.setText(selected);
                    tvHouseType.setSelected(true);
                    setArrowClose(tvHouseType);

                    String housePayType = "" ;
                    if("不限".equals(selected)){
                        housePayType = "";
                    }else {
                        housePayType = selected.substring(0, selected.indexOf("室"));
                    }

                    paraMap.put("bedchamber", housePayType);

                    houseTypePopWindow.dismiss();
                    getHouseMessage(Data.REFRESH);
                }
            });
            houseTypePopWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setArrowClose(tvHouseType);
                }
            });
        }
        houseTypePopWindow.toShow(view);
    }

    private void showRentPopwindow(View view) {
        setArrowOpen(tvRentPrice);
        if (rentPopWindow == null) {
            // The value of the chosen item picks the range. For example, value 1000 sends minRent
            // "600" and maxRent "1000", and value 0 sends both empty, which means no limit.
            rentPopWindow = new RentPopWindow(this, new OnclickListener() {
                @Override
                public void onclick(int position) {
                    ItemBean bean = rentList.get(position) ;
                    tvRentPrice.setText(bean.getTitle());
                    tvRentPrice.setSelected(true);
                    setArrowClose(tvRentPrice);

                    String rentMin = "";
                    String rentMax = "" ;
                    if(bean.getValue() == 0){
                        rentMin = "";
                        rentMax = "";
                    }else if(bean.getValue() == 600){
                        rentMin = "0";
                        rentMax = "599.99";
                    }else if(bean.getValue() == 1000){
                        rentMin = "600";
                        rentMax = "1000";
                    }else if(bean.getValue() == 1500){
                        rentMin = "1001";
                        rentMax = "1500";
                    }else if(bean.getValue() == 2000){
                        rentMin = "1501";
                        rentMax = "2000";
                    }

                    paraMap.put("minRent",rentMin);
                    paraMap.put("maxRent",rentMax);

                    rentPopWindow.dismiss();
                    getHouseMessage(Data.REFRESH);
                }

                @Override
                public void onclick(int min, int max) {
                    tvRentPrice.setText(min + "-" + max);
                    tvRentPrice.setSelected(true);

                    paraMap.put("minRent",String.valueOf(min));
                    paraMap.put("maxRent",String.valueOf(max));

                    rentPopWindow.dismiss();
                    getHouseMessage(Data.REFRESH);
                }
            });
            rentPopWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setArrowClose(tvRentPrice);
                }
            });
        }
        // The fixed rent list is given to the popup on every show.
        rentPopWindow.setDataList(rentList);
        rentPopWindow.toShow(view);
    }

    private void showCityPopWindow(View view) {
        setArrowOpen(tvArea);
        if (cityPopWindow == null) {
            // The community tag is read only when the popup is first built. A tag set by a later
            // intent is not passed to the existing popup.
            String areaTagString = tvArea.getTag() != null ? (String) tvArea.getTag() : "" ;
            cityPopWindow = new CityPopWindow(this, areaBeans ,areaTagString);
            cityPopWindow.setSelectedListener(new CityPopWindow.onSelectedListener() {
                @Override
                public void onSelected(ItemBean bean) {
                    tvArea.setText(bean.getTitle());
                    tvArea.setSelected(true);
                    setArrowClose(tvArea);

                    // A distance choice sends the title minus its last three characters, so every
                    // distance title except "不限" must end in a three-character suffix after the
                    // value. A community choice sends its id, blanks communityName and clears the
                    // search text, so only the id selects the community.
                    if ("distance".equals(bean.getType())) {
                        if("不限".equals(bean.getTitle())){
                            paraMap.put("distance", "");
                        }else {
                            String distance = bean.getTitle().substring(0, bean.getTitle().length() - 3) ;
                            paraMap.put("distance", distance);
                        }
                    }else if("community".equals(bean.getType())){
                        tvSearchContent.setText("");
                        paraMap.put("communityId","" + bean.getId());
                        paraMap.put("communityName", "");
                    }

                    cityPopWindow.dismiss();
                    getHouseMessage(Data.REFRESH);
                }
            });
            cityPopWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setArrowClose(tvArea);
                }
            });
        }
        cityPopWindow.toShow(view);
    }

    @OnClick({R.id.tvVR, R.id.tvWifi, R.id.tvElevator, R.id.tvBalcony })
    void onClickLabel(TextView view) {
        // The toggle flips the selected state first, and the text colour and the filter value
        // below both follow the new state.
        view.setSelected(!view.isSelected());
        if (view.isSelected()) {
            view.setTextColor(ContextCompat.getColor(this, R.color.app_color));
        } else {
            view.setTextColor(ContextCompat.getColor(this, R.color.colorTextG3));
        }

        switch (view.getId()){
            case R.id.tvVR:
                // VR still flips its look, but it returns before the request, so no VR filter is
                // sent and the list is not reloaded.
                showToast("暂时没有VR房源信息");
                return;
            case R.id.tvWifi:
                // Each amenity sends "1" while selected and an empty string when not, so the key
                // stays in paraMap after it is first toggled.
                if (view.isSelected()) {
                    paraMap.put("wifi", "1");
                } else {
                    paraMap.put("wifi", "");
                }
                break;
            case R.id.tvElevator:
                if (view.isSelected()) {
                    paraMap.put("elevator", "1");
                } else {
                    paraMap.put("elevator", "");
                }
                break;
            case R.id.tvBalcony:
                if (view.isSelected()) {
                    paraMap.put("veranda", "1");
                } else {
                    paraMap.put("veranda", "");
                }
                break;
        }
        getHouseMessage(Data.REFRESH);
    }

    @Override
    public void onClick(View view) {
        // Every popup is anchored to layoutChoose, not to the bar that was tapped.
        switch (view.getId()) {
            case R.id.imgBack:
                finishActivity();
                break;
            case R.id.layoutCity:
                showCityPopWindow(layoutChoose);
                break;
            case R.id.layoutSearch:
                startActivity(SearchHistoryListActivity.class);
                break;
            case R.id.LayoutPatternAndSort:
                // The sort popup is offered only when the activity was opened with SORT_DAY. Every
                // other pattern value opens the lease-pattern popup.
                if ("SORT_DAY".equals(patternAndSort)) {
                    showSortPopwindow(layoutChoose);
                } else {
                    showPatternPopWindow(layoutChoose);
                }
                break;
            case R.id.layoutHouseType:
                showHouseTypePopWindow(layoutChoose);
                break;
            case R.id.layoutRent:
                showRentPopwindow(layoutChoose);
                break;
        }
    }

    private void setArrowOpen(TextView textView) {
        // The open and closed arrow icons are the right-hand compound drawable of the label.
        Drawable drawable = getResources().getDrawable(R.mipmap.arrow_open);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);//只放右边
    }

    private void setArrowClose(TextView textView) {
        Drawable drawable = getResources().getDrawable(R.mipmap.arrow_down);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);//只放右边
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getHouseMessage(Data.REFRESH);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Stops before a request when the last response was already the last page. The footer ends
        // in its no-more-data state and no request is made.
        if (housePageBean.isLastPage()) {
            srlRecommend.finishLoadMoreWithNoMoreData();
            return;
        }
        getHouseMessage(Data.LOAD_MORE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Opens the detail screen with the housId of the tapped row, read from homeHouseList at
        // the adapter position.
        Bundle bundle = new Bundle();
        bundle.putString("housId", homeHouseList.get(position).getHousId());
        startActivity(Renting_Detail_Activity.class, bundle);
    }
}
