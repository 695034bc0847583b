/*
 * Presents the detail page of a second-hand goods item, including the poster's contact name and
 * the listing time. The goodsId extra is captured when the layout is set, and initView uses it to
 * request the detail with Kalle. A non-null successful result goes to setDate, which fills the
 * views, builds the image banner when images exist, and keeps the phone number for the dial tap in
 * onClick. Tapping the phone row before that data arrives only produces a toast. getPhone and
 * CallPhone offer a direct-call route guarded by the CALL_PHONE permission.
 */
package com.obvirel.zusanjiao.activity;

import com.obvirel.zusanjiao.config.UrlConfig;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.blankj.utilcode.util.PhoneUtils;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.Params;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.fragment.home.BannerViewHolderCreator;
import com.obvirel.zusanjiao.http.DialogCallback;
import com.obvirel.zusanjiao.mode.GoodsDetail_Bean;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;
import com.obvirel.zusanjiao.util.Tool;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:  二手商品详情
 */
public class Goods_Detail_SecondActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "123232";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back_title)
    TextView backTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right_add)
    TextView tvRightAdd;
    @BindView(R.id.Rl_top)
    RelativeLayout RlTop;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.tvCurrentPage)
    TextView tvCurrentPage;
    @BindView(R.id.tvTotalPage)
    TextView tvTotalPage;
    @BindView(R.id.Tv_title)
    AppCompatTextView TvTitle;
    @BindView(R.id.Tv_address)
    AppCompatTextView TvAddress;
    @BindView(R.id.Tv_lookcount)
    AppCompatTextView TvLookcount;
    @BindView(R.id.tvContent)
    AppCompatTextView tvContent;
    @BindView(R.id.sc)
    NestedScrollView sc;
    @BindView(R.id.Tv_payPhone)
    AppCompatTextView TvPayPhone;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    @BindView(R.id.LLpayPhone)
    LinearLayout LLpayPhone;
    @BindView(R.id.layoutIndicator)
    LinearLayout layoutIndicator;
    @BindView(R.id.Tv_userName)
    AppCompatTextView TvUserName;
    @BindView(R.id.Tv_time)
    AppCompatTextView TvTime;

    public String goodTitle = "";
    /**
     * Comes from the "goodsId" intent extra and becomes the goodsId query parameter; it is null
     * when the extra is missing.
     */
    public String goodsId;
    public GoodsDetail_Bean mGoodsDetail_Bean;
    /**
     * Written only by setDate from the detail's phone; a null or empty value makes the phone tap
     * show a toast instead of dialing.
     */
    public String phoneNumber;

    @Override
    protected void setContentView() {
        goodTitle = getIntent().getStringExtra("goodTitle");
        // initView sends goodsId to getGOODS_DETAIL, so both extras are read here first; a missing
        // "goodTitle" extra yields null.
        goodsId = getIntent().getStringExtra("goodsId");
        setContentView(R.layout.activity_goods_second_detail);
    }

    @Override
    protected void initView() {
        setStatusBar();

        //初始化图片位置
        layoutIndicator.setVisibility(View.GONE);

        //返回
        ivBack.setOnClickListener(this);

        //电话
        LLpayPhone.setOnClickListener(this);

        backTitle.setText("商品详情");

        // The request completes later on its callback, and until then the indicator stays hidden
        // and the text views show their layout contents.
        getGOODS_DETAIL(goodsId);
    }

    @Override
    protected void initListener() {

    }


    @Override
    public void onClick(View v) {
        // A tap for which ClickFastUtil.isFastClick() returns true is ignored entirely, before the
        // view id is checked.
        if (ClickFastUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.LLpayPhone:
                // phoneNumber is set only in setDate, so before a detail has loaded it is still
                // null and a tap shows the no-contact toast.
                if (Tool.isNullString(phoneNumber)) {
                    showToast("暂无联系方式");
                } else {
                    // PhoneUtils.dial receives the number as stored, with no CALL_PHONE permission
                    // check on this path.
                    PhoneUtils.dial(phoneNumber);
                }
                break;
        }
    }

    /**
     * 初始化广告栏
     */
    private void initBanner(List<String> CurdetailList) {
        // Only this method makes the indicator visible after initView hid it, so listings with no
        // images show no page counter.
        layoutIndicator.setVisibility(View.VISIBLE);
        tvCurrentPage.setText(String.valueOf(1));
        // For a list of three images, the counter reads 1 and 3 until the page changes.
        tvTotalPage.setText(String.valueOf(CurdetailList.size()));

        // The banner loops, advances itself every 3000 ms, and reports page changes to update the
        // counter.
        convenientBanner.setPages(new BannerViewHolderCreator(this), CurdetailList)
                .setCanLoop(true)
                .startTurning(3000)
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    }

                    // The selected index starts at zero, so it is shown plus one; index 0 displays
                    // 1.
                    @Override
                    public void onPageSelected(int index) {
                        //更新滚动页数、当前位置
                        tvCurrentPage.setText(String.valueOf((index + 1)));
                    }
                });

        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //跳转显示大图
                Intent intent = new Intent(Goods_Detail_SecondActivity.this, ShowBigImageActivity.class);
                // The full image list and the tapped position are both handed to
                // ShowBigImageActivity.
                intent.putStringArrayListExtra("photos", (ArrayList<String>) CurdetailList);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    private void getGOODS_DETAIL(String goodsId) {
//        goodsId  商品id
//        userId 用户id
        Params params;
        // If getExitLogin() is true, only goodsId is sent; otherwise userId from
        // SharedPreferenceTool is included too.
        if (SharedPreferenceTool.getExitLogin()) {
            params = Params.newBuilder()
                    .add("goodsId", goodsId)
                    .build();
        } else {
            params = Params.newBuilder()
                    .add("goodsId", goodsId)
                    .add("userId", SharedPreferenceTool.getuserId())
                    .build();
        }

        // Issues a GET with USER_TYPE set to 1 and tags it with this activity.
        Kalle.get(UrlConfig.GOODS_DETAIL)
                .setHeader("USER_TYPE", "1")
                .setParams(params)
                .tag(this)
                .perform(new DialogCallback<GoodsDetail_Bean>(this) {
                    @Override
                    public void onResponse(SimpleResponse<GoodsDetail_Bean, String> response) {
                        // On success with a null body nothing is shown; on failure the failure
                        // text is both toasted and logged.
                        if (response.isSucceed()) {
                            mGoodsDetail_Bean = response.succeed();
                            showLog("商品详情==================>>" + mGoodsDetail_Bean);
                            //数据不为空
                            if (mGoodsDetail_Bean != null) {
                                setDate(mGoodsDetail_Bean);
                            }
                        } else {
                            showToast(response.failed());
                            showLog(response.failed());

                        }
                    }
                });
    }

    /**
     * Every text view is reset on each call: missing title, contact name, address, description and
     * time become empty, and a missing browse count becomes 0. The banner is built only when the
     * image list is non-empty.
     */
    public void setDate(GoodsDetail_Bean mGoodsDetail_Bean) {
        //图片
        if (!Tool.isNullList(mGoodsDetail_Bean.getGoodsImgList())) {
            initBanner(mGoodsDetail_Bean.getGoodsImgList());
        }
        //标题
        if (!Tool.isNullString(mGoodsDetail_Bean.getTitle())) {
            TvTitle.setText(mGoodsDetail_Bean.getTitle());
        } else {
            TvTitle.setText("");
        }

        //昵称
        if (!Tool.isNullString(mGoodsDetail_Bean.getContacts())) {
            // The contact name fills the user-name view shown on this screen.
            TvUserName.setText(mGoodsDetail_Bean.getContacts());
        } else {
            TvUserName.setText("");
        }

        //地址
        if (!Tool.isNullString(mGoodsDetail_Bean.getDetailAddress())) {
            TvAddress.setText(mGoodsDetail_Bean.getDetailAddress());
        } else {
            TvAddress.setText("");
        }

        //内容
        if (!Tool.isNullString(mGoodsDetail_Bean.getGoodsDescribe())) {
            tvContent.setText(mGoodsDetail_Bean.getGoodsDescribe());
        } else {
            tvContent.setText("");
        }

        //浏览次数
        if (!Tool.isNullString(mGoodsDetail_Bean.getBrowseNum())) {
            TvLookcount.setText(mGoodsDetail_Bean.getBrowseNum());
        } else {
            TvLookcount.setText("0");
        }

        // The creation time is displayed exactly as the detail holds it, with no reformatting.
        if (!Tool.isNullString(mGoodsDetail_Bean.getCreateTime())) {
            TvTime.setText(mGoodsDetail_Bean.getCreateTime());
        } else {
            TvTime.setText("");
        }

        // There is no check here, so a detail without a phone leaves the phone tap showing the
        // no-contact toast.
        phoneNumber = mGoodsDetail_Bean.getPhone();
    }


    /**
     * If CALL_PHONE is granted, the call is placed at once. If not, the user is either sent to
     * this app's settings page with a toast, when a rationale is due, or asked for the permission
     * under code 1001. In neither case is a call made afterwards from here.
     */
    public void getPhone(String phone) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                Toast.makeText(this, "请授权！", Toast.LENGTH_LONG).show();
                // 跳转到系统设置权限页面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            } else {
                // 申请授权。
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1001);
            }
        } else {
            CallPhone(phone);
        }
    }

    private void CallPhone(String phone) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // ACTION_CALL dials the tel: URI immediately rather than opening the dialer, which is why
        // CALL_PHONE must already be granted.
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }


    /**
     * 设置状态栏
     */
    protected void setStatusBar() {
        // On API 21 and up, content extends beneath the status bar, which is given the color_top
        // colour.
        if (Build.VERSION.SDK_INT >= 21) {
            // 布局延伸到状态栏下方
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 设置状态栏背景色
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_top));
        } else if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            // Before API 21 but from 19, the translucent-status flag is added while existing
            // window flags are preserved.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
        // 字体颜色保持暗色不变
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 this replaces the earlier system UI flags with layout fullscreen and
            // light-status-bar, so LAYOUT_STABLE no longer applies.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
