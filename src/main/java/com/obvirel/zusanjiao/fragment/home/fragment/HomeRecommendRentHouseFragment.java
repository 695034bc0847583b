/*
 * Shows a horizontal strip of communities and a paged vertical list of rental houses, both fetched
 * for the area saved in the "Area_SP" preferences. refreshData is the entry point: it sets up the
 * two lists and the load-more footer once, then requests the community list and the first house
 * page. Scrolling past the end of the house list calls onLoadMore, which asks for the next page
 * until housePageBean reports the last page. First and later pages both go through
 * getHouseMessage, which updates housePageBean, the adapter and the footer, and reports results to
 * the LoadDataListener passed in. A tap opens the search screen for a community or the detail
 * screen for a house.
 */
package com.obvirel.zusanjiao.fragment.home.fragment;

import com.obvirel.zusanjiao.config.Data;
import com.obvirel.zusanjiao.config.UrlConfig;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.Params;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.activity.RentHouseSearchActivity;
import com.obvirel.zusanjiao.activity.Renting_Detail_Activity;
import com.obvirel.zusanjiao.base.RefreshLazyFragment;
import com.obvirel.zusanjiao.fragment.home.adapter.CommunityAdapter;
import com.obvirel.zusanjiao.fragment.home.adapter.HomeHouseAdapter;
import com.obvirel.zusanjiao.http.SimpleCallback;
import com.obvirel.zusanjiao.listener.LoadDataListener;
import com.obvirel.zusanjiao.mode.HouseRecordsBean;
import com.obvirel.zusanjiao.mode.PageBean;
import com.obvirel.zusanjiao.mode.RentHouseBean;
import com.obvirel.zusanjiao.mode.SimpleCommunityBean;
import com.obvirel.zusanjiao.widget.AutoHeightViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendRentHouseFragment extends RefreshLazyFragment implements
        OnItemClickListener, OnLoadMoreListener {

    @BindView(R.id.srlRecommend)
    SmartRefreshLayout srlRecommend;
    @BindView(R.id.rvCommunity)
    RecyclerView communityRecycler;
    @BindView(R.id.rvHomeHouse)
    RecyclerView HomeHouseRecycler;

    /**
     * Paging state from the latest house response. onLoadMore reads it to decide whether another
     * page exists and which page number to request.
     */
    private PageBean housePageBean;
    /**
     * Handed to houseAdapter when the adapter is built. The empty checks in getHouseMessage and
     * the position lookup in onItemClick both read this list.
     */
    private List<HouseRecordsBean> homeHouseList;
    private HomeHouseAdapter houseAdapter;

    private List<SimpleCommunityBean> communityBeans;
    private CommunityAdapter communityAdapter;

    /**
     * Guards initView so the adapters and listeners are created only on the first refreshData
     * call, however many times a refresh runs.
     */
    private boolean isInitView;

    private LoadDataListener loadDataListener;

    private AutoHeightViewPager viewPager;

    private int scrollHeight;

    /**
     * Keeps the listener, pager and height for later use. The lists are created here so they exist
     * before initView hands them to the adapters.
     */
    public HomeRecommendRentHouseFragment(LoadDataListener loadDataListener,AutoHeightViewPager viewPager,int viewHeight){
        housePageBean = new PageBean();
        homeHouseList = new ArrayList<>();
        communityBeans = new ArrayList<>();
        isInitView=false;
        this.loadDataListener=loadDataListener;
        this.viewPager=viewPager;
        scrollHeight=viewHeight;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on the superclass call to set mRootView. The root then gets at least the given
        // height and is registered with the pager as the view for position 0.
        super.onCreateView(inflater, container, savedInstanceState);
        mRootView.setMinimumHeight(scrollHeight);
        viewPager.setObjectForPosition(mRootView,0);
        return mRootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_recommend;
    }

    @Override
    public void initEvent(Bundle savedInstanceState) {

    }

    private void initView(){
        if (!isInitView){
            initHouseRentRecyclerView();
            initCommunityRecyclerView();
            initRefreshLayout();

            isInitView=true;
        }
    }

    /**
     * Pull-down refresh is off, so a reload comes only from refreshData. Load-more is on, and the
     * footer shifts the content while it shows. Once no more data is flagged, the footer does not
     * follow the content.
     */
    private void initRefreshLayout() {
        srlRecommend.setEnableRefresh(false);
        srlRecommend.setEnableLoadMore(true);
        srlRecommend.setEnableOverScrollDrag(false);

        srlRecommend.setEnableFooterTranslationContent(true);
        srlRecommend.setOnLoadMoreListener(this);
        srlRecommend.setEnableFooterFollowWhenNoMoreData(false);
    }

    @Override
    public void refreshData(){
        // initView must run before the requests are sent, because both response callbacks write to
        // adapters that it creates.
        initView();

        SPUtils spUtils=SPUtils.getInstance("Area_SP");
        String cityId=spUtils.getString("CityId");
        String latitude=spUtils.getString("Latitude");
        String longitude=spUtils.getString("Longitude");

        getcommunityList(latitude,longitude,cityId);

        // The first page always uses current=1 and size=10: up to 10 houses near the saved
        // coordinates in the saved city.
        Params params = Params.newBuilder()
                .add("current", "1")
                .add("size", "10")
                .add("cityId", cityId)
                .add("lat", latitude)
                .add("lng", longitude)
                .build();
        getHouseMessage(params,Data.REFRESH);

    }

    @Override
    public void canLoadMore() {
        // autoLoadMore is called inside the log message, so logging starts an automatic load and
        // records whether one was started.
        srlRecommend.isLoading();
        Log.i("yk","HomeRecommendRentHouseFragment isSuccess================"+srlRecommend.autoLoadMore());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // On the last page no request is made, and the footer switches to its no-more-data state.
        if (housePageBean.isLastPage()){
            srlRecommend.finishLoadMoreWithNoMoreData();
            return;
        }

        // Next page uses the same area as the first page
        SPUtils spUtils=SPUtils.getInstance("Area_SP");
        // Only the page number differs from the first request. The size and area are read again
        // from the same preferences.
        Params params = Params.newBuilder()
                .add("current", housePageBean.getNextPage())
                .add("size", "10")
                .add("cityId", spUtils.getString("CityId"))
                .add("lat", spUtils.getString("Latitude"))
                .add("lng", spUtils.getString("Longitude"))
                .build();
        getHouseMessage(params,Data.LOAD_MORE);
    }

    /**
     * 获取推荐的房间信息
     * @param type  0 刷新数据 1 加载更多
     */
    private void getHouseMessage(Params params,int type) {
        // The request carries the header USER_TYPE=1 and is tagged with this fragment.
        Kalle.get(UrlConfig.TENANT_HOUS_SEARCH)
                .setHeader("USER_TYPE","1")
                .params(params)
                .tag(this)
                .perform(new SimpleCallback<RentHouseBean>(mActivity){
                    @Override
                    public void onResponse(SimpleResponse<RentHouseBean, String> response) {
                        if (response.isSucceed()) {
                            RentHouseBean houseMessage= response.succeed();
                            if (type==Data.REFRESH){
                                // A refresh replaces the list with the new records and clears the
                                // no-more-data flag, so further pages can load again after an
                                // earlier last page.
                                housePageBean=houseMessage.getPage();
                                houseAdapter.setList(houseMessage.getRecords());
                                srlRecommend.setNoMoreData(false);
                                if (loadDataListener!=null){
                                    loadDataListener.refreshDataSuccess();

                                    // The empty check runs after setList and tells the listener
                                    // there is nothing to show.
                                    if (homeHouseList==null || homeHouseList.size()==0){
                                        loadDataListener.loadEmptyData();
                                    }
                                }
                            }else if (type==Data.LOAD_MORE){
                                // After an appended page, the footer ends in the no-more-data
                                // state if this was the last page, and in the normal finished
                                // state otherwise.
                                housePageBean=houseMessage.getPage();
                                houseAdapter.addData(houseMessage.getRecords());
                                if (housePageBean.isLastPage()){
                                    srlRecommend.finishLoadMoreWithNoMoreData();
                                }else {
                                    srlRecommend.finishLoadMore();
                                }
                            }

                        } else {
                            // On failure the message is shown as a toast. The listener and footer
                            // calls below run only when a listener was given, and loadDataError is
                            // reported only when no houses are listed yet.
                            HomeRecommendRentHouseFragment.this.showToast(response.failed());

                            if (loadDataListener!=null){
                                if (type==Data.REFRESH){
                                    loadDataListener.refreshDataFailure();
                                }else if (type==Data.LOAD_MORE){
                                    srlRecommend.finishLoadMore(false);
                                }

                                if (homeHouseList==null || homeHouseList.size()==0){
                                    loadDataListener.loadDataError();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取推荐三角洲的列表
     */
    private void getcommunityList(String latitude, String longitude, String cityId) {
        // Only the first page of communities is requested. A failed response leaves the strip
        // unchanged and shows no message.
        Kalle.get(UrlConfig.COMMUNITY_LIST)
                .setHeader("USER_TYPE","1")
                .param("current","1")
                .param("lat",latitude)
                .param("lng",longitude)
                .param("cityId",cityId)
                .tag(this)
                .perform(new SimpleCallback<List<SimpleCommunityBean>>(mActivity) {
                    @Override
                    public void onResponse(SimpleResponse<List<SimpleCommunityBean>, String> response) {
                        if (response.isSucceed()) {
                            List<SimpleCommunityBean> simpleCommunityBeans= response.succeed();
                            communityAdapter.setList(simpleCommunityBeans);
                        }
                    }
                });
    }

    /**
     * 三角洲的列表
     */
    private void initCommunityRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);

        communityRecycler.setLayoutManager(layoutManager);
        communityAdapter = new CommunityAdapter(R.layout.item_home_community, communityBeans);
        communityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The clicked item is cast to SimpleCommunityBean. Its id goes into the bundle as
                // a string under "communityId", and its name under "communityName".
                SimpleCommunityBean simpleCommunityBean = (SimpleCommunityBean) adapter.getItem(position);

                Bundle bundle=new Bundle();
                bundle.putString("communityId",String.valueOf(simpleCommunityBean.getCommunityId()));
                bundle.putString("communityName",simpleCommunityBean.getName());
                startActivity(RentHouseSearchActivity.class,bundle);
            }
        });
        communityRecycler.setAdapter(communityAdapter);
    }

    /**
     * 院出租的房子
     */
    private void initHouseRentRecyclerView() {
        // Nested scrolling is turned off, so this list does not run its own nested scroll and
        // moves with its parent.
        HomeHouseRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        HomeHouseRecycler.setLayoutManager(layoutManager);
        houseAdapter = new HomeHouseAdapter(R.layout.item_home_house, homeHouseList);
        // The fragment itself handles house taps, through onItemClick.
        houseAdapter.setOnItemClickListener(this);
        HomeHouseRecycler.setAdapter(houseAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Bundle bundle=new Bundle();
        // The house id is taken from homeHouseList at the tapped position and passed under the key
        // "housId".
        bundle.putString("housId",homeHouseList.get(position).getHousId());

        startActivity(Renting_Detail_Activity.class,bundle);
    }
}
