/*
 * Shows the user's favourites in a RecyclerView inside a SmartRefreshLayout, which is wrapped by a
 * LoadingLayout for empty and error states. initView wraps the layout, and initRecyclerView then
 * wires the adapter, the refresh and load-more listeners and the retry button before calling
 * autoRefresh. onRefresh and onLoadMore build paged parameters and both go through getCollectList.
 * getCollectList changes houseList in place, replaces housePageBean and ends the refresh or
 * load-more animation. housePageBean then decides whether load-more asks for another page.
 */
package com.obvirel.zusanjiao.activity;

import com.obvirel.zusanjiao.config.Data;
import com.obvirel.zusanjiao.config.UrlConfig;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.obvirel.zusanjiao.adapter.CollectAdapter;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.http.DialogCallback;
import com.obvirel.zusanjiao.mode.HouseRecordsBean;
import com.obvirel.zusanjiao.mode.PageBean;
import com.obvirel.zusanjiao.mode.RentHouseBean;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏: the user's favourite houses, newest first. Pull-to-refresh reloads page 1 and load-more
 * appends further pages; a row opens the house.
 */
public class MyCollect_List_Activity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * This field is not bound like the ones above; initView creates it by wrapping refreshLayout.
     */
    LoadingLayout loading;

    private CollectAdapter collectAdapter;
    private final List<HouseRecordsBean> houseList = new ArrayList<>();
    /**
     * This holds the page info from the most recent successful response; onLoadMore reads it to
     * decide whether to stop and which page to request.
     */
    private PageBean housePageBean = new PageBean();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_collect_list);
    }

    @Override
    protected void initView() {
        // Must exist before initRecyclerView, which sets its retry listener.
        loading = LoadingLayout.wrap(refreshLayout);
        backTitle.setText("我的收藏");
        ivBack.setOnClickListener(this);
        initRecyclerView();
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View view) {
        if (ClickFastUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
        }
    }

    private void initRecyclerView() {
        // The adapter keeps this same list; responses change it in place.
        collectAdapter = new CollectAdapter(R.layout.item_home_house, houseList);
        rvHomeHouse.setLayoutManager(new LinearLayoutManager(this));
        rvHomeHouse.setAdapter(collectAdapter);
        collectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ClickFastUtil.isFastClick()) return;
                Bundle bundle = new Bundle();
                // position indexes houseList directly, which works because the adapter shows that
                // same list.
                bundle.putString("housId", houseList.get(position).getHousId());
                startActivity(Renting_Detail_Activity.class, bundle);
            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showContent();
                // Retry hides the error view and reruns the refresh, so onRefresh reloads from
                // page 1.
                refreshLayout.autoRefresh();
            }
        });
        loading.showContent();
        // The first load goes through autoRefresh, which calls onRefresh.
        refreshLayout.autoRefresh();
    }

    /**
     * type 0 replaces the list (refresh) and type 1 appends to it (load more).
     */
    private void getCollectList(Params params, int type, RefreshLayout refreshLayout) {
        Kalle.get(UrlConfig.COLLECT_LIST)
                .setHeader("USER_TYPE", "1")
                .setHeader("Authorization", SharedPreferenceTool.getToken_type() + " " + SharedPreferenceTool.getAccess_token())
                .setParams(params)
                .tag(this)
                .perform(new DialogCallback<RentHouseBean>(this) {
                    @Override
                    public void onResponse(SimpleResponse<RentHouseBean, String> response) {
                        if (response.isSucceed()) {
                            RentHouseBean bean = response.succeed();
                            // Every successful response replaces the page info, so the next
                            // load-more follows the page that was loaded last.
                            housePageBean = bean.getPage();
                            if (type == Data.REFRESH) {
                                // A refresh clears the list before adding, so page 1 replaces the
                                // old rows; load-more keeps them. For example, 10 rows plus a
                                // load-more page of 10 rows gives 20.
                                houseList.clear();
                            }
                            houseList.addAll(bean.getRecords());
                            collectAdapter.notifyDataSetChanged();
                            if (type == Data.REFRESH) {
                                refreshLayout.finishRefresh();
                                // An empty first page shows the error view with a no-data message,
                                // and its retry runs a fresh refresh.
                                if (houseList.size() == 0) {
                                    loading.showError();
                                    loading.setErrorText("没有加载到数据");
                                    loading.setRetryText("点击重试");
                                }
                            } else if (housePageBean.isLastPage()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            if (type == Data.REFRESH) {
                                // Passing false ends the animation as failed.
                                refreshLayout.finishRefresh(false);
                            } else {
                                refreshLayout.finishLoadMore(false);
                            }
                            // The error view covers the list only when nothing is listed yet.
                            if (houseList.size() == 0) {
                                loading.showError();
                                loading.setErrorText("哎呀，网络不太给力呢~");
                                loading.setRetryText("加载失败，点击重试~~");
                            }
                            showToast(response.failed());
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always asks for page 1 with 10 rows.
        Params params = Params.newBuilder()
                .add("current", "1")
                .add("size", "10")
                .build();
        getCollectList(params, Data.REFRESH, refreshLayout);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No request is sent once the last response was the last page; load-more ends at once in
        // the no-more-data state.
        if (housePageBean.isLastPage()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        Params params = Params.newBuilder()
                .add("current", housePageBean.getNextPage())
                .add("size", "10")
                .build();
        getCollectList(params, Data.LOAD_MORE, refreshLayout);
    }
}
