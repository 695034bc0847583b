/*
 * Shows a paged list of news records for one county and lets the user switch county through an
 * area picker. onLazyLoad wraps the refresh layout in a LoadingLayout, attaches the adapter and
 * starts an automatic refresh, then loads the area data and builds the picker. onRefresh,
 * onLoadMore and the picker callback all go through getInformationList, which requests ten records
 * per page and either replaces or appends to homeHouseList. The page object from the latest
 * successful response decides whether more pages can be requested, and countyId is sent with every
 * request.
 */
package com.obvirel.zusanjiao.fragment;

import com.obvirel.zusanjiao.config.Data;
import com.obvirel.zusanjiao.config.UrlConfig;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.Params;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.adapter.Information_Adapter;
import com.obvirel.zusanjiao.addressTool.AddressBean;
import com.obvirel.zusanjiao.addressTool.AreaPickerView;
import com.obvirel.zusanjiao.addressTool.GsonU;
import com.obvirel.zusanjiao.base.BaseLazyBarFragment;
import com.obvirel.zusanjiao.http.SimpleCallback;
import com.obvirel.zusanjiao.mode.InformationBean;
import com.obvirel.zusanjiao.mode.Information_RecordsBean;
import com.obvirel.zusanjiao.mode.PageBean;
import com.obvirel.zusanjiao.util.LocationUtils;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;
import com.obvirel.zusanjiao.util.Tool;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseLazyBarFragment implements OnRefreshListener, OnLoadMoreListener, AMapLocationListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tvCityName)
    TextView tvCityName;
    @BindView(R.id.image_location)
    AppCompatImageView imageLocation;
    @BindView(R.id.Ll_location)
    LinearLayout LlLocation;
    public String getCommunityId = "";
    Information_Adapter mInformation_Adapter;
    /**
     * Replaced by the page object of each successful response; onLoadMore reads isLastPage and
     * getNextPage from it to decide whether and which page to ask for next.
     */
    private PageBean housePageBean = new PageBean();
    /**
     * Handed to the adapter once in initRefreshLayout and afterwards only cleared and appended to,
     * never reassigned, with notifyDataSetChanged after each change.
     */
    private List<Information_RecordsBean> homeHouseList = new ArrayList<>();
    LoadingLayout loadingLayout;
    private List<AddressBean> addressBeans;
    private AreaPickerView areaPickerView;
    /**
     * Sent as the countyId parameter of every list request; it keeps this default until the picker
     * callback overwrites it with the chosen area's disId.
     */
    public String countyId = "441904";
    /**
     * Last selection from the area picker, null until the first pick; passed back to setSelect so
     * the picker reopens on that choice.
     */
    private int[] index;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private boolean isStartLocation = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information_list;
    }

    @Override
    public void initEvent(Bundle savedInstanceState) {
    }

    @Override
    public void onLazyLoad() {
        // Must run before initRefreshLayout, which sets the retry listener on loadingLayout and
        // calls showContent on it; getInformationList also relies on it being set.
        loadingLayout = LoadingLayout.wrap(mRefreshLayout);
        initRefreshLayout();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getAddressData();
            }
        });
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // A new listener is set on every resume, replacing the previous one. Clicks do nothing
        // until the area list has loaded with at least one entry, and the picker exists whenever
        // that list is non-empty because getAddress builds it right after filling the list.
        LlLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Tool.isNullList(addressBeans)) {
                    areaPickerView.setSelect(index);
                    areaPickerView.show();
                }
            }
        });
    }

    /**
     * 请求资讯列表方法
     *
     * @param params 传入参数
     * @param type   //操作类型，0刷新，1加载
     */
    private void getInformationList(Params params, int type, RefreshLayout refreshLayout) {
        // Clears any error overlay from an earlier failure before the new request is sent.
        loadingLayout.showContent();
        // The Authorization header joins the stored token type and access token with a space; the
        // request is tagged with this fragment.
        Kalle.get(UrlConfig.INFORMATIONLIST)
                .setHeader("USER_TYPE", "1")
                .setHeader("Authorization", SharedPreferenceTool.getToken_type() + " " + SharedPreferenceTool.getAccess_token())
                .params(params)
                .tag(this)
                .perform(new SimpleCallback<InformationBean>(getActivity()) {
                    @Override
                    public void onResponse(SimpleResponse<InformationBean, String> response) {
                        if (response.isSucceed()) {
                            InformationBean bean = response.succeed();
                            // Refresh replaces the whole list with the first page; the error view
                            // appears only if that page has no records, so an empty county shows
                            // the no-data message.
                            if (type == Data.REFRESH) {//操作类型，0刷新，1加载
                                housePageBean = bean.getPage();
                                homeHouseList.clear();
                                homeHouseList.addAll(bean.getRecords());
                                mInformation_Adapter.notifyDataSetChanged();
                                showLog("资讯列表================》》" + homeHouseList.size());
                                refreshLayout.finishRefresh();
                                if (homeHouseList == null || homeHouseList.size() == 0) {
                                    loadingLayout.showError();
                                    loadingLayout.setErrorText("没有加载到数据");
                                    loadingLayout.setRetryText("点击重试");
                                }
                            } else if (type == Data.LOAD_MORE) {
                                housePageBean = bean.getPage();
                                homeHouseList.addAll(bean.getRecords());
                                mInformation_Adapter.notifyDataSetChanged();
                                if (housePageBean.isLastPage()) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                        } else {
                            // On failure the matching animation ends with false and the current
                            // list is kept. For example, if loading page 3 fails while 20 records
                            // are shown, they stay on screen and no error view appears; the
                            // network error view appears only when the list is empty.
                            if (type == Data.REFRESH) {
                                refreshLayout.finishRefresh(false);
                            } else if (type == Data.LOAD_MORE) {
                                refreshLayout.finishLoadMore(false);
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

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text for this fragment's light top area.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    private void initRefreshLayout() {
        // The adapter is built on homeHouseList, so later changes to that list are shown through
        // notifyDataSetChanged.
        mInformation_Adapter = new Information_Adapter(getActivity(), homeHouseList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mInformation_Adapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Retry hides the error view and triggers autoRefresh, which calls onRefresh and requests
        // page 1 again.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                loadingLayout.showContent();
                mRefreshLayout.autoRefresh();
            }
        });
        loadingLayout.showContent();
        // autoRefresh calls onRefresh, which makes the first request for the current countyId.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // If the last response was already the last page, no request is made and the footer shows
        // no more data.
        if (housePageBean.isLastPage()) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // Asks for the page number that the stored page object gives as next, ten records at a
            // time, for the current county.
            getInformationList(Params.newBuilder()
                    .add("countyId", countyId)
                    .add("current", housePageBean.getNextPage())
                    .add("size", "10").build(), Data.LOAD_MORE, refreshLayout);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts from page 1 with a page size of 10.
        getInformationList(Params.newBuilder()
                .add("countyId", countyId)
                .add("current", "1")
                .add("size", "10").build(), Data.REFRESH, refreshLayout);
    }

    private void getAddressData() {
        // Reset to an empty list first, so location clicks stay ignored if loading the area data
        // fails.
        addressBeans = new ArrayList<>();
        List<AddressBean> listX = GsonU.getJsonData(getActivity());
        // With no area data a toast is shown and the picker is never built.
        if (Tool.isNullList(listX)) {
            Tool.toastShow(getActivity(), "获取地址失败");
        } else {
            showLog("listX:e=== " + listX.size());
            addressBeans.clear();
            addressBeans.addAll(listX);
            showLog("省:e=== " + addressBeans.size());
            getAddress();
        }
    }

    private void getAddress() {
        if (!Tool.isNullList(addressBeans)) {
            showLog("地域=====================》》" + addressBeans.size());
            areaPickerView = new AreaPickerView(getActivity(), R.style.Dialog, addressBeans);
            areaPickerView.oldProvinceSelected = -1;
            areaPickerView.oldCitySelected = -1;
            areaPickerView.oldAreaSelected = -1;
            // Each pick stores the selection, resets the no-more-data state and reloads page 1 for
            // the new county into the same list.
            areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
                @Override
                public void callback(int... index) {
                    MessageFragment.this.index = index;
                    // A reload here is no pull-to-refresh, so the old county's "no more data" is cleared by hand.
                    mRefreshLayout.resetNoMoreData();
                    // A three-level selection uses the third-level area; any other length uses the
                    // second level. For example, index {2, 0, 5} takes item 2, its child 0 and
                    // that child's child 5, and shows that name and sends its disId.
                    if (index.length == 3) {
                        tvCityName.setText(addressBeans.get(index[0]).getChildren().get(index[1]).getChildren().get(index[2]).getName());
                        countyId = addressBeans.get(index[0]).getChildren().get(index[1]).getChildren().get(index[2]).getDisId();
                        Params params = Params.newBuilder()
                                .add("countyId", countyId)
                                .add("current", "1")
                                .add("size", "10").build();
                        // Passing mRefreshLayout lets the response end the refresh state and
                        // update the footer just as a pull-to-refresh would.
                        getInformationList(params, Data.REFRESH, mRefreshLayout);
                    } else {
                        tvCityName.setText(addressBeans.get(index[0]).getChildren().get(index[1]).getName());
                        countyId = addressBeans.get(index[0]).getChildren().get(index[1]).getDisId();
                        Params params = Params.newBuilder()
                                .add("countyId", countyId)
                                .add("current", "1")
                                .add("size", "10").build();
                        getInformationList(params, Data.REFRESH, mRefreshLayout);
                    }
                }
            });
        }
    }

    private void initLocation() {
        Log.i("yk", "LocationUtils.isGpsEnabled()=" + LocationUtils.isGpsEnabled() + "LocationUtils.isLocationEnabled()  =" + LocationUtils.isLocationEnabled());
        if (LocationUtils.isGpsEnabled()) {
            getLoction();
        } else {
            new XPopup.Builder(getActivity()).asConfirm("", "打开定位服务来获取附近的资讯", "取消", "开启定位",
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            LocationUtils.openGpsSettings();
                            isStartLocation = true;
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                        }
                    }, false)
                    .show();
        }
    }

    private void getLoction() {
        mlocationClient = new AMapLocationClient(getActivity());
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (null != location) {
            if (location.getErrorCode() == 0) {
                String city = location.getCity();
                showLog("==========》》" + location.getCity());
                showLog("==========》》" + location.getStreet());
                showLog("==========》》" + location.getDescription());
                showLog("==========》》" + location.toString());
                showLog("=====getDistrict=====》》" + location.getDistrict());
                StringUtils.isEmpty(city);
                mlocationClient.stopLocation();//停止定位
            } else {
                //定位失败
                Logger.d("AmapError", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location client exists only once a location request has been started, so it may
        // still be null here.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }
}
