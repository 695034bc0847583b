/*
 * Shows a paged list of day-rental houses for the city saved under "Area_SP", with community and
 * house-type filters that are handed to a search screen. initView reads the saved city, sets up
 * the loading wrapper, refresh layout and list, fetches the city's communities, then calls
 * autoRefresh. That leads to onRefresh and getHouseMessage with state 0, while reaching the list
 * end calls onLoadMore and getHouseMessage with state 1 to append the next page. housePageBean
 * carries page state between those two paths. Choosing a city in CityLocationActivity saves it,
 * clears the community choice and reloads both communities and houses.
 */
package com.obvirel.zusanjiao.activity;

import com.obvirel.zusanjiao.config.CodeConfig;
import com.obvirel.zusanjiao.config.UrlConfig;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.Params;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.fragment.home.adapter.RentDayAdapter;
import com.obvirel.zusanjiao.http.DialogCallback;
import com.obvirel.zusanjiao.http.SimpleCallback;
import com.obvirel.zusanjiao.listener.AppBarStateChangeListener;
import com.obvirel.zusanjiao.listener.OnclickListener;
import com.obvirel.zusanjiao.mode.AreaBean;
import com.obvirel.zusanjiao.mode.HouseRecordsBean;
import com.obvirel.zusanjiao.mode.ItemBean;
import com.obvirel.zusanjiao.mode.PageBean;
import com.obvirel.zusanjiao.mode.RentHouseBean;
import com.obvirel.zusanjiao.mode.SimpleCommunityBean;
import com.obvirel.zusanjiao.widget.CommunityPopWindow;
import com.obvirel.zusanjiao.widget.words.DayHouseTypePopWindow;
import com.obvirel.zusanjiao.widget.words.bean.CityBean;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own item-click, refresh and load-more listener, so the adapter and refresh layout
 * call straight back into the handlers below.
 */
