/*
 * Drives the rental home screen. On the first lazy load it restores the chosen city from the
 * "Area_SP" preferences, or writes a default city there, and fetches that city's area list into
 * the same store. Once the sticky layout has been measured, it builds the tab indicator, the pager
 * of rent pages and the pull-to-refresh layout. The refresh is started here but carried out by the
 * current page fragment, which reports back through the LoadDataListener callbacks; these end the
 * refresh or load-more state or switch loadingLayout to its error view. Picking a city in
 * CityLocationActivity saves it, queries its areas again and refreshes.
 */
package com.obvirel.zusanjiao.fragment.home;

import com.obvirel.zusanjiao.config.CodeConfig;
import com.obvirel.zusanjiao.config.UrlConfig;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.wkp.sticklayout_lib.widget.StickLayout;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.activity.CityLocationActivity;
import com.obvirel.zusanjiao.activity.RentDayActivity;
import com.obvirel.zusanjiao.activity.RentHouseSearchActivity;
import com.obvirel.zusanjiao.activity.SearchHistoryListActivity;
import com.obvirel.zusanjiao.adapter.RentHouseIndicatorFragmentPagerAdapter;
import com.obvirel.zusanjiao.base.App;
import com.obvirel.zusanjiao.base.BaseLazyBarFragment;
import com.obvirel.zusanjiao.base.RefreshLazyFragment;
import com.obvirel.zusanjiao.http.DialogCallback;
import com.obvirel.zusanjiao.listener.LoadDataListener;
import com.obvirel.zusanjiao.mode.AreaBean;
import com.obvirel.zusanjiao.widget.AutoHeightViewPager;
import com.obvirel.zusanjiao.widget.words.bean.CityBean;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

