/*
 * Shows a shopping screen: an auto-turning image banner, a grid of goods categories and a
 * two-column goods feed for one community that pages in with pull-to-refresh and load-more. Lazy
 * loading builds the views and fires two requests: one for categories and one that looks up the
 * nearest community from stored coordinates. A successful lookup stores communityId and refreshes
 * the feed. Refresh, load-more, retry and a community picked in another screen all go through
 * getGoodsList. Its callback replaces or appends homeHouseList and updates housePageBean, which
 * onLoadMore reads to choose the next page or stop.
 */
package com.obvirel.zusanjiao.fragment;

import com.obvirel.zusanjiao.config.CodeConfig;
import com.obvirel.zusanjiao.config.Data;
import com.obvirel.zusanjiao.config.UrlConfig;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.blankj.utilcode.util.SPUtils;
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
import com.obvirel.zusanjiao.activity.Release_Activity;
import com.obvirel.zusanjiao.activity.SeachCommunity_List_Activity;
import com.obvirel.zusanjiao.activity.ShowBigImageActivity;
import com.obvirel.zusanjiao.adapter.Goods_Adapter;
import com.obvirel.zusanjiao.adapter.LocalGoods_Adapter;
import com.obvirel.zusanjiao.base.BaseLazyBarFragment;
import com.obvirel.zusanjiao.fragment.home.BannerViewHolderCreator;
import com.obvirel.zusanjiao.http.SimpleCallback;
import com.obvirel.zusanjiao.mode.GoodType_Bean;
import com.obvirel.zusanjiao.mode.GoodsList_Bean;
import com.obvirel.zusanjiao.mode.GoodsList_RecordsBean;
import com.obvirel.zusanjiao.mode.NearLocation_Bean;
import com.obvirel.zusanjiao.mode.Near_Community_RecordBean;
import com.obvirel.zusanjiao.mode.PageBean;
import com.obvirel.zusanjiao.util.Tool;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class ShoppingMallFragment extends BaseLazyBarFragment implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.image_location)
    AppCompatImageView imageLocation;
    @BindView(R.id.TvcurAddress)
    TextView TvcurAddress;
    @BindView(R.id.Ll_location)
    LinearLayout LlLocation;
    @BindView(R.id.image_fabu)
    AppCompatImageView imageFabu;
    @BindView(R.id.Tvrelease)
    AppCompatTextView Tvrelease;
    @BindView(R.id.Ll_fabu)
    LinearLayout LlFabu;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.Re_list)
    RecyclerView ReList;
    @BindView(R.id.rvHomeHouse)
    RecyclerView rvHomeHouse;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created only when the category response succeeds, so the category grid has no adapter until
     * then.
     */
    LocalGoods_Adapter mLocalGoods_Adapter;
    Goods_Adapter mGoods_Adapter;
    List<GoodType_Bean> mGoodType_BeanList = new ArrayList<>();
    NearLocation_Bean mNearLocation_Bean;
    /**
     * Starts as a fresh PageBean and is replaced after each successful goods response. onLoadMore
     * reads isLastPage and getNextPage from it to decide whether to fetch and which page to ask
     * for.
     */
    private PageBean housePageBean = new PageBean();
    /**
     * Set only from a community picked in the search screen; the nearby lookup writes the label
     * directly instead.
     */
    private String communityName;
    /**
     * Stays null until the nearby-community lookup succeeds or a community is picked. Goods
     * requests use whatever value it holds when they are built; both of those reload page 1.
     */
    private String communityId;

    /**
     * Handed to Goods_Adapter at construction and then changed in place with clear and addAll,
     * each change followed by notifyDataSetChanged.
     */
    private List<GoodsList_RecordsBean> homeHouseList = new ArrayList<>();
    /**
     * Null until onLazyLoad wraps refreshLayout; the retry and error calls all go through it.
     */
    LoadingLayout loading;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_mall_old;
    }


    @Override
    public void initEvent(Bundle savedInstanceState) {

    }

    @Override
    public void onLazyLoad() {
        // Must run before initRefreshLayout, which sets the retry listener on loading and calls
        // showContent.
        loading = LoadingLayout.wrap(refreshLayout);
        initBanner();
        initRefreshLayout();
        // The category and community requests run asynchronously, so their callbacks may arrive in
        // either order relative to the first goods refresh.
        getZHOUBIAN_CATEGORY();
        getRecentlyCommunity();

        Tvrelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Release_Activity.class);
                startActivity(intent);
            }
        });

        // Opens the community search for a result; onActivityResult picks it up only when both the
        // request and result codes match.
        TvcurAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mActivity, SeachCommunity_List_Activity.class);
                startActivityForResult(intent, CodeConfig.LOCATION_COMUNITY_REQUEST_CODE);
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });


    }

    private void initBanner() {
        // Three fixed image paths under BASE_URL; the same list is shown in the banner and passed
        // to the full-screen viewer, and the cast to ArrayList holds because it is built as one.
        final List<String> datas = new ArrayList<>();
        datas.add(UrlConfig.BASE_URL + "/test/shuiguo.jpg");
        datas.add(UrlConfig.BASE_URL + "/test/mianbao.jpg");
        datas.add(UrlConfig.BASE_URL + "/test/shui.jpg");

        convenientBanner.setPages(new BannerViewHolderCreator(getContext()), datas)
                .setCanLoop(true)
                .startTurning(3000);
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {


            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), ShowBigImageActivity.class);
                intent.putStringArrayListExtra("photos", (ArrayList<String>) datas);
                // The clicked banner index lets the viewer open on the same image out of the
                // three.
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true) // 状态栏黑色字体
                .init();
    }

    private void initRefreshLayout() {

        mGoods_Adapter = new Goods_Adapter(getActivity(), homeHouseList);
        // Two vertical columns; GAP_HANDLING_NONE keeps the layout from moving items to fill gaps
        // between columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvHomeHouse.setLayoutManager(layoutManager);
        rvHomeHouse.setHasFixedSize(true);
        rvHomeHouse.setAdapter(mGoods_Adapter);

        // Category grid with five columns; its adapter is attached later by getZHOUBIAN_CATEGORY.
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 5);

        ReList.setLayoutManager(layoutManager1);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        //error界面重试处理
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the error view before the new refresh so the spinner and list can be seen
                // again.
                loading.showContent();
                refreshLayout.autoRefresh();

            }
        });
        loading.showContent();
        // Starts the first refresh, which calls onRefresh while communityId may still be null if
        // the community lookup has not yet answered.
        refreshLayout.autoRefresh();


    }




    private void getZHOUBIAN_CATEGORY() {

        //周边商品分类
        Kalle.get(UrlConfig.ZHOUBIAN_CATEGORY)
                .setHeader("USER_TYPE", "1")
                .tag(this)
                .perform(new SimpleCallback<List<GoodType_Bean>>(getActivity()) {
                    @Override
                    public void onResponse(SimpleResponse<List<GoodType_Bean>, String> response) {
                        if (response.isSucceed()) {
                            mGoodType_BeanList = response.succeed();
                            mLocalGoods_Adapter = new LocalGoods_Adapter(getActivity(), mGoodType_BeanList);
                            ReList.setAdapter(mLocalGoods_Adapter);


                        } else {
                            showLog("周边分类列表===failed==》》" + response.failed());
                        }


                    }
                });


    }

    /**
     * Fetches one page of goods and, by type, either replaces (REFRESH) or appends to (LOAD_MORE)
     * homeHouseList. The refreshLayout parameter, not the field, is the one finished in the
     * callback. On failure the spinner is finished with false, and the error view appears only if
     * nothing is listed yet, so a failed load-more keeps the items already shown.
     */
    private void getGoodsList(Params params, int type, RefreshLayout refreshLayout) {


        Kalle.get(UrlConfig.GOODS_LIST)
                .setHeader("USER_TYPE", "1")
                .setParams(params)
                .tag(this)
                .perform(new SimpleCallback<GoodsList_Bean>(getActivity()) {
                    @Override
                    public void onResponse(SimpleResponse<GoodsList_Bean, String> response) {
                        if (response.isSucceed()) {
                            GoodsList_Bean goodsList_Bean = response.succeed();
                            showLog("周边列表======succeed=====》》" + goodsList_Bean.toString());


                            //成功
                            if (type == Data.REFRESH) {
                                // Goods for a picked community after an empty one hide the error
                                // view again.
                                loading.showContent();
                                housePageBean = goodsList_Bean.getPage();
                                homeHouseList.clear();
                                homeHouseList.addAll(goodsList_Bean.getRecords());
                                mGoods_Adapter.notifyDataSetChanged();
                                refreshLayout.finishRefresh();
                                // After a refresh that returns zero records the list is empty and
                                // the error view replaces it, with a retry that refreshes again.
                                if (homeHouseList == null || homeHouseList.size() == 0) {
                                    loading.showError();
                                    loading.setErrorText("没有加载到数据");
                                    loading.setRetryText("点击重试");
                                }


                            } else if (type == Data.LOAD_MORE) {
                                housePageBean = goodsList_Bean.getPage();
                                homeHouseList.addAll(goodsList_Bean.getRecords());
                                mGoods_Adapter.notifyDataSetChanged();
                                // A last page stops further load-more at once; otherwise the next
                                // pull calls onLoadMore, which reads this same page object.
                                if (housePageBean.isLastPage()) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            }

                        } else {
                            //失败
                            if (type == Data.REFRESH) {
                                refreshLayout.finishRefresh(false);
                            } else if (type == Data.LOAD_MORE) {
                                refreshLayout.finishLoadMore(false);
                            }

                            // A failure when items are already shown leaves them on screen with
                            // only the spinner stopped.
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
     * Always asks for page 1 with 10 items for the current communityId; the response replaces the
     * whole list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getGoodsList(Params.newBuilder()
                .add("current", "1")//当前页码
                .add("communityId", communityId)//社区id
                .add("size", "10")//每页大小
                .build(), Data.REFRESH, refreshLayout);

    }

    /**
     * Answers without a request when the stored page says it is the last; otherwise it asks for
     * the page number that housePageBean.getNextPage returns, with the same size of 10. Until the
     * first response, housePageBean is the fresh PageBean set at declaration.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (housePageBean.isLastPage()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        } else {

            getGoodsList(Params.newBuilder()
                    .add("current", housePageBean.getNextPage())//当前页码
                    .add("communityId", communityId)//社区id
                    .add("size", "10")
                    .build(), Data.LOAD_MORE, refreshLayout);
        }
    }

    private void getRecentlyCommunity() {
        // Reads the coordinates saved under Latitude and Longitude in the Area_SP preferences file
        // and sends them as lat and lng.
        SPUtils spUtils = SPUtils.getInstance("Area_SP");
        //根据经纬度获取社区信息
        Kalle.get(UrlConfig.recentlyCommunity)
                .setHeader("USER_TYPE", "1")
                .param("lat", spUtils.getString("Latitude"))
                .param("lng", spUtils.getString("Longitude"))
                .tag(this)
                .perform(new SimpleCallback<NearLocation_Bean>(getActivity()) {
                    @Override
                    public void onResponse(SimpleResponse<NearLocation_Bean, String> response) {
                        if (response.isSucceed()) {
                            mNearLocation_Bean = new NearLocation_Bean();
                            mNearLocation_Bean = response.succeed();
                            Logger.d("根据经纬度获取社区信息======》》" + String.valueOf(response.succeed()));
                            // The address label keeps its previous text when Tool.isNullString
                            // flags the returned name.
                            if (!Tool.isNullString(mNearLocation_Bean.getName()))
                                TvcurAddress.setText(mNearLocation_Bean.getName());
                            // Concatenating with an empty string turns whatever getCommunityId
                            // returns into the String sent as the communityId parameter.
                            communityId = mNearLocation_Bean.getCommunityId() + "";
                            // Goods asked for before the id arrived are every community's, so
                            // page 1 is asked for again for this one.
                            onRefresh(refreshLayout);
                        } else {

                            // On failure communityId stays as it was, so the feed keeps whatever
                            // the earlier refresh loaded.
                            showToast("获取物管信息失败");
                        }


                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result carries the picked community as a Parcelable under the key CityBean.
        if (requestCode == CodeConfig.LOCATION_COMUNITY_REQUEST_CODE && resultCode == CodeConfig.LOCATION_COMUNITY_RESULT_CODE) {
            Near_Community_RecordBean mNear_Community_RecordBean = data.getParcelableExtra("CityBean");
            communityId = mNear_Community_RecordBean.getCommunityId() + "";
            communityName = mNear_Community_RecordBean.getName();
            TvcurAddress.setText(communityName);

            // Loads page 1 for the new community directly as a REFRESH, passing the field
            // refreshLayout so the callback finishes that layout.
            getGoodsList(Params.newBuilder()
                    .add("current", "1")//当前页码
                    .add("size", "10")//每页大小
                    .add("communityId", communityId)//社区id
                    .build(), Data.REFRESH, this.refreshLayout);


        }
    }
}
