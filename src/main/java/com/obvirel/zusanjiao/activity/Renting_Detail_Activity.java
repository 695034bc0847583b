/*
 * Shows the detail screen for one rental listing, identified by the "housId" intent extra.
 * initView sends three independent GET requests: the listing's details, its furniture, and nearby
 * listings. The details response is stored in houseDetailBean, and the banner, price, labels, map,
 * collect toggle and share all read it; collect and share clicks do nothing until it has arrived.
 * Scrolling fades the toolbar from transparent to white and swaps its icons at the halfway point.
 * Sharing downloads the first image and compresses it in stages until it fits the size limit,
 * falling back to a share with no image; every share path ends in share(), which closes the
 * loading dialog.
 */
package com.obvirel.zusanjiao.activity;

import com.obvirel.zusanjiao.config.UrlConfig;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.hutool.core.util.IdUtil;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.Params;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.adapter.HouseFurnitureAdapter;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.fragment.home.BannerViewHolderCreator;
import com.obvirel.zusanjiao.fragment.home.adapter.HomeHouseAdapter;
import com.obvirel.zusanjiao.http.DialogCallback;
import com.obvirel.zusanjiao.http.SimpleCallback;
import com.obvirel.zusanjiao.mode.FurnitureBean;
import com.obvirel.zusanjiao.mode.HouseDetailBean;
import com.obvirel.zusanjiao.mode.HouseRecordsBean;
import com.obvirel.zusanjiao.mode.RentHouseBean;
import com.obvirel.zusanjiao.util.GlideUtil;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;
import com.obvirel.zusanjiao.util.Tool;
import com.obvirel.zusanjiao.widget.MyNestedScrollView;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The activity itself is the click handler for its buttons, the scroll listener of the custom
 * scroll view and the item listener of the nearby-listing adapter.
 */