public class RentDayActivity extends BaseActivity implements OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rvHomeHouse)
    RecyclerView HomeHouseRecycler;
    @BindView(R.id.layoutCommunityChoose)
    LinearLayout layoutCommunityChoose;
    @BindView(R.id.layoutHouseTypeChoose)
    LinearLayout layoutHouseTypeChoose;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.tvHouseType)
    TextView tvHouseType;
    @BindView(R.id.layoutCityChoose)
    LinearLayout layoutCityChoose;
    @BindView(R.id.srlRecommend)
    SmartRefreshLayout srlRecommend;
    @BindView(R.id.tvLocation)
    TextView tvLocation;

    /**
     * Both pop windows are created on first use and reused afterwards, with their data list reset
     * on each show.
     */
    private CommunityPopWindow communityPopWindow;
    private DayHouseTypePopWindow dayHouseTypePopWindow;
    private RentDayAdapter rentDayAdapter;
    private LoadingLayout loadingLayout;

    //筛选集合
    private List<SimpleCommunityBean> communityList = new ArrayList<>();
    /**
     * Holds the three fixed options added in initData; a position picked in the house-type pop
     * window indexes this list directly.
     */
    private List<ItemBean> houseTypeList = new ArrayList<>();

    /**
     * Read from preferences in initData and replaced in onActivityResult; cityId is sent with
     * every community and house request and with the search bundle.
     */
    private String cityName;
    private String cityId;

    /**
     * Current filter choices. Null means no filter, and the search bundle then leaves out that
     * key.
     */
    private SimpleCommunityBean communityBean;
    private ItemBean houseTypeBean;

    /**
     * Replaced by every successful house response; onLoadMore reads isLastPage and getNextPage
     * from it.
     */
    private PageBean housePageBean=new PageBean();
    /**
     * The adapter is constructed over this list, and the response handler checks it for emptiness
     * to decide whether to show the error view.
     */
    private List<HouseRecordsBean> homeHouseList=new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_rent_day);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(toolbar).init();
    }

    /**
     * initData must run first because it sets cityId, which the requests read. Refresh is turned
     * on only just before autoRefresh, and getHouseMessage turns it off again on every response,
     * so a refresh starts from code rather than from a user pull.
     */
    @Override
    protected void initView() {
       setSupportActionBar( toolbar);

       initData();

       initLoadingLayout();

       initRefreshLayout();

       initRecyclerView();

       getcommunityList();

       loadingLayout.showContent();
       srlRecommend.setEnableRefresh(true);
       srlRecommend.autoRefresh();

    }


    private void initLoadingLayout() {
        // Wraps the refresh layout in a container that can swap between content and error views.
        // Retry returns to content and repeats the same enable-then-autoRefresh step as initView.
        loadingLayout=LoadingLayout.wrap(srlRecommend);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.showContent();
                srlRecommend.setEnableRefresh(true);
                srlRecommend.autoRefresh();
            }
        });
    }

    /**
     * Refresh starts disabled and is enabled only around autoRefresh. The footer does not follow
     * the list once no more data is left.
     */
    private void initRefreshLayout() {
        //刷新上拉下拉
        srlRecommend.setEnableRefresh(false);
        srlRecommend.setHeaderMaxDragRate(1.0f);
        srlRecommend.setEnableOverScrollDrag(false);
        srlRecommend.setEnableLoadMore(true);

        srlRecommend.setOnRefreshListener(this);
        srlRecommend.setOnLoadMoreListener(this);
        srlRecommend.setEnableFooterFollowWhenNoMoreData(false);

    }
    /**
     * For search, the city is always passed, community id and name only when one is chosen,
     * HouseType only when a type is chosen, and PatternAndSort is fixed to "SORT_DAY". The
     * community id is converted to a String before it is stored.
     */
    @OnClick({R.id.btnSearch,R.id.layoutHouseTypeChoose,R.id.layoutCommunityChoose,R.id.imgBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finishActivity();
                break;
            case R.id.btnSearch:
                Bundle bundle=new Bundle();
                bundle.putString("CityId",cityId);
                bundle.putString("CityName",cityName);
                if (communityBean!=null){
                    bundle.putString("communityId",String.valueOf(communityBean.getCommunityId()));
                    bundle.putString("communityName",communityBean.getName());
                }
                if (houseTypeBean!=null) {
                    bundle.putInt("HouseType",houseTypeBean.getValue());
                }
                bundle.putString("PatternAndSort","SORT_DAY");
                startActivity(RentHouseSearchActivity.class,bundle);
                break;
            case R.id.layoutHouseTypeChoose:
                showHouseTypeChoosePopWindow(layoutHouseTypeChoose);
                break;
            case R.id.layoutCommunityChoose:
                showCommunityChoosePopWindow(layoutCommunityChoose);
                break;
            default:
                break;
        }
    }

    /**
     * The callback's position indexes houseTypeList, which works because that same list is the pop
     * window's data. The selection updates the label and is kept for the search button.
     */
    private void showHouseTypeChoosePopWindow(View anchor) {
        if (dayHouseTypePopWindow == null) {
            dayHouseTypePopWindow = new DayHouseTypePopWindow( this, new OnclickListener() {
                @Override
                public void onclick(int position) {
                    houseTypeBean=houseTypeList.get(position);
                    tvHouseType.setText(houseTypeBean.getTitle());
                    dayHouseTypePopWindow.dismiss();


                }

                @Override
                public void onclick(int position, int childPosition) {

                }

            });

        }
        dayHouseTypePopWindow.setDataList(houseTypeList);
        dayHouseTypePopWindow.toShow(anchor);
        }

    /**
     * communityList is filled by getcommunityList's asynchronous request, so the window can open
     * before that request returns. Selection indexes the same list.
     */
    private void showCommunityChoosePopWindow(View anchor) {
        if (communityPopWindow == null) {
                communityPopWindow = new CommunityPopWindow(this, new OnclickListener() {
                    @Override
                    public void onclick(int position) {
                        communityBean=communityList.get(position);
                        tvCommunity.setText(communityBean.getName());
                        communityPopWindow.dismiss();
                    }

                    @Override
                    public void onclick(int position, int childPosition) {

                    }
                });


        }
        communityPopWindow.setDataList(communityList);
        communityPopWindow.toShow(anchor);
    }


    @Override
    protected void initListener() {
        // Only the fully expanded and fully collapsed states change the title; any other state
        // leaves the last title in place.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    //展开状态
                    collapsingToolbarLayout.setTitle("日租短租 选民宿");
                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    //折叠状态
                    collapsingToolbarLayout.setTitle("日租房");

                }
            }

        });

        // The picked city comes back through onActivityResult under the request code used here.
        layoutCityChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult( CityLocationActivity.class, CodeConfig.LOCATION_CITY_REQUEST_CODE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match, and the result must carry a
        // "CityBean" extra. The city is written back to "Area_SP" so that initData reads it on the
        // next start. The community choice is reset because it belonged to the old city. Area data
        // and the community list are then reloaded for the new cityId, and houses are reloaded
        // through autoRefresh.
        if (requestCode == CodeConfig.LOCATION_CITY_REQUEST_CODE && resultCode == CodeConfig.LOCATION_CITY_RESULT_CODE) {
            CityBean cityBean= data.getParcelableExtra("CityBean");
            cityId=cityBean.getCityId();
            cityName=cityBean.getCityName();
            tvLocation.setText(cityName);

            SPUtils spUtils = SPUtils.getInstance("Area_SP");
            spUtils.put("CityId",cityId);
            spUtils.put("CityName",cityName);
            tvCommunity.setText("请选择社区");
            communityBean=null;
            queryCommunity(cityId);
            getcommunityList();
            loadingLayout.showContent();
            srlRecommend.setEnableRefresh(true);
            srlRecommend.autoRefresh();

        }
    }

    /**
     * Puts cityId in the URL path. A successful area list is serialized with fastjson and cached
     * as "AreaData" in "Area_SP". Either result is only logged, and nothing here reads the cache.
     */
    private void queryCommunity(String cityId) {

        Kalle.get(UrlConfig.county_Search_List+cityId)
                .setHeader("USER_TYPE", "1")
                .tag(this)
                .perform(new DialogCallback<List<AreaBean>>(this) {
                    @Override
                    public void onResponse(SimpleResponse<List<AreaBean>, String> response) {
                        if(response.isSucceed()) {
                            String json = JSON.toJSONString(response.succeed());
                            SPUtils spUtils = SPUtils.getInstance("Area_SP");
                            spUtils.put("AreaData", json);
                            Logger.i("加载城镇社区数据成功");
                        }else {
                            Logger.i("加载城镇社区数据失败");
                        }
                    }
                });
    }


    /**
     * Requests only the first page of communities near the saved coordinates for cityId. A
     * successful response replaces communityList; a failure leaves it unchanged.
     */
    private void getcommunityList() {
        SPUtils spUtils = SPUtils.getInstance("Area_SP");
        String longitude = spUtils.getString("Longitude");
        String latitude = spUtils.getString("Latitude");


        // If either coordinate is missing, both are sent as empty strings. For example, a saved
        // latitude with no longitude gives lat="" and lng="", so a partial pair never reaches the
        // server.
        if (StringUtils.isEmpty(longitude) || StringUtils.isEmpty(latitude)) {
            longitude = "";
            latitude = "";
        }

        Kalle.get(UrlConfig.COMMUNITY_LIST)
                .setHeader("USER_TYPE", "1")
                .param("current", "1")
                .param("lat", latitude)
                .param("lng", longitude)
                .param("cityId", cityId)
                .tag(this)
                .perform(new DialogCallback<List<SimpleCommunityBean>>(this) {
                    @Override
                    public void onResponse(SimpleResponse<List<SimpleCommunityBean>, String> response) {
                        if (response.isSucceed()) {
                            communityList.clear();
                            communityList.addAll(response.succeed());
                        }

                    }
                });
    }

   /**
    * Loads the saved city and builds the house-type options. The values 1, 2 and 3 are what the
    * search bundle sends as HouseType.
    */
   private void initData() {
        SPUtils spUtils = SPUtils.getInstance("Area_SP");
        cityName = spUtils.getString("CityName");
        cityId = spUtils.getString("CityId");
        tvLocation.setText(cityName);
        houseTypeList.add(new ItemBean("单间",false,1));
        houseTypeList.add(new ItemBean("一房一厅 ",2));
        houseTypeList.add(new ItemBean("二房一厅 ",3));

    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        HomeHouseRecycler.setLayoutManager(linearLayoutManager);
        rentDayAdapter = new RentDayAdapter(R.layout.item_home_rent_day_near, homeHouseList);
        rentDayAdapter.setOnItemClickListener(this);
        HomeHouseRecycler.setAdapter(rentDayAdapter);
    }

    /**
     * Opens the detail screen for the tapped row, passing its id under the key "housId" taken from
     * homeHouseList at that position.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Bundle bundle=new Bundle();
        bundle.putString("housId",homeHouseList.get(position).getHousId());
        startActivity(Renting_Detail_Activity.class,bundle);
    }

    /**
     * On the last page this stops the footer without sending a request. Otherwise it asks for
     * getNextPage, 10 per page, with state 1 so the results are appended.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (housePageBean.isLastPage()){
            srlRecommend.finishLoadMoreWithNoMoreData();
        }else {
            SPUtils spUtils = SPUtils.getInstance("Area_SP");
            String lat = spUtils.getString("Latitude");
            String lng = spUtils.getString("Longitude");
            getHouseMessage(Params.newBuilder()
                    .add("current", housePageBean.getNextPage())
                    .add("size", "10")
                    .add("cityId", cityId)
                    .add("lat", lat)
                    .add("lng", lng)
                    .build(),1);
        }
    }

    /**
     * A refresh always asks for page "1" with state 0, so the response replaces the whole list and
     * the page state.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
SPUtils spUtils = SPUtils.getInstance("Area_SP");
String lat = spUtils.getString("Latitude");
String lng = spUtils.getString("Longitude");
        getHouseMessage( Params.newBuilder()
                .add("current", "1")
                .add("size", "10")
                .add("cityId", cityId)
                .add("lat", lat)
                .add("lng", lng)
                .build(),0);
    }


    /**
     * state 0 handles a refresh and state 1 handles a load-more. Any other value only disables
     * refresh. Refresh is disabled on every response, success or failure.
     */
    private void getHouseMessage(Params param,int state) {

        Kalle.get(UrlConfig.TENANT_HOUS_SEARCH)
                .setHeader("USER_TYPE", "1")
                .params(param)
                .tag(this)
                .perform(new SimpleCallback<RentHouseBean>(this) {
                    @Override
                    public void onResponse(SimpleResponse<RentHouseBean, String> response) {
                        srlRecommend.setEnableRefresh(false);
                        if (response.isSucceed()) {
                            RentHouseBean rentHouseBean=response.succeed();
                            switch (state){
                                case 0:
                                    // Replaces page state and list, then clears the no-more-data
                                    // flag so load-more works again after an earlier last page.
                                    // The error view appears only if homeHouseList is then empty.
                                    housePageBean=rentHouseBean.getPage();
                                    rentDayAdapter.setList(rentHouseBean.getRecords());
                                    srlRecommend.setNoMoreData(false);
                                    srlRecommend.finishRefresh();

                                    if (homeHouseList==null||homeHouseList.size()==0){
                                        loadingLayout.showError();
                                        loadingLayout.setErrorText("没有加载到数据");
                                        loadingLayout.setRetryText("点击重试");
                                    }

                                    break;
                                case 1:
                                    // Appends the new page. If it is the last page, the footer
                                    // ends in the no-more-data state, so later pulls hit the early
                                    // exit in onLoadMore.
                                    housePageBean=rentHouseBean.getPage();
                                    rentDayAdapter.addData(rentHouseBean.getRecords());
                                    if (housePageBean.isLastPage()){
                                        srlRecommend.finishLoadMoreWithNoMoreData();
                                    }else {
                                        srlRecommend.finishLoadMore();
                                    }
                                    break;
                                default:break;
                            }
                        } else{
                            // On failure, the matching animation is ended with a failure flag. The
                            // network error view replaces the content only when there is nothing
                            // shown to fall back on.
                            switch (state){
                                case 0:
                                    srlRecommend.finishRefresh(false);
                                    break;
                                case 1:
                                    srlRecommend.finishLoadMore(false);
                                    break;
                                default:break;
                            }

                            if (homeHouseList==null||homeHouseList.size()==0){
                                loadingLayout.showError();
                                loadingLayout.setErrorText("哎呀，网络不太给力呢~");
                                loadingLayout.setRetryText("加载失败，点击重试~~");
                            }

                        }
                    }
                });

    }


}
