/*
 * Shows the "about us" screen and lets the user reach the listed phone number. Tapping the
 * pay-phone label passes the number shown in TvPhone to the dialer; the back icon closes the
 * screen. getPhone handles the CALL_PHONE permission. When it is granted, getPhone calls
 * CallPhone, which places the call straight away. When it is missing, getPhone either opens this
 * app's settings page or asks for the permission with request code 1001.
 */
package com.obvirel.zusanjiao.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.PhoneUtils;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.util.ClickFastUtil;

public class Release_Activity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.Tv_address)
    TextView TvAddress;
    @BindView(R.id.Tv_name)
    AppCompatTextView TvName;
    @BindView(R.id.Tv_phone)
    AppCompatTextView TvPhone;
    @BindView(R.id.Tv_payPhone)
    TextView TvPayPhone;
    @BindView(R.id.lly_content)
    LinearLayout llyContent;

    public static final String TAG = "123232";


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_release);
    }

    @Override
    protected void initView() {
        TvPayPhone.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        backTitle.setText("关于我们");

    }

    @Override
    protected void initListener() {

    }


    @Override
    public void onClick(View v) {
        // Fast repeat taps are dropped, so a double tap does not open the dialer twice.
        if(ClickFastUtil.isFastClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.Tv_payPhone:
                // Passes the label text untrimmed. CallPhone, by contrast, trims the same text
                // before building its "tel:" URI.
                PhoneUtils.dial(TvPhone.getText().toString());
                break;

        }

    }


    /**
     * ACTION_CALL places the call without a dialer confirmation and needs CALL_PHONE to be
     * granted. That is why getPhone checks the permission before reaching this method.
     */
    private void CallPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        String phone = "tel:" + TvPhone.getText().toString().trim();
        intent.setData(Uri.parse(phone));
        startActivity(intent);
    }


    /**
     * 动态获取打电话权限
     */
    public void getPhone() {
        if (ContextCompat.checkSelfPermission(Release_Activity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {//权限还没有授予，需要在这里写申请权限的代码
            if (ActivityCompat.shouldShowRequestPermissionRationale(Release_Activity.this, Manifest.permission.CALL_PHONE)) {//返回值：
                //如果app之前请求过该权限,被用户拒绝, 这个方法就会返回true.
                // 如果用户之前拒绝权限的时候勾选了对话框中”Don’t ask again”的选项,那么这个方法会返回false.
                // 如果设备策略禁止应用拥有这条权限, 这个方法也返回false.
                //弹窗需要解释为何需要该权限，再次请求授权
                Toast.makeText(Release_Activity.this, "请授权！", Toast.LENGTH_LONG).show();
                //帮跳转到该应用的设置界面，让用户手动授权
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package" URI carrying this app's package name points the settings screen at
                // this app's own details page.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                //不需要解释为何需要该权限，直接请求授权
                ActivityCompat.requestPermissions(Release_Activity.this, new String[]{Manifest.permission.CALL_PHONE}, 1001);
            }
        } else {
            //说明已经获取到拨打电话的权限了
            CallPhone();
        }
    }

}