public class Renting_Detail_Activity extends BaseActivity implements View.OnClickListener, MyNestedScrollView.OnScrollChangedListener, OnItemClickListener {
    @BindView(R.id.Tv_title)
    AppCompatTextView TvTitle;
    @BindView(R.id.tvHouseType)
    TextView tvHouseType;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvFloorNumber)
    TextView tvFloorNumber;
    @BindView(R.id.tvElectricityPirce)
    TextView tvElectricityPirce;
    @BindView(R.id.tvWaterPirce)
    TextView tvWaterPirce;
    @BindView(R.id.tvNatgasPirce)
    TextView tvNatgasPirce;
    @BindView(R.id.tvNotes)
    TextView tvNotes;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.Tv_name)
    AppCompatTextView TvName;
    @BindView(R.id.Tv_update)
    AppCompatTextView TvUpdate;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDistance)
    AppCompatTextView tvDistance;
    @BindView(R.id.tvNatural)
    TextView tvNatural;
    @BindView(R.id.tvWifi)
    TextView tvWifi;
    @BindView(R.id.tvBalcony)
    TextView tvBalcony;
    @BindView(R.id.tvElevator)
    TextView tvElevator;
    @BindView(R.id.Ll_share)
    LinearLayout LlShare;
    @BindView(R.id.Ll_collect)
    LinearLayout LlCollect;
    @BindView(R.id.Ll_browse)
    LinearLayout LlBrowse;
    @BindView(R.id.img_share)
    AppCompatImageView imgShare;
    @BindView(R.id.img_collect)
    AppCompatImageView imgCollect;
    @BindView(R.id.img_browse)
    AppCompatImageView imgBrowse;
    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.tvCurrentPage)
    TextView tvCurrentPage;
    @BindView(R.id.tvTotalPage)
    TextView tvTotalPage;
    @BindView(R.id.layoutIndicator)
    LinearLayout layoutIndicator;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.Tv_communityName)
    AppCompatTextView TvCommunityName;
    @BindView(R.id.tvDayAndMonth)
    AppCompatTextView tvDayAndMonth;
    @BindView(R.id.tvYear)
    AppCompatTextView tvYear;
    /**
     * Grid of the furniture returned by getFurnitureData.
     */
    @BindView(R.id.Recy_household)
    RecyclerView RecyHousehold;
    /**
     * Vertical list of nearby listings filled by getHouseMessage; tapping one opens another copy
     * of this screen.
     */
    @BindView(R.id.Recy_Housingstock)
    RecyclerView RecyHousingstock;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    @BindView(R.id.tvLandlordName)
    TextView tvLandlordName;
    @BindView(R.id.tvBrowseNum)
    TextView tvBrowseNum;
    @BindView(R.id.layoutOne)
    LinearLayout layoutOne;
    @BindView(R.id.layoutTwo)
    LinearLayout layoutTwo;
    @BindView(R.id.tvDayAndMonthTitle)
    AppCompatTextView tvDayAndMonthTitle;
    @BindView(R.id.tvYearTitle)
    AppCompatTextView tvYearTitle;
    @BindView(R.id.tsv)
    MyNestedScrollView tsv;
    @BindView(R.id.layoutToolbar)
    RelativeLayout layoutToolbar;
    @BindView(R.id.layoutLandlordPhone)
    LinearLayout layoutLandlordPhone;
    @BindView(R.id.layoutCommunityPhone)
    LinearLayout layoutCommunityPhone;
    @BindView(R.id.Ll_back)
    LinearLayout LlBack;
    /**
     * A MapView needs the activity's lifecycle calls forwarded to it, which the overrides below
     * do.
     */
    @BindView(R.id.mapView)
    MapView mapview;
    private HouseFurnitureAdapter houseFurnitureAdapter;
    private HomeHouseAdapter homeHouseAdapter;
    /**
     * These three pixel heights are set once in initHeader and fix the scroll range over which
     * onScrollChanged fades the toolbar.
     */
    private float headerHeight;
    private float minHeaderHeight;
    private float statusBarHeight;
    private String houseId;
    /**
     * Stays null until the details request succeeds; the collect, share and scroll handlers check
     * it before use.
     */
    private HouseDetailBean houseDetailBean;
    /**
     * initPermission checks only the first four entries, but when any of them is missing it
     * requests the whole array.
     */
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};
    private Marker locationMarker;
    private AMap mAMap;
    /**
     * Backing list given to homeHouseAdapter; onItemClick looks up the tapped listing's id in it
     * by position.
     */
    private List<HouseRecordsBean> houseRecordsBeans = new ArrayList<>();
    //允许分享的微信分享图片最大大小是32K
    private long shareMaxSize = 32 * 1000;
    private int maxWidth = 200;//压缩固定最大宽
    private int maxHeight = 200;//压缩固定最大高
    /**
     * Mutable: sharePress resets it to 85 and each shareCompress pass lowers it by 10.
     */
    private int quality = 85;//压缩质量值


    /**
     * The saved state is passed to the map view after super.onCreate, so the bound mapview field
     * must already be set at that point.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapview.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_renting_detail);
    }

    @Override
    protected void initView() {
        layoutIndicator.setVisibility(View.GONE);
        houseId = getIntent().getStringExtra("housId");
        initHeader();
        initRecView();
        if (StringUtils.isEmpty(houseId)) {
            showToast("没有房源ID");
            return;
        }
        Params.Builder build = Params.newBuilder();
        build.add("housId", houseId);
        // A user id is sent only when the user is logged in; getExitLogin returning true means
        // logged out, as DO_COLLECT also assumes.
        if (!SharedPreferenceTool.getExitLogin()) {
            build.add("userId", SharedPreferenceTool.getuserId());
        }
        // The coordinates are kept as strings in the "Area_SP" store and are sent unparsed to both
        // the details and nearby requests.
        SPUtils area_sp = SPUtils.getInstance("Area_SP");
        String Latitude = area_sp.getString("Latitude");
        String longitude = area_sp.getString("Longitude");
        build.add("lat", Latitude);
        build.add("lng", longitude);
        // The three requests are independent, so their callbacks can run in any order; only the
        // details callback sets houseDetailBean.
        getHouseData(build.build());
        getFurnitureData();
        getHouseMessage(Latitude, longitude);
    }

    /**
     * Starts the toolbar fully transparent and records the header, action bar and status bar
     * heights in pixels for onScrollChanged.
     */
    private void initHeader() {
        layoutToolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));//0-255  0完全透明
        //获取HeaderView 高度
        headerHeight = getResources().getDimension(R.dimen.dp_220);

        //获取Toolbar高度
        minHeaderHeight = BarUtils.getActionBarHeight();
        //获取状态栏高度
        statusBarHeight = BarUtils.getStatusBarHeight();
    }

    @Override
    protected void initListener() {
        // A method reference to this activity's own onClick, so the back button goes through the
        // same switch as the other views.
        ivBack.setOnClickListener(this::onClick);
        tsv.setOnScrollChangedListener(this);
        layoutLandlordPhone.setOnClickListener(this);
        layoutCommunityPhone.setOnClickListener(this);
        imgCollect.setOnClickListener(this);
        LlShare.setOnClickListener(this);
    }

    /**
     * Building the popup also shows it: the constructor inflates the layout, starts the fade and
     * slide-in animations, and shows it at the bottom of the view it is given. A non-null
     * background together with outside-touchable lets a tap outside close it.
     */
    public class PopupWindowsShare extends PopupWindow {
        public PopupWindowsShare(Context context, View v) {
            super(context);
            final View view = View.inflate(context, R.layout.item_share_popupwindows, null);
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.xyh_fade_ins));
            LinearLayout ll_pop = view.findViewById(R.id.ll_popup);
            ll_pop.startAnimation(AnimationUtils.loadAnimation(context, R.anim.xyh_push_bottom_in_2));
            setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(v, Gravity.BOTTOM, 0, 0);
            update();
            // The button handlers are attached after showing; each one closes the popup before
            // acting.
            LinearLayout Ll_share_wechat = view.findViewById(R.id.Ll_share_wechat);
            LinearLayout Ll_share_circle = view.findViewById(R.id.Ll_share_circle);
            Button cancel = view.findViewById(R.id.item_popupwindows_cancel);
            Ll_share_wechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // The friend share sends the first listing image if there is one, so it goes
                    // through download and compression. The other share sends no image.
                    if (Tool.isNullList(houseDetailBean.getHousImgs())) {
                        share("");
                    } else {
                        String url = houseDetailBean.getHousImgs().get(0);
                        getLubanUrl(url);
                    }
                }
            });
            Ll_share_circle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    Tool.shareUrlCricle(1, Renting_Detail_Activity.this, houseDetailBean.getTitle(), houseDetailBean.getTitle());
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(layoutToolbar)
                .init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_collect:
                // Until the details have loaded the collect state, and what it toggles, is unknown.
                if (houseDetailBean != null) {
                    DO_COLLECT(houseId + "");
                }
                break;
            case R.id.Ll_share:
                // The instance is not kept because construction already shows the popup. Both
                // shares read the loaded details, so it opens only once they are there.
                if (houseDetailBean != null) {
                    new PopupWindowsShare(this, LlShare);
                }
                break;
            case R.id.layoutLandlordPhone:
                // The number is the view tag that getHouseData sets from the loaded details.
                PhoneUtils.dial((String) layoutLandlordPhone.getTag());
                break;
            case R.id.layoutCommunityPhone:
                PhoneUtils.dial((String) layoutCommunityPhone.getTag());
                break;
            case R.id.iv_back:
                finishActivity();
                break;
        }
    }

    /**
     * Opacity follows the scroll position linearly across totalDistance. For example, with a 660
     * px header, a 168 px action bar and a 72 px status bar, totalDistance is 420; a scroll of 210
     * gives scale 0.5, alpha 127.5, cast to 127; any scroll past 420 gives full white. The icons
     * switch at half of that range, 210 here. Up to and including that point they are white on the
     * see-through bar, and dark past it. The collect icon shows the star in both states when the
     * listing is collected.
     */
    @Override
    public void onScrollChanged(NestedScrollView scrollView, int l, int t, int oldl, int oldt) {
        //滚动的距离
        float scrollDistance = scrollView.getScrollY();

        //变换的范围总高度
        float totalDistance = headerHeight - minHeaderHeight - statusBarHeight;

        //设置Toolbar透明度
        if (scrollDistance <= totalDistance) {
            float scale = scrollDistance / totalDistance;
            float alpha = scale * 255;
            layoutToolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            layoutToolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }

        //Toolbar 图标及文字逻辑处理
        if (scrollDistance <= totalDistance / 2) {
            tvTitle.setVisibility(View.INVISIBLE);
            ivBack.setImageResource(R.mipmap.white_back_icon);
            imgShare.setImageResource(R.mipmap.white_share);
            imgCollect.setImageResource(houseDetailBean != null && "1".equals(houseDetailBean.getCollectWhether()) ? R.mipmap.collect_star : R.mipmap.collect_icon);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            ivBack.setImageResource(R.mipmap.return_icon);
            imgShare.setImageResource(R.mipmap.black_share);
            imgCollect.setImageResource(houseDetailBean != null && "1".equals(houseDetailBean.getCollectWhether()) ? R.mipmap.collect_star : R.mipmap.black_collect);
        }
    }

    private void initBanner(final List<String> imageUrls) {
        // With no images the indicator stays hidden, as initView left it.
        if (imageUrls == null) {
            return;
        }
        if (imageUrls.size() == 0) {
            return;
        }
        layoutIndicator.setVisibility(View.VISIBLE);
        //初始化页标
        tvCurrentPage.setText(String.valueOf(1));
        tvTotalPage.setText(String.valueOf(imageUrls.size()));
        //开始设置数据
        convenientBanner.setPages(new BannerViewHolderCreator(this), imageUrls)
                //允许循环滚动
                .setCanLoop(true)
                //开启自动切换并设置切换时间间隔
                .startTurning(3000)
                //监听翻页事件
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    }

                    @Override
                    public void onPageSelected(int index) {
                        //设置页标
                        tvCurrentPage.setText(String.valueOf(index + 1));
                    }
                });
        // The viewer receives the whole image list and the tapped position, so it opens on the
        // same picture.
        convenientBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(Renting_Detail_Activity.this, ShowBigImageActivity.class);
                intent.putStringArrayListExtra("photos", (ArrayList<String>) imageUrls);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    public void initRecView() {
        // Five furniture icons fit in each grid row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        RecyHousehold.setLayoutManager(layoutManager);
        houseFurnitureAdapter = new HouseFurnitureAdapter(R.layout.item_img_household);
        RecyHousehold.setAdapter(houseFurnitureAdapter);
        homeHouseAdapter = new HomeHouseAdapter(R.layout.item_home_house, houseRecordsBeans);
        homeHouseAdapter.setOnItemClickListener(this);
        // Stops the nested list from taking focus in touch mode.
        RecyHousingstock.setFocusableInTouchMode(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RecyHousingstock.setLayoutManager(linearLayoutManager);
        RecyHousingstock.setAdapter(homeHouseAdapter);
    }

    /**
     * The map and its marker are created only on the first call, when mAMap is null. Each call
     * centres the camera on the given point at zoom level 14. Scroll and zoom gestures and
     * on-screen controls are turned off, so the map stays a fixed preview inside the scrolling
     * page.
     */
    private void initMap(double lat, double lon) {
        LatLonPoint latLonPoint = new LatLonPoint(lat, lon);
        if (mAMap == null) {
            mAMap = mapview.getMap();
            locationMarker = mAMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.location_icon)))
                    .position(new LatLng(latLonPoint.getLatitude(),
                            latLonPoint.getLongitude())));
        }
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()), 14));

        UiSettings mUiSettings = mAMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setScaleControlsEnabled(false);
        mUiSettings.setLogoPosition(-20);
        mUiSettings.setScrollGesturesEnabled(false);
        mUiSettings.setZoomGesturesEnabled(false);
    }


    /**
     * onResume, onPause, onSaveInstanceState and onDestroy each pass the matching event to the map
     * view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Before super: BaseActivity's onDestroy unbinds and clears mapview.
        mapview.onDestroy();
        super.onDestroy();
    }

    /**
     * android 6.0 以上需要动态申请权限
     */
    private void initPermission() {
        //API level 23 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查权限是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
            int permission1 = ContextCompat.checkSelfPermission(getApplicationContext(),
                    permissions[0]);
            int permission2 = ContextCompat.checkSelfPermission(getApplicationContext(),
                    permissions[1]);
            int permission3 = ContextCompat.checkSelfPermission(getApplicationContext(),
                    permissions[2]);
            int permission4 = ContextCompat.checkSelfPermission(getApplicationContext(),
                    permissions[3]);
            if (permission1 != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED || permission3 != PackageManager.PERMISSION_GRANTED || permission4 != PackageManager.PERMISSION_GRANTED) {
                //有权限未授权时申请权限
                ActivityCompat.requestPermissions(this,
                        permissions,
                        321);
            }
        }
    }

    /**
     * The result is stored in houseDetailBean before any view is filled, because initBanner,
     * initLeaseType and initLabelData read the field rather than taking a parameter.
     */
    private void getHouseData(Params params) {
        Kalle.get(UrlConfig.HOUSE_DETAIL).setHeader("USER_TYPE", "1").params(params).tag(this).perform(new DialogCallback<HouseDetailBean>(this) {
            @Override
            public void onResponse(SimpleResponse<HouseDetailBean, String> response) {
                if (response.isSucceed()) {
                    houseDetailBean = response.succeed();
                    initBanner(houseDetailBean.getHousImgs());
                    initLeaseType();
                    // Joins the formatted create time and the distance, for example a distance of
                    // 1.5 gives "… | 1.5km".
                    tvDistance.setText(new StringBuilder(houseDetailBean.getCreateTimeFormat()).append(" | ").append(houseDetailBean.getDistance()).append("km").toString());
                    initLabelData();
                    TvTitle.setText(houseDetailBean.getTitle());
                    // Bedroom and living-room counts, for example 2 and 1 give "2房1厅".
                    tvHouseType.setText(houseDetailBean.getBedchamber() + "房" + houseDetailBean.getDrawing() + "厅");
                    tvArea.setText(houseDetailBean.getArea() + "㎡");
                    tvFloorNumber.setText(houseDetailBean.getFloorNumber() + "层");
                    tvElectricityPirce.setText(houseDetailBean.getElectricityPirce() + "元/度");
                    tvWaterPirce.setText(houseDetailBean.getWaterPirce() + "元/方");
                    tvNatgasPirce.setText(houseDetailBean.getNatgasPirce() + "元/立方");
                    tvNotes.setText("备注：" + houseDetailBean.getNotes());
                    TvUpdate.setText(houseDetailBean.getHousAddress());
                    tvHouseName.setText(houseDetailBean.getCommunityName() + houseDetailBean.getHousName());
                    /**
                     * 头像
                     */
                    Glide.with(Renting_Detail_Activity.this).load(houseDetailBean.getAvatar()).apply(GlideUtil.OPTIONS).into(imgHead);
                    TvName.setText(houseDetailBean.getNickname());
                    // The phone numbers are stored as view tags so onClick can dial them later
                    // without going back to the bean.
                    layoutLandlordPhone.setTag(houseDetailBean.getLandlordPhone());
                    layoutCommunityPhone.setTag(houseDetailBean.getCommunityPhone());
                    // A missing or empty browse count is shown as "0".
                    if (StringUtils.isEmpty(houseDetailBean.getBrowseNum())) {
                        tvBrowseNum.setText("0");
                    } else {
                        tvBrowseNum.setText(houseDetailBean.getBrowseNum());
                    }
                    SPUtils area_sp = SPUtils.getInstance("Area_SP");
                    // Prefixes the community name with the city saved in "Area_SP".
                    TvCommunityName.setText(String.format("%s%s物业管理中心", area_sp.getString("CityName"), houseDetailBean.getCommunityName()));
                    tvLandlordName.setText(houseDetailBean.getLandlordName());
                    // Only the collected state is drawn here; otherwise the icon keeps whatever it
                    // had before.
                    if ("1".equals(houseDetailBean.getCollectWhether())) {
                        Glide.with(Renting_Detail_Activity.this).load(R.mipmap.collect_star).apply(GlideUtil.OPTIONS).into(imgCollect);
                    }
                    // The map is centred last, using the listing's own coordinates rather than the
                    // user's saved location.
                    initMap(houseDetailBean.getLat(), houseDetailBean.getLng());
                } else {
                    showToast(response.failed());
                    showLog(response.failed());
                }
            }
        });
    }


    private void getFurnitureData() {
        // The listing id is appended to the path instead of sent as a parameter; initView makes
        // sure it is not empty before this runs.
        Kalle.get(UrlConfig.HOUSE_JIAJU_DETAIL + houseId).setHeader("USER_TYPE", "1").tag(this).perform(new DialogCallback<List<FurnitureBean>>(this) {
            @Override
            public void onResponse(SimpleResponse<List<FurnitureBean>, String> response) {
                if (response.isSucceed()) {
                    houseFurnitureAdapter.setList(response.succeed());
                } else {
                    showToast(response.failed());
                    showLog(response.failed());
                }
            }
        });
    }

    private void initLabelData() {
        // Gas is compared as an int, while the other three flags are compared with the string "1".
        if (houseDetailBean.getNatgas() == 1) {
            // Labels are only ever made visible here, so a label whose flag is off keeps its
            // visibility from the layout.
            tvNatural.setVisibility(View.VISIBLE);
        }
        if ("1".equals(houseDetailBean.getWifi())) {
            tvWifi.setVisibility(View.VISIBLE);
        }
        if ("1".equals(houseDetailBean.getVeranda())) {
            tvBalcony.setVisibility(View.VISIBLE);
        }
        if ("1".equals(houseDetailBean.getElevator())) {
            tvElevator.setVisibility(View.VISIBLE);
        }
    }

    private void initLeaseType() {
        // Maps the lease type code to the two price rows: layoutOne holds the day or month price
        // and layoutTwo holds the year price. Code "3" shows month and year together. An unknown
        // code, like null, leaves both rows as they were.
        String leaseType = houseDetailBean.getLeaseType();
        if (leaseType == null) {
            return;
        }
        //0.日，1.月，2.年，3.月&年
        switch (leaseType) {
            case "0":
                layoutOne.setVisibility(View.VISIBLE);
                layoutTwo.setVisibility(View.GONE);
                tvDayAndMonth.setText(houseDetailBean.getDayRent() + "元/天");
                tvDayAndMonthTitle.setText("日");
                break;
            case "1":
                layoutOne.setVisibility(View.VISIBLE);
                layoutTwo.setVisibility(View.GONE);
                tvDayAndMonth.setText(houseDetailBean.getMonthRent() + "元/月");
                tvDayAndMonthTitle.setText("月");
                break;
            case "2":
                layoutOne.setVisibility(View.GONE);
                layoutTwo.setVisibility(View.VISIBLE);
                tvYear.setText(houseDetailBean.getYearRent() + "元/年");
                tvYearTitle.setText("年");
                break;
            case "3":
                layoutOne.setVisibility(View.VISIBLE);
                layoutTwo.setVisibility(View.VISIBLE);
                tvDayAndMonth.setText(houseDetailBean.getMonthRent() + "元/月");
                tvYear.setText(houseDetailBean.getYearRent() + "元/年");
                tvDayAndMonthTitle.setText("月");
                tvYearTitle.setText("年");
                break;
        }
    }

    //获取附近房源数据
    private void getHouseMessage(String Latitude, String longitude) {
        Params params = Params.newBuilder().add("housId", houseId).add("lat", Latitude).add("lng", longitude).build();
        // Sends the listing id and the saved coordinates. On success the adapter's items are
        // replaced with the page's records.
        Kalle.get(UrlConfig.COMMUNITY_HOUS_DETAIL_NEAR_BY).setHeader("USER_TYPE", "1").params(params).tag(this).perform(new SimpleCallback<RentHouseBean>(this) {
            @Override
            public void onResponse(SimpleResponse<RentHouseBean, String> response) {
                if (response.isSucceed()) {
                    RentHouseBean rentHouseBean = response.succeed();
                    homeHouseAdapter.setList(rentHouseBean.getRecords());
                } else {
                    showToast(response.failed());
                    showLog(response.failed());
                }
            }
        });
    }

    /**
     * 收藏
     */
    private void DO_COLLECT(String collectId) {
        if (SharedPreferenceTool.getExitLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("JUMP_ACTION", "JUMP_ACTION_FINISH");
            startActivity(LoginActivityByCode.class, bundle);
            return;
        }
        StringBuilder builder = new StringBuilder(UrlConfig.DO_COLLECT);
        builder.append(collectId);
        Logger.d(builder.toString());
        Kalle.post(builder.toString())
                .setHeader("Authorization", SharedPreferenceTool.getToken_type() + " " + SharedPreferenceTool.getAccess_token())
                .tag(this).perform(new DialogCallback<String>(this) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                // The response body is only logged. The local flag is flipped on success, so "1"
                // becomes "0" and shows the plain icon, and the reverse shows the star. The plain
                // icon is the white one whatever the scroll position, until the next scroll
                // redraws it.
                if (response.isSucceed()) {
                    String data = response.succeed();
                    showLog("收藏/取消收藏" + data);
                    if ("1".equals(houseDetailBean.getCollectWhether())) {
                        houseDetailBean.setCollectWhether("0");
                        Glide.with(Renting_Detail_Activity.this).load(R.mipmap.collect_icon).apply(GlideUtil.OPTIONS).into(imgCollect);
                    } else {
                        houseDetailBean.setCollectWhether("1");
                        Glide.with(Renting_Detail_Activity.this).load(R.mipmap.collect_star).apply(GlideUtil.OPTIONS).into(imgCollect);
                    }
                } else {
                    showToast(response.failed());
                    showLog(response.failed());
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("housId", houseRecordsBeans.get(position).getHousId());
        startActivity(Renting_Detail_Activity.class, bundle);
    }

    /**
     * 下载图片，按大小直接分享或压缩后分享
     *
     * @param imgUrl 图片地址
     */
    public void getLubanUrl(String imgUrl) {
        // Every path below ends in share(), which closes this dialog.
        showLoadDialog();
        // Glide downloads the image to a local file. A file under 32000 bytes is shared as it is;
        // a larger one goes through sharePress.
        Glide.with(this)
                .asFile()
                .load(imgUrl)
                .into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        Log.i("yk", "图片：" + resource.getAbsolutePath() + "图片默认大小" + FileUtils.getLength(resource));
                        //1.判断图片本身大小无需压缩，直接分享
                        if (FileUtils.getLength(resource) < shareMaxSize) {
                            Log.i("yk", "不用压缩直接分享");
                            share(resource.getAbsolutePath());
                        } else {
                            //2.图片过大，先压缩再分享
                            sharePress(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Without the image the share still goes out, which also closes the dialog.
                        share("");
                    }
                });
    }

    /**
     * 鲁班压缩图片
     */
    private void sharePress(File resource) {
        // Each share starts its Compressor passes from the first quality again.
        quality = 85;

        Luban.with(this)
                .load(resource)
                .ignoreBy((int) (shareMaxSize / 1000))
                .setTargetDir(getPickerFileDirectory("LubanShare").getAbsolutePath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.i("yk", "待分享图片压缩成功" + file.getAbsolutePath() + "  length=" + FileUtils.getLength(file));
                        shareCompress(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("yk", "待分享图片压缩失败");
                        share("");
                    }
                }).launch();
    }

    /**
     * Android-Compressor压缩图片
     */
    private void shareCompress(File cacheFile) {

        final String uuid = IdUtil.simpleUUID();//用作压缩后的文件名

        // quality is a field, so every pass lowers it by 10 and the lower value carries into the
        // next pass of this share. Starting from 85, the passes run at 75, 65, 55, 45, 35, 25 and 15, so there
        // are at most seven passes per share.
        quality = quality -10;//每次循环压缩都减少压缩质量
        Log.i("yk", "quality=" + quality);
        new Compressor(this)
                .setMaxWidth(maxWidth)
                .setMaxHeight(maxHeight)
                .setQuality(quality)
                .setCompressFormat(Bitmap.CompressFormat.WEBP)
                .setDestinationDirectoryPath(getPickerFileDirectory("CompressShare").getAbsolutePath())
                .compressToFileAsFlowable(cacheFile, String.format("%s.webp", uuid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<File>() {
                            @Override
                            public void accept(File file) {
                                Log.i("yk", "待分享图片尺寸和质量压缩成功" + file.getAbsolutePath() + "lenght=" + FileUtils.getLength(file));
                                if (FileUtils.getLength(file) < shareMaxSize) {
                                    share(file.getAbsolutePath());
                                } else {
                                    // The check comes after the decrement: a pass at 25 that is
                                    // still too large allows one more pass at 15, and only then
                                    // does the share go out without an image.
                                    if (quality < 25) {
                                        //已达到最小压缩质量,则直接分享默认图片
                                        Log.i("yk", "不再压缩给默认图片");
                                        share("");
                                    } else {
                                        shareCompress(file);
                                    }
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                                showLog(throwable.getMessage());
                                share("");
                            }
                        });
    }

    /**
     * 分享
     */
    private void share(String shareUri) {
        try {
            dismissLoadDialog();
            Tool.shareUrl(0, this, houseDetailBean.getTitle(), houseDetailBean.getTitle(), houseDetailBean.getHousId(), shareUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取文件路径
     */
    public File getPickerFileDirectory(String dirPathName) {
        //私有目录使用 getExternalFilesDir
        File dir = new File(getExternalFilesDir(null), dirPathName);
        if (!dir.exists()) {
            if (dir.mkdirs()) {

            }
        }
        return dir;
    }
}