//租房--首页
public class HomeFragment extends BaseLazyBarFragment implements OnRefreshListener, LoadDataListener,
        IndicatorViewPager.OnIndicatorPageChangeListener, View.OnClickListener {
    @BindView(R.id.layoutFrame)
    FrameLayout layoutFrame;
    @BindView(R.id.stickLayout)
    StickLayout stickLayout;
    @BindView(R.id.fixedIndicatorView)
    FixedIndicatorView fixedIndicatorView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Has no binding annotation; initLoadingLayout creates it by wrapping the pager, so it is null
     * until onLazyLoad has run.
     */
    LoadingLayout loadingLayout;
    @BindView(R.id.vpHouse)
    AutoHeightViewPager houseRentViewPage;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    /**
     * Created only inside the posted measuring runnable; onRefresh and the ScrollBoundaryDecider
     * read its current page and cast it to RefreshLazyFragment.
     */
    private RentHouseIndicatorFragmentPagerAdapter fragmentPagerAdapter;
    private IndicatorViewPager indicatorViewPager;
    private String cityName;
    private String cityId;
    /**
     * These hold the StickLayout positions from the last two scroll callbacks. The value -2 means
     * no callback has arrived yet, so the first callback only fills currentPosition.
     */
    private int previousPosition;
    private int currentPosition = -2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * initLoadingLayout must run first, because the runnable posted by initLocationData calls
     * loadingLayout.showContent in initRefreshLayout.
     */
    @Override
    public void onLazyLoad() {
        initLoadingLayout();
        initLocationData();
    }

    /**
     * If either the id or the name is empty, both are replaced by the default city, and the
     * coordinates are written too, so a half-saved pair is never used. Latitude and Longitude are
     * written only in this default branch.
     */
    private void initLocationData() {
        SPUtils spUtils = SPUtils.getInstance("Area_SP");
        String sp_cityId = spUtils.getString("CityId");
        String sp_cityName = spUtils.getString("CityName");
        if (StringUtils.isEmpty(sp_cityId) || StringUtils.isEmpty(sp_cityName)) {
            cityId = "441900";
            cityName = "东莞市";
            spUtils.put("CityId", "441900");
            spUtils.put("CityName", cityName);
            spUtils.put("Latitude", "22.799938");
            spUtils.put("Longitude", "113.800116");
        } else {
            cityId = sp_cityId;
            cityName = sp_cityName;
        }
        tvLocation.setText(cityName);
        queryCommunity(cityId);
        measuredScrollViewHeight();
    }

    /**
     * The city id is appended to the list URL and the request carries a USER_TYPE header. On
     * success the list is stored as a JSON string under "AreaData", replacing the previous city's
     * list. On failure it is only logged and the old data stays.
     */
    private void queryCommunity(String cityId) {
        Kalle.get(UrlConfig.county_Search_List + cityId)
                .setHeader("USER_TYPE", "1")
                .tag(this).perform(new DialogCallback<List<AreaBean>>(mActivity) {
            @Override
            public void onResponse(SimpleResponse<List<AreaBean>, String> response) {
                if (response.isSucceed()) {
                    List<AreaBean> areaBeanList = response.succeed();
                    String areaData = JSON.toJSONString(areaBeanList);
                    SPUtils.getInstance("Area_SP").put("AreaData", areaData);
                    Logger.i("加载城镇社区数据成功");
                } else {
                    Logger.i("加载城镇社区数据失败");
                }
            }
        });
    }


    /**
     * Posting to stickLayout delays the work until after layout, so the measured heights are real
     * values and not zero.
     */
    private void measuredScrollViewHeight() {
        stickLayout.post(new Runnable() {
            @Override
            public void run() {
                // Pager height is the sticky layout minus the indicator minus a 15dp gap. Example:
                // 1600px - 120px - 45px (15dp at density 3) = 1435px, which goes to the adapter.
                int height = stickLayout.getMeasuredHeight() - fixedIndicatorView.getMeasuredHeight() - ConvertUtils.dp2px(15);
                initIndicatorAndViewPage(height);
                // The indicator and adapter must exist before initRefreshLayout, whose autoRefresh
                // leads to onRefresh using both.
                initRefreshLayout();
            }
        });
    }

    /**
     * wrap puts a LoadingLayout around the pager. Retry undoes what loadEmptyData and
     * loadDataError did, showing the content and layoutFrame again, then starts a new refresh.
     */
    private void initLoadingLayout() {
        loadingLayout = LoadingLayout.wrap(houseRentViewPage);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.showContent();
                layoutFrame.setVisibility(View.VISIBLE);
                mRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Only the change from position 2 to -1 stretches the indicator to full width, and only -1 to
     * 2 shrinks it back to wrap its content. Other changes leave the width alone. The cast
     * requires the indicator's parent to be a FrameLayout.
     */
    private void initStickLayout() {
        stickLayout.setOnScrollChangeListener(new StickLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(StickLayout widget, View child, int position, int previousFirstVisibleItem,
                                       int currentFirstVisibleItem, int previousFirstVisibleItemTop,
                                       int currentFirstVisibleItemTop) {
                // On the first callback previousPosition is still 0, so neither width branch can
                // fire.
                if (currentPosition == -2) {
                    currentPosition = position;
                } else {
                    previousPosition = currentPosition;
                    currentPosition = position;
                }
                if (previousPosition == 2 && currentPosition == -1) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fixedIndicatorView.getLayoutParams();
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    fixedIndicatorView.setLayoutParams(layoutParams);
                } else if (previousPosition == -1 && currentPosition == 2) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fixedIndicatorView.getLayoutParams();
                    layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    fixedIndicatorView.setLayoutParams(layoutParams);
                }
            }
        });
    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshListener(this);
        //取消加载更多，禁用上拉加载;
        mRefreshLayout.setEnableLoadMore(false);
        //禁止使用列表拖动效果;
        mRefreshLayout.setEnableFooterTranslationContent(false);
        //开始刷新;
        loadingLayout.showContent();
        layoutFrame.setVisibility(View.VISIBLE);
        mRefreshLayout.autoRefresh();
        // canRefresh returning true lets a pull-down start wherever the content is scrolled.
        // canLoadMore tells the current page's fragment before allowing it.
        mRefreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                return true;
            }

            @Override
            public boolean canLoadMore(View content) {
                Log.i("yk", "mRefreshLayout:  canLoadMore");
                RefreshLazyFragment fragment = (RefreshLazyFragment) fragmentPagerAdapter.getCurrentFragment();
                fragment.canLoadMore();
                return true;
            }
        });
    }

    /**
     * With an offscreen limit of 1, one page on each side stays alive. The selected tab is red at
     * sp_20 and the others are colorTextG4 at sp_18, under a red bar 5 thick and 40dp wide. The
     * adapter gets this fragment, the pager and the measured height, and starts on tab 0.
     */
    private void initIndicatorAndViewPage(int viewPageHeight) {
        indicatorViewPager = new IndicatorViewPager(fixedIndicatorView, houseRentViewPage);
        indicatorViewPager.setPageOffscreenLimit(1);
        indicatorViewPager.setOnIndicatorPageChangeListener(this);
        // 给Indicator设置滚动条
        ColorBar colorBar = new ColorBar(App.getInstance(), Color.RED, 5);
        colorBar.setWidth(getResources().getDimensionPixelOffset(R.dimen.dp_40));
        fixedIndicatorView.setScrollBar(colorBar);
        fixedIndicatorView.setOnTransitionListener(new OnTransitionTextListener().
                setColorId(App.getInstance(), R.color.red, R.color.colorTextG4)
                .setSizeId(App.getInstance(), R.dimen.sp_20, R.dimen.sp_18));

        fragmentPagerAdapter = new RentHouseIndicatorFragmentPagerAdapter(
                getChildFragmentManager(), HomeFragment.this, houseRentViewPage, viewPageHeight);
        indicatorViewPager.setAdapter(fragmentPagerAdapter);
        indicatorViewPager.setCurrentItem(0, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The rent pages take the pager, its height and this listener in their constructors, so
        // after a recreation the adapter makes them again instead of the system restoring them.
        super.onCreate(null);
    }

    @Override
    public void initEvent(Bundle savedInstanceState) {
        // These two views are handled in onClick below. The rent entry views go to onViewClick
        // through the view binding.
        tvLocation.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
    }

    /**
     * Moves to the first tab and reloads the adapter's current page. The pages at index 1 and 2
     * only get their refresh flag set, not a load now, so the adapter must hold at least three
     * fragments.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        indicatorViewPager.setCurrentItem(0, true);
        RefreshLazyFragment fragment = (RefreshLazyFragment) fragmentPagerAdapter.getCurrentFragment();
        fragment.refreshData();
        ((RefreshLazyFragment) fragmentPagerAdapter.fragments[1]).setIsToRefresh(true);
        ((RefreshLazyFragment) fragmentPagerAdapter.fragments[2]).setIsToRefresh(true);
    }

    /**
     * The image and the text of each entry share one case. Year, month and shopping open
     * RentHouseSearchActivity with the city and a PatternAndSort value. Day opens RentDayActivity
     * with no bundle, so no city is passed.
     */
    @OnClick({R.id.imgRentDay, R.id.tvRentDay, R.id.imgRentMonth,
            R.id.tvRentMonth, R.id.imgRentYear, R.id.tvRentYear, R.id.imgRentShopping, R.id.tvRentShopping})
    public void onViewClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("CityId", cityId);
        bundle.putString("CityName", cityName);

        switch (view.getId()) {
            case R.id.imgRentYear:
            case R.id.tvRentYear:
                bundle.putString("PatternAndSort", "PATTERN_YEAR");
                startActivity(RentHouseSearchActivity.class, bundle);
                break;
            case R.id.imgRentMonth:
            case R.id.tvRentMonth:
                bundle.putString("PatternAndSort", "PATTERN_MONTH");
                startActivity(RentHouseSearchActivity.class, bundle);
                break;
            case R.id.imgRentDay:
            case R.id.tvRentDay:
                startActivity(RentDayActivity.class);
                break;
            case R.id.imgRentShopping:
            case R.id.tvRentShopping:
                bundle.putString("PatternAndSort", "PATTERN_SHOPPING");
                startActivity(RentHouseSearchActivity.class, bundle);
                break;
        }
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar icons, and fitsSystemWindows keeps the content below the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    public void onIndicatorPageChange(int preItemPosition, int currentItemPosition) {
        // Lets AutoHeightViewPager set its height for the page now selected.
        houseRentViewPage.resetHeight(currentItemPosition);
    }

    @Override
    public void refreshDataSuccess() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void refreshDataFailure() {
        // Passing false ends the refresh and marks it as failed.
        mRefreshLayout.finishRefresh(false);
    }

    @Override
    public void loadMoreDataSuccess() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void loadMoreDataFailure() {
        mRefreshLayout.finishLoadMore(false);
    }

    /**
     * Hides layoutFrame and shows the error view with a retry action; the retry listener in
     * initLoadingLayout shows them again.
     */
    @Override
    public void loadEmptyData() {
        loadingLayout.showError();
        loadingLayout.setErrorText("没有加载到数据");
        loadingLayout.setRetryText("点击重试");
        layoutFrame.setVisibility(View.GONE);
    }

    @Override
    public void loadMoreWithNoMoreData() {
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void loadDataError() {
        layoutFrame.setVisibility(View.GONE);
        loadingLayout.showError();
        loadingLayout.setErrorText("哎呀，网络不太给力呢~");
        loadingLayout.setRetryText("加载失败，点击重试~~");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLocation:
                startActivityForResult(CityLocationActivity.class, CodeConfig.LOCATION_CITY_REQUEST_CODE);
                break;
            case R.id.tvSearch:
                startActivity(SearchHistoryListActivity.class);
                break;
            default:
                break;

        }
    }

    /**
     * Acts only when both the request code and the result code match. It stores the new city's id
     * and name, keeping the old coordinates, then reloads areas, shows the content again and
     * refreshes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CodeConfig.LOCATION_CITY_REQUEST_CODE && resultCode == CodeConfig.LOCATION_CITY_RESULT_CODE) {
            CityBean cityBean = data.getParcelableExtra("CityBean");
            cityId = cityBean.getCityId();
            cityName = cityBean.getCityName();
            tvLocation.setText(cityName);
            SPUtils spUtils = SPUtils.getInstance("Area_SP");
            spUtils.put("CityId", cityId);
            spUtils.put("CityName", cityName);
            queryCommunity(cityId);
            loadingLayout.showContent();
            layoutFrame.setVisibility(View.VISIBLE);
            mRefreshLayout.autoRefresh();
        }
    }
}
