/*
 * Shows a paged list of community recruitment records, fetched over HTTP for the community id
 * passed in the launching intent. initView wraps the refresh layout in a LoadingLayout, attaches
 * the adapter and starts an automatic refresh. Pull-down requests page 1 and replaces the list,
 * while pull-up requests the next page and appends to it. Both paths go through
 * getCommunityRecruitmentList, which updates the shared housePageBean and homeHouseList, notifies
 * the adapter, ends the refresh or load animation, and shows an error view with a retry button
 * when nothing has been loaded.
 */
package com.obvirel.zusanjiao.activity;

import com.obvirel.zusanjiao.config.Data;
import com.obvirel.zusanjiao.config.UrlConfig;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.Params;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.adapter.Invite_list_Adapter;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.http.DialogCallback;
import com.obvirel.zusanjiao.mode.Community_Records_List_Bean;
import com.obvirel.zusanjiao.mode.Communityrecruitment_List_Bean;
import com.obvirel.zusanjiao.mode.PageBean;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/*社区邀约*/
public class Invite_List_Activity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    public static final String TAG = "123232";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back_title)
    TextView backTitle;
    @BindView(R.id.Ll_nogg)
    LinearLayout LlNogg;

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right_add)
    TextView tvRightAdd;
    @BindView(R.id.Ll_img_right)
    LinearLayout LlImgRight;
    @BindView(R.id.view_buttom)
    View viewButtom;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * 第一次进入
     */
    private static boolean isFirstEnter = true;


    /**
     * Created in initView by wrapping refreshLayout; it must exist before any request, because
     * each request first calls showContent on it.
     */
    LoadingLayout loading;
    /**
     * 上拉加载
     */
    private PageBean housePageBean = new PageBean();
    /**
     * The adapter holds this same instance, so the list is only changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<Community_Records_List_Bean> homeHouseList = new ArrayList<>();
    Invite_list_Adapter mInvite_list_Adapter;

    /**
     * Read from the intent extra in setContentView and sent as communityId on every page request;
     * getStringExtra yields null when the extra is absent.
     */
    public String getCommunityId = "";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_invite_list);
        getCommunityId = getIntent().getStringExtra("getCommunityId");
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        //初始化状态管理器
        loading = LoadingLayout.wrap(refreshLayout);

        ivBack.setOnClickListener(this::onClick);
        backTitle.setText("社区招聘");
        //初始化刷新
        initRefreshLayout();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped, so a double tap on back cannot finish the activity
        // twice.
        if (ClickFastUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
        }
    }


    /**
     * 社区招聘
     */
    private void getCommunityRecruitmentList(Params params, int type, final RefreshLayout mRefreshLayout) {
        // Clears any earlier error view so that a new attempt shows the list area rather than the
        // previous failure message.
        loading.showContent();

        // Authorization joins the stored token type and access token with a space, for example
        // "Bearer" and "abc" give "Bearer abc"; tagging with this ties the request to the
        // activity.
        Kalle.get(UrlConfig.COMMUNITYRERUITMENTLIST)
                .setHeader("USER_TYPE", "1")
                .setHeader("Authorization", SharedPreferenceTool.getToken_type() + " " + SharedPreferenceTool.getAccess_token())
                .setParams(params)
                .tag(this)
                .perform(new DialogCallback<Communityrecruitment_List_Bean>(this) {
                    @Override
                    public void onResponse(SimpleResponse<Communityrecruitment_List_Bean, String> response) {
                        if (response.isSucceed()) {
                            Communityrecruitment_List_Bean bean = response.succeed();
                            // type 0: refresh, type 1: load more
                            if (type == Data.REFRESH) {
                                // A refresh replaces both the paging state and the whole list,
                                // discarding pages appended earlier.
                                housePageBean = bean.getPage();
                                homeHouseList.clear();
                                homeHouseList.addAll(bean.getRecords());
                                mInvite_list_Adapter.notifyDataSetChanged();
                                mRefreshLayout.finishRefresh();
                                // An empty first page is shown as an error screen whose retry
                                // button triggers a fresh refresh.
                                if (homeHouseList == null || homeHouseList.size() == 0) {
                                    loading.showError();
                                    loading.setErrorText("没有加载到数据");
                                    loading.setRetryText("点击重试");
                                }
                            } else if (type == Data.LOAD_MORE) {
                                // Load-more keeps the existing rows and appends the new page, then
                                // adopts that page's paging state for the next onLoadMore.
                                housePageBean = bean.getPage();
                                homeHouseList.addAll(bean.getRecords());
                                mInvite_list_Adapter.notifyDataSetChanged();
                                // On the last page the layout is told there is no more data, so
                                // further pull-ups stop asking.
                                if (housePageBean.isLastPage()) {
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    mRefreshLayout.finishLoadMore();
                                }
                            }
                        } else {
                            // Passing false ends the animation as a failure without touching the
                            // rows already shown.
                            if (type == Data.REFRESH) {
                                mRefreshLayout.finishRefresh(false);
                            } else if (type == Data.LOAD_MORE) {
                                mRefreshLayout.finishLoadMore(false);
                            }
                            // The network error screen only replaces the list when nothing has
                            // been loaded; a failed load-more keeps earlier pages visible.
                            if (homeHouseList == null || homeHouseList.size() == 0) {
                                loading.showError();
                                loading.setErrorText("哎呀，网络不太给力呢~");
                                loading.setRetryText("加载失败，点击重试~~");
                            }
                        }

                    }
                });
    }


    /**
     * 初始化刷新
     */
    private void initRefreshLayout() {
        mInvite_list_Adapter = new Invite_list_Adapter(Invite_List_Activity.this, homeHouseList);
        recyclerView.setLayoutManager(new LinearLayoutManager(Invite_List_Activity.this));
        recyclerView.setAdapter(mInvite_list_Adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // Retry restores the content view and goes back through onRefresh, so it always reloads
        // from page 1.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showContent();
                refreshLayout.autoRefresh();
            }
        });

        loading.showContent();
        // The first load happens here through autoRefresh, which calls onRefresh, rather than by a
        // direct request.
        refreshLayout.autoRefresh();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Skips the request entirely once the last received page was marked as final.
        if (housePageBean.isLastPage()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // Asks for the page after the last one received, ten records per page, for the same
        // community.
        Params params = Params.newBuilder()
                .add("current", housePageBean.getNextPage()) //当前页
                .add("size", "10") //每页显示数量
                .add("communityId", getCommunityId)
                .build();
        getCommunityRecruitmentList(params, Data.LOAD_MORE, refreshLayout);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Always restarts at page 1 with the same page size of ten, whatever was loaded before.
        Params params = Params.newBuilder()
                .add("current", "1") //当前页
                .add("size", "10") //每页显示数量
                .add("communityId", getCommunityId)
                .build();
        getCommunityRecruitmentList(params, Data.REFRESH, refreshLayout);
    }
}
