/*
 * Shows goods from one category, taken from the launching intent, as a two-column staggered grid
 * with pull-to-refresh and paged load-more. Both gestures go through getGoodsList, which either
 * replaces or appends to a shared record list and stores the server's page info. onLoadMore reads
 * that page info to decide whether another page exists. A LoadingLayout wrapped around the refresh
 * layout shows an error panel with a retry button whenever the list is empty after a failed or
 * empty refresh.
 */
package com.obvirel.zusanjiao.activity;

import com.obvirel.zusanjiao.config.Data;
import com.obvirel.zusanjiao.config.UrlConfig;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.Params;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.adapter.Goods_Adapter;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.http.DialogCallback;
import com.obvirel.zusanjiao.mode.GoodsList_Bean;
import com.obvirel.zusanjiao.mode.GoodsList_RecordsBean;
import com.obvirel.zusanjiao.mode.PageBean;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.Tool;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the header views and as the refresh and load-more listener for
 * refreshLayout.
 */
public class Goods_List_Activity extends BaseActivity implements View.OnClickListener , OnRefreshListener, OnLoadMoreListener {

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
    Goods_Adapter mGoods_Adapter;
    LoadingLayout loading;
    /**
     * Shown as the page title when present; it is replaced by whatever the intent carries,
     * including null.
     */
    public String categoryName = "";
    /**
     * Sent unchanged as the categoryId parameter on every list request.
     */
    public String categoryId;
    @Override
    protected void setContentView() {
        // The extras are read before the layout is inflated, so both fields are already filled by
        // the time initView runs.
        categoryName = getIntent().getStringExtra("categoryName");
        categoryId = getIntent().getStringExtra("categoryId");
        setContentView(R.layout.activity_goods_list);
    }

    @Override
    protected void initView() {
        // loading must be created before initRefreshLayout, which registers the retry listener on
        // it and shows its content state.
        loading = LoadingLayout.wrap(refreshLayout);
        // An empty or missing category name falls back to a fixed title.
        if (!Tool.isNullString(categoryName)){
            backTitle.setText(categoryName);
        }else{
            backTitle.setText("商品详情");
        }
        initRefreshLayout();
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(this::onClick);
        LlImgRight.setOnClickListener(this::onClick);
        // The right-hand search button is made visible here rather than in the layout, and it
        // opens the goods search screen.
        LlImgRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickFastUtil judges too close to the previous one are dropped, so a double
        // tap does not open two screens or finish twice.
        if (ClickFastUtil.isFastClick()) {
            return;
        }
        switch (v.getId()){
            case R.id.Ll_img_right:
                startActivity(Search_GoodsList_Activity.class);
                break;
            case R.id.iv_back:
                finishActivity();
                break;
        }
    }

    /**
     * Backs the grid and is never reassigned: a refresh clears and refills it, and load-more
     * appends to it.
     */
    private List<GoodsList_RecordsBean> homeHouseList = new ArrayList<>();
    private void initRefreshLayout() {
        mGoods_Adapter = new Goods_Adapter(this, homeHouseList);

        // Two columns stacked vertically.
        StaggeredGridLayoutManager Manager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);

        // GAP_HANDLING_NONE keeps items where they were laid out instead of letting the manager
        // shift them to close gaps between columns of different heights.
        Manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        rvHomeHouse.setLayoutManager(Manager);
        rvHomeHouse.setHasFixedSize(true);
        // Nested scrolling is turned off, so the grid does not pass its scroll to a
        // nested-scrolling parent.
        rvHomeHouse.setNestedScrollingEnabled(false);
        rvHomeHouse.setAdapter(mGoods_Adapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // Retry hides the error panel and starts a refresh, which goes through onRefresh and
        // reloads page 1.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showContent();
                refreshLayout.autoRefresh();
            }
        });

        // Triggers the first load when the screen opens; autoRefresh reaches onRefresh, so no
        // separate request is made here.
        loading.showContent();
        refreshLayout.autoRefresh();
    }
    /**
     * Page info from the most recent successful response; onLoadMore relies on it to pick the next
     * page or to stop.
     */
    private PageBean housePageBean = new PageBean();
    /**
     * type chooses how the result is applied: REFRESH replaces the list and LOAD_MORE appends to
     * it, while any other value leaves the list unchanged. The refreshLayout parameter shadows the
     * field of the same name, so the callback finishes whichever layout the listener passed in.
     */
    private void getGoodsList(Params params, int type , RefreshLayout refreshLayout) {
        Kalle.get(UrlConfig.GOODS_LIST)
                .setHeader("USER_TYPE", "1")
                .setParams(params)
                .tag(this).perform(new DialogCallback<GoodsList_Bean>(this) {
            @Override
            public void onResponse(SimpleResponse<GoodsList_Bean, String> response) {
                if (response.isSucceed()) {
                    GoodsList_Bean bean = response.succeed();
                    showLog("周边列表======succeed=====》》" + bean.toString());
                    // A refresh resets page info and contents together, so a later load-more
                    // continues from this response's page rather than an older one.
                    if (type == Data.REFRESH ) {
                        housePageBean = bean.getPage();
                        homeHouseList.clear();
                        homeHouseList.addAll(bean.getRecords());
                        mGoods_Adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        // A successful but empty first page shows the error panel with a no-data
                        // message and a retry button.
                        if (homeHouseList == null || homeHouseList.size() == 0) {
                            loading.showError();
                            loading.setErrorText("没有加载到数据");
                            loading.setRetryText("点击重试");
                        }
                    } else if (type == Data.LOAD_MORE) {
                        housePageBean = bean.getPage();
                        homeHouseList.addAll(bean.getRecords());
                        mGoods_Adapter.notifyDataSetChanged();
                        // When the server marks this page as the last one, load-more is closed
                        // with the no-more-data state, so the footer stops offering more.
                        if (housePageBean.isLastPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                } else {
                    // finishRefresh(false) and finishLoadMore(false) end the gesture as failed, so
                    // the spinner stops even when nothing was loaded.
                    if (type == Data.REFRESH) {
                        refreshLayout.finishRefresh(false);
                    } else if (type == Data.LOAD_MORE) {
                        refreshLayout.finishLoadMore(false);
                    }
                    // The network error panel appears only when nothing is on screen yet, so a
                    // failed load-more keeps the items already shown.
                    if (homeHouseList == null || homeHouseList.size() == 0) {
                        loading.showError();
                        loading.setErrorText("哎呀，网络不太给力呢~");
                        loading.setRetryText("加载失败，点击重试~~");
                    }
                }

            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always asks for page 1 with ten records in the given category.
        Params params = Params.newBuilder()
                .add("current", "1")
                .add("size", "10")
                .add("categoryId", categoryId)
                .build();
        getGoodsList(params, Data.REFRESH, refreshLayout);
    }

    @Override
    public void onLoadMore(RefreshLayout rl) {
        // This check skips the request when the stored page is already the last one. For example,
        // a refresh that returns ten records on a page that is not last makes the next load-more
        // fetch getNextPage() and append up to ten more, for up to twenty in the grid.
        if (housePageBean.isLastPage()) {
            rl.finishLoadMoreWithNoMoreData();
            return;
        }
        Params params = Params.newBuilder()
                .add("current", housePageBean.getNextPage())
                .add("size", "10")
                .add("categoryId", categoryId)
                .build();
        getGoodsList(params, Data.LOAD_MORE, rl);
    }
}
