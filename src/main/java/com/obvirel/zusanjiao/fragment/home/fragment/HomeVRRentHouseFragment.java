/*
 * Shows a paged list of rental listings in one page of a home-screen pager, filtered by lease-type
 * tabs. paraMap holds the shared query (current, size, cityId, leaseType), and every request is
 * built from it. Tab clicks, pull-to-refresh and the retry button reset current to 1 and reload,
 * while load-more asks for the page after housePageBean. Setup waits for onLazyLoad, which creates
 * loadingLayout and the adapter, so clicks and callbacks rely on it having run first.
 * getHouseMessage either replaces or appends the results, depending on the mode passed in.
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

/**
 * Implements the item-click and refresh/load-more listener interfaces itself, so it registers this
 * with houseAdapter and srlRecommend.
 */
public class HomeVRRentHouseFragment extends RefreshLazyFragment implements OnItemClickListener, OnLoadMoreListener,
		OnRefreshListener {
	@BindView(R.id.srlRecommend)
	SmartRefreshLayout srlRecommend;
	@BindView(R.id.tvRentDay)
	TextView tvRentDay;
	@BindView(R.id.tvRentMonth)
	TextView tvRentMonth;
	@BindView(R.id.tvRentYear)
	TextView tvRentYear;
	@BindView(R.id.tvRentShopping)
	TextView tvRentShopping;
	@BindView(R.id.rvHomeHouse)
	RecyclerView rvHomeHouse;
	
	/**
	 * Created in initLoadingLayout by wrapping srlRecommend, and stays null until onLazyLoad has
	 * run.
	 */
	private LoadingLayout loadingLayout;
	
	/**
	 * Paging state from the latest successful response; onLoadMore uses its isLastPage and
	 * getNextPage to decide whether to request more.
	 */
	private PageBean housePageBean = new PageBean();
	/**
	 * Handed to the adapter when it is built; onItemClick and the empty checks read it.
	 */
	private List<HouseRecordsBean> homeHouseList = new ArrayList<>();
	private HomeHouseAdapter houseAdapter;
	/**
	 * getHouseMessage casts each value to String when it builds the request.
	 */
	private Map<String, Object> paraMap = new HashMap<>();
	private AutoHeightViewPager viewPager;
	/**
	 * Applied as the root view's minimum height in onCreateView.
	 */
	private int scrollHeight;
	
	public HomeVRRentHouseFragment(AutoHeightViewPager viewPager, int scrollHeight) {
		this.viewPager = viewPager;
		this.scrollHeight = scrollHeight;
	}
	
	
	/**
	 * The tabs act as a single-choice toggle. Clicking the selected tab clears every tab and the
	 * filter, and clicking another tab moves the selection to it. For example, with Month
	 * selected, clicking Month gives selected=true, then cleared, then set false, so leaseType
	 * becomes "".
	 */
	@OnClick({R.id.tvRentDay, R.id.tvRentMonth, R.id.tvRentYear, R.id.tvRentShopping})
	void onclick(TextView tv) {
		// Read before clearAllChecked, which would overwrite it.
		boolean selected = tv.isSelected();
		clearAllChecked(tvRentDay, tvRentMonth, tvRentYear, tvRentShopping);
		tv.setSelected(!selected);
		if (tv.isSelected()) {
			tv.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color));
		} else {
			tv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextG3));
		}
		switch (tv.getId()) {
			case R.id.tvRentDay: //日
				if (tv.isSelected()) {
					paraMap.put("leaseType", LeaseType.RENT_DAY);
				} else {
					paraMap.put("leaseType", "");
					
				}
				break;
			case R.id.tvRentMonth: //月
				if (tv.isSelected()) {
					paraMap.put("leaseType", LeaseType.RENT_MONTH);
				} else {
					paraMap.put("leaseType", "");
				}
				break;
			case R.id.tvRentYear: //年
				if (tv.isSelected()) {
					paraMap.put("leaseType", LeaseType.RENT_YEAR);
				} else {
					paraMap.put("leaseType", "");
				}
				break;
			// The shop tab never stays selected: it undoes its own selection, shows a toast and
			// clears the filter.
			case R.id.tvRentShopping:  //商铺
				tvRentShopping.setSelected(false);
				tvRentShopping.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextG3));
				showToast("商铺正在紧急开发中，敬请期待！");
				paraMap.put("leaseType", "");
				break;
		}
		// Type 0 replaces the shown list rather than appending to it, from the new filter's page 1.
		loadingLayout.showContent();
		paraMap.put("current", "1");
		getHouseMessage(Data.REFRESH);
	}
	
	/**
	 * Resets every tab passed in to unselected with the grey text colour.
	 */
	private void clearAllChecked(TextView... v) {
		for (int i = 0; i < v.length; i++) {
			v[i].setSelected(false);
			v[i].setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextG3));
		}
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// mRootView is read right after this call, so the base class must have set it there.
		super.onCreateView(inflater, container, savedInstanceState);
		mRootView.setMinimumHeight(scrollHeight);
		viewPager.setObjectForPosition(mRootView, 2);
		return mRootView;
	}
	
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_home_vr_house;
	}
	
	@Override
	public void initEvent(Bundle bundle) {
	
	}
	
	
	@Override
	public void onLazyLoad() {
		// loadingLayout must exist before initBasicData calls showEmpty on it.
		super.onLazyLoad();
		initLoadingLayout();
		initHouseRentRecyclerView();
		initRefreshLayout();
		initBasicData();
	}
	
	private void initBasicData() {
		String cityId = SPUtils.getInstance("Area_SP").getString("CityId");
		paraMap.put("current", "1");
		paraMap.put("size", "10");
		paraMap.put("cityId", cityId);
		// No request is sent here; the list stays in the empty state until a tab click, retry or
		// load-more.
		loadingLayout.setEmptyText("暂时没有RV房源信息，敬请期待!");
		loadingLayout.showEmpty();
	}
	
	
	private void initLoadingLayout() {
		loadingLayout = LoadingLayout.wrap(srlRecommend);
		// Retry turns pull-to-refresh back on, because initRefreshLayout and every response turn
		// it off. autoRefresh then reaches onRefresh, which calls refreshData.
		loadingLayout.setRetryListener(new View.OnClickListener() {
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
		paraMap.put("current", "1");
		getHouseMessage(Data.REFRESH);
	}
	
	@Override
	public void canLoadMore() {
		srlRecommend.isLoading();
		// Triggers the load-more state, whose listener is onLoadMore; the returned flag is only
		// logged.
		boolean success = srlRecommend.autoLoadMore();
		Log.i("yk", "HomeNearRentHouseFragment isSuccess================" + success);
	}
	
	
	private void initHouseRentRecyclerView() {
		rvHomeHouse.setNestedScrollingEnabled(false);
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		rvHomeHouse.setLayoutManager(manager);
		// The adapter is built over homeHouseList.
		houseAdapter = new HomeHouseAdapter(R.layout.item_home_house, homeHouseList);
		houseAdapter.setOnItemClickListener(this);
		rvHomeHouse.setAdapter(houseAdapter);
	}
	
	
	private void initRefreshLayout() {
		// Pull-to-refresh starts disabled; only the retry listener enables it.
		srlRecommend.setEnableRefresh(false);//是否启用下拉刷新功能
		srlRecommend.setHeaderMaxDragRate(1.0f);//显示下拉高度/Header标准高度 的最大的倍数
		srlRecommend.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
		srlRecommend.setEnableLoadMore(true);//是否启用上拉加载功能
		srlRecommend.setOnRefreshListener(this);//设置刷新监听
		srlRecommend.setEnableFooterTranslationContent(true);
		srlRecommend.setOnLoadMoreListener(this);
		srlRecommend.setEnableFooterFollowWhenNoMoreData(false);//没有更多数据时Footer是否跟随内容
	}
	
	
	@Override
	public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
		Bundle bundle = new Bundle();
		bundle.putString("housId", homeHouseList.get(position).getHousId());
		startActivity(Renting_Detail_Activity.class, bundle);
	}
	
	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		// Sends no request once the last response marked the last page; otherwise it asks for that
		// response's next page.
		if (housePageBean.isLastPage()) {
			srlRecommend.finishLoadMoreWithNoMoreData();
		} else {
			paraMap.put("current", String.valueOf(housePageBean.getNextPage()));
			getHouseMessage(Data.LOAD_MORE);
		}
	}
	
	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		refreshData();
	}
	
	
	/**
	 * 获取租房房源列表
	 */
	
	private void getHouseMessage(final int type) {
		Params.Builder builder = Params.newBuilder();
		for (Map.Entry<String, Object> entry : paraMap.entrySet()) {
			builder.add(entry.getKey(), (String) entry.getValue());
		}
		// Tagged with this fragment, under the USER_TYPE header value "1".
		Kalle.get(UrlConfig.TENANT_HOUS_SEARCH)
				.setHeader("USER_TYPE", "1")
				.params(builder.build())
				.tag(this)
				.perform(new SimpleCallback<RentHouseBean>(mActivity) {
					@Override
					public void onResponse(SimpleResponse<RentHouseBean, String> response) {
						// Every response disables pull-to-refresh again, so it stays enabled only
						// between a retry and its answer.
						srlRecommend.setEnableRefresh(false);
						if (response.isSucceed()) {
							RentHouseBean houseBean = response.succeed();
							if (type == Data.REFRESH) {
								// Replaces both the page state and the list, and clears
								// no-more-data so load-more works again for the new query.
								housePageBean = houseBean.getPage();
								houseAdapter.setList(houseBean.getRecords());
								srlRecommend.setNoMoreData(false);
								srlRecommend.finishRefresh();
								// A refresh that leaves the list empty falls back to the empty
								// state.
								if (homeHouseList == null || homeHouseList.size() == 0) {
									loadingLayout.showEmpty();
								}
							} else if (type == Data.LOAD_MORE) {
								housePageBean = houseBean.getPage();
								houseAdapter.addData(houseBean.getRecords());
								// Marks no more data when the appended page was the last one.
								if (housePageBean.isLastPage()) {
									srlRecommend.finishLoadMoreWithNoMoreData();
								} else {
									srlRecommend.finishLoadMore();
								}
							}
						} else {
							if (type == Data.REFRESH) {
								// Ends the refresh or load-more animation as failed.
								srlRecommend.finishRefresh(false);
							} else if (type == Data.LOAD_MORE) {
								srlRecommend.finishLoadMore(false);
							}
							// The error view appears only when nothing is listed, so a failed
							// load-more keeps the items already shown.
							if (homeHouseList == null || homeHouseList.size() == 0) {
								loadingLayout.showError();
								loadingLayout.setErrorText("哎呀，网络不太给力呢~");
							}
						}
					}
				});
	}
	
}
