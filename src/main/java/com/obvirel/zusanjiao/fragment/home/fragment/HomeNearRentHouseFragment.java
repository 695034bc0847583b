/*
 * Shows a paged list of nearby rental houses inside a home-page ViewPager, filtered by lease-type
 * chips. On lazy load it wraps the list in a loading layout, sets up the adapter and refresh
 * layout, then puts page 1, size 10, city and coordinates from the "Area_SP" preferences into the
 * shared paraMap and starts a refresh. Refresh resets the page to 1 and replaces the list, while
 * load-more requests the next page and appends to it; both go through getHouseMessage, which sends
 * paraMap as GET parameters. Pull-to-refresh is enabled just before each automatic refresh and
 * disabled again when a response arrives.
 */
package com.obvirel.zusanjiao.fragment.home.fragment;

import com.obvirel.zusanjiao.config.Data;
import com.obvirel.zusanjiao.config.UrlConfig;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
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
import com.obvirel.zusanjiao.activity.Renting_Detail_Activity;
import com.obvirel.zusanjiao.base.RefreshLazyFragment;
import com.obvirel.zusanjiao.fragment.home.adapter.HomeHouseAdapter;
import com.obvirel.zusanjiao.http.SimpleCallback;
import com.obvirel.zusanjiao.mode.HouseRecordsBean;
import com.obvirel.zusanjiao.mode.LeaseType;
import com.obvirel.zusanjiao.mode.PageBean;
import com.obvirel.zusanjiao.mode.RentHouseBean;
import com.obvirel.zusanjiao.widget.AutoHeightViewPager;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeNearRentHouseFragment extends RefreshLazyFragment implements OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Created in initLoadingLayout during onLazyLoad; the click, retry and response code all use
     * it afterwards.
     */
    private LoadingLayout loadingLayout;

    @BindView(R.id.srlRecommend)
    SmartRefreshLayout srlRecommend;
    @BindView(R.id.rvHomeHouse)
    RecyclerView rvHomeHouse;
    private HomeHouseAdapter houseAdapter;
    @BindView(R.id.tvRentDay)
    TextView tvRentDay;//租日
    @BindView(R.id.tvRentMonth)
    TextView tvRentMonth;//租月
    @BindView(R.id.tvRentYear)
    TextView tvRentYear;//租年
    @BindView(R.id.tvRentShopping)
    TextView tvRentShopping;//租商铺
    /**
     * Replaced by the page info of each successful response; onLoadMore reads it to decide whether
     * to request another page.
     */
    private PageBean housePageBean = new PageBean();
    /**
     * The same list object is given to the adapter; item clicks and the empty checks after a
     * response read it directly.
     */
    private List<HouseRecordsBean> homeHouseList = new ArrayList<>();
    /**
     * Request parameters shared by refresh and load-more. Every value put here is a String, which
     * the cast in getHouseMessage relies on. leaseType is sent blank when no chip is selected.
     */
    private Map<String, Object> paraMap = new HashMap<>();
    private AutoHeightViewPager viewPager;
    private int scrollHeight;


    public HomeNearRentHouseFragment(AutoHeightViewPager viewPager, int scrollHeight) {
        this.viewPager = viewPager;
        this.scrollHeight = scrollHeight;
    }


    /**
     * Tapping a selected chip deselects it, and tapping another selects only that one. For
     * example, with the day chip selected, tapping month clears day, selects month and sets
     * leaseType to RENT_MONTH.
     */
    @OnClick({R.id.tvRentDay, R.id.tvRentMonth, R.id.tvRentShopping, R.id.tvRentYear})
    void onclick(TextView textView) {
        // Read before clearAllChecked, which resets every chip including this one.
        boolean isSelect = textView.isSelected();
        clearAllChecked(tvRentDay, tvRentMonth, tvRentYear, tvRentShopping);
        textView.setSelected(!isSelect);
        //处理文字颜色
        if (textView.isSelected()) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color));
        } else {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextG3));
        }
        switch (textView.getId()) {
            case R.id.tvRentDay:
                if (textView.isSelected()) {
                    paraMap.put("leaseType", LeaseType.RENT_DAY);
                } else {
                    paraMap.put("leaseType", "");
                }
                break;
            case R.id.tvRentMonth:
                if (textView.isSelected()) {
                    paraMap.put("leaseType", LeaseType.RENT_MONTH);
                } else {
                    paraMap.put("leaseType", "");
                }
                break;
            case R.id.tvRentYear:
                if (textView.isSelected()) {
                    paraMap.put("leaseType", LeaseType.RENT_YEAR);
                } else {
                    paraMap.put("leaseType", "");
                }
                break;
            case R.id.tvRentShopping:
                // The shop chip never stays selected. It is reset straight away, a toast is shown,
                // the lease filter is cleared, and the list still refreshes.
                tvRentShopping.setSelected(false);
                tvRentShopping.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextG3));
                showToast("商铺正在紧急开发中，敬请期待！");
                paraMap.put("leaseType", "");
                break;

        }
        // Refresh must be enabled first because it is kept disabled otherwise. autoRefresh leads
        // to onRefresh, which resets current to 1, so the new filter starts from the first page.
        loadingLayout.showContent();
        srlRecommend.setEnableRefresh(true);
        srlRecommend.autoRefresh();
    }


    /**
     * Deselects each given chip and restores its grey text colour.
     */
    private void clearAllChecked(TextView... textView) {
        for (int i = 0; i < textView.length; i++) {
            textView[i].setSelected(false);
            textView[i].setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextG3));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Keeps this page at least scrollHeight tall inside the pager, even when there are few or
        // no rows.
        mRootView.setMinimumHeight(scrollHeight);
        // Registers this root view with the pager for position 1.
        viewPager.setObjectForPosition(mRootView, 1);
        return mRootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_near;
    }

    @Override
    public void initEvent(Bundle savedInstanceState) {
    }


    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The loading layout, adapter and refresh listeners must exist before initBasicData,
        // because it triggers a refresh whose callback uses all three.
        initLoadingLayout();
        initHouseRentRecyclerView();
        initRefreshLayout();
        initBasicData();
    }

    private void initBasicData() {
        // City and coordinates come from the "Area_SP" preferences; SPUtils returns an empty
        // string for a missing key.
        SPUtils spUtils = SPUtils.getInstance("Area_SP");
        String cityId = spUtils.getString("CityId");
        String Latitude = spUtils.getString("Latitude");
        String Longitude = spUtils.getString("Longitude");
        paraMap.put("current", "1");
        paraMap.put("size", "10");
        paraMap.put("cityId", cityId);
        paraMap.put("lat", Latitude);
        paraMap.put("lng", Longitude);
        paraMap.put("orderBy", "1");
        loadingLayout.showContent();
        srlRecommend.setEnableRefresh(true);
        srlRecommend.autoRefresh();
    }

    private void initLoadingLayout() {
        // Wraps the recycler view so showError replaces the list area with an error view that has
        // a retry button.
        loadingLayout = LoadingLayout.wrap(rvHomeHouse);
        //============================ 出错时的重试监听
        loadingLayout.setRetryListener(new View.OnClickListener() {
            // Retry repeats the filter-change steps: show content, enable refresh, start a
            // refresh.
            @Override
            public void onClick(View v) {
                loadingLayout.showContent();
                srlRecommend.setEnableRefresh(true);
                srlRecommend.autoRefresh();
            }
        });
    }

    @Override
    public void refreshData() {
        // Resets to the first page so a refresh always replaces the list with page 1, however far
        // load-more has gone.
        paraMap.put("current", "1");
        getHouseMessage(Data.REFRESH);
    }

    /**
     * Starts a load-more from code; the value returned by autoLoadMore is only logged.
     */
    @Override
    public void canLoadMore() {
        srlRecommend.isLoading();
        boolean isSuccess = srlRecommend.autoLoadMore();
        Log.i("yk", "HomeNearRentHouseFragment isSuccess================" + isSuccess);
    }

    private void initHouseRentRecyclerView() {
        // The list does not take part in nested scrolling, so scrolling is left to its enclosing
        // parent.
        rvHomeHouse.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvHomeHouse.setLayoutManager(layoutManager);
        houseAdapter = new HomeHouseAdapter(R.layout.item_home_house, homeHouseList);
        houseAdapter.setOnItemClickListener(this);
        rvHomeHouse.setAdapter(houseAdapter);
    }

    //===============首页推荐========附近的房源========列表刷新、加载更多
    private void initRefreshLayout() {
        //下拉刷新
        srlRecommend.setEnableRefresh(false);
        // Limits header drag to a rate of 1 and turns off over-scroll dragging, on top of refresh
        // starting disabled.
        srlRecommend.setHeaderMaxDragRate(1);
        srlRecommend.setEnableOverScrollDrag(false);
        //上拉加载
        srlRecommend.setEnableLoadMore(true);
        srlRecommend.setOnRefreshListener(this);
        srlRecommend.setEnableFooterTranslationContent(true);
        srlRecommend.setOnLoadMoreListener(this);
        // Once there is no more data, the footer does not follow the end of the content.
        srlRecommend.setEnableFooterFollowWhenNoMoreData(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes the list shared with the adapter; the house id is passed to the detail
        // activity under "housId".
        bundle.putString("housId", homeHouseList.get(position).getHousId());
        startActivity(Renting_Detail_Activity.class, bundle);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Stops at the last page; otherwise it writes the next page number into current and
        // appends the result.
        if (housePageBean.isLastPage()) {
            srlRecommend.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
        } else {
            int nextPage = housePageBean.getNextPage();
            paraMap.put("current", String.valueOf(nextPage));
            getHouseMessage(Data.LOAD_MORE);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    //type: 0 刷新, 1 加载更多
    private void getHouseMessage(int type) {
        // Copies every paraMap entry into the GET parameters, including blank values such as an
        // unset leaseType.
        Params.Builder builder = Params.newBuilder();
        for (Map.Entry<String, Object> entry : paraMap.entrySet()) {
            builder.add(entry.getKey(), (String) entry.getValue());
        }
        // The request carries header USER_TYPE "1" and is tagged with this fragment.
        Kalle.get(UrlConfig.TENANT_HOUS_SEARCH)
                .setHeader("USER_TYPE", "1")
                .params(builder.build())
                .tag(this)
                .perform(new SimpleCallback<RentHouseBean>(mActivity) {
                    @Override
                    public void onResponse(SimpleResponse<RentHouseBean, String> response) {
                        // Pull-to-refresh is switched off again on every response, success or
                        // failure.
                        srlRecommend.setEnableRefresh(false);
                        if (response.isSucceed()) {
                            RentHouseBean rentHouseBean = response.succeed();
                            // On refresh, the page info and list are replaced and the no-more-data
                            // flag is reset, so load-more works again after an earlier end. An
                            // empty result shows the error view with retry and marks no more data.
                            if (type == Data.REFRESH) {
                                housePageBean = rentHouseBean.getPage();
                                houseAdapter.setList(rentHouseBean.getRecords());
                                srlRecommend.setNoMoreData(false);
                                srlRecommend.finishRefresh();
                                if (homeHouseList == null || homeHouseList.size() == 0) {
                                    loadingLayout.showError();
                                    loadingLayout.setErrorText("没有加载到数据");
                                    loadingLayout.setRetryText("点击重试");
                                    srlRecommend.setNoMoreData(true);
                                }
                            } else if (type == Data.LOAD_MORE) {//加载更多数据
                                housePageBean = rentHouseBean.getPage();
                                // Appends the new page. If it is the last page, further load-more
                                // events stop; otherwise the footer finishes normally.
                                houseAdapter.addData(rentHouseBean.getRecords());
                                if (housePageBean.isLastPage()) {
                                    srlRecommend.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                } else {
                                    srlRecommend.finishLoadMore();
                                }
                            }
                        } else {
                            // A failure ends the running refresh or load-more as unsuccessful. The
                            // error view appears only when the list is empty, so a failed
                            // load-more keeps the rows already shown.
                            if (type == Data.REFRESH) {
                                srlRecommend.finishRefresh(false);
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
}
