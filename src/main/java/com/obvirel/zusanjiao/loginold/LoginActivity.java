/*
 * Runs the phone-number login screen. The user types a number, ticks the agreement box, and either
 * continues to LoginCode_Activity or starts a WeChat login through WXService. Two flags decide the
 * state. BCode1 is refreshed from Verify.isMobile2 by the TextWatcher that etCode installs.
 * isagree is toggled by the agreement row. Together they choose the submit button's background.
 * Submit and WeChat both require isagree first and show the agreement toast otherwise. Back, from
 * the title icon or the hardware key, goes to MainActivity via Tool.startActivityClearTop.
 */
package com.obvirel.zusanjiao.loginold;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.activity.LoginActivityByPwd;
import com.obvirel.zusanjiao.activity.MainActivity;
import com.obvirel.zusanjiao.base.App;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.util.Verify;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.Tool;
import com.obvirel.zusanjiao.widget.ClearEditText2;
import com.obvirel.zusanjiao.wxapi.WXService;

/**
 * 用户登录界面
 */

    public class LoginActivity extends BaseActivity implements View.OnClickListener {
        private static final String TAG = "578";
        private static final int MSG_ACTION_CCALLBACK = 0;
        public static boolean mWechatLogion = true;
        private static final int REQ_PERMISSION_CODE = 0x100;
        private Bitmap mSignBitmap;
        private boolean mIsShow = true;
        private boolean isagree = false;

        private boolean BCode1;
        private boolean BCode2 = false;
        private String isNotLogin="";

        @BindView(R.id.iv_back)
        ImageView ivBack;
        @BindView(R.id.back_title)
        TextView backTitle;
        @BindView(R.id.tv_right)
        TextView tvRight;
        @BindView(R.id.phone_img)
        TextView phoneImg;
        @BindView(R.id.User_img)
        TextView UserImg;
        @BindView(R.id.img_agree)
        ImageView imgAgree;
        @BindView(R.id.Ll_agree)
        LinearLayout LlAgree;
        @BindView(R.id.login_userphone_edittext)
        ClearEditText2 loginUserphoneEdittext;
        @BindView(R.id.Tv_register)
        TextView TvRegister;
        @BindView(R.id.Tv_forgetpwd)
        TextView TvForgetpwd;
        @BindView(R.id.Tv_info)
        TextView TvInfo;
        @BindView(R.id.lly_user_content)
        LinearLayout llyUserContent;
        @BindView(R.id.login_submit_btn)
        TextView loginSubmitBtn;
        @BindView(R.id.Ll_zhuceStr)
        RelativeLayout LlZhuceStr;
        @BindView(R.id.login_write_phone)
        TextView loginWritePhone;
        @BindView(R.id.weixinimgBig)
        ImageView weixinimgBig;
        @BindView(R.id.loginfast_ll)
        LinearLayout loginfastLl;
        @BindView(R.id.lineAll)
        LinearLayout lineAll;

    private ProgressDialog progressDialog;
    private String type;
    private WXService wxService;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_login);
        // These extras are read in setContentView, before initView; each is null when the caller
        // passes no such extra.
        type = getIntent().getStringExtra("type");
        isNotLogin = getIntent().getStringExtra("isNotLogin");
    }

    @Override
    protected void initView() {
        // Both helpers take the activity as context and are created before any click listener is
        // registered.
        wxService = new WXService(this);
        progressDialog = new ProgressDialog(this);
        ivBack.setOnClickListener(this);
        backTitle.setText("");
        weixinimgBig.setOnClickListener(this);
        LlAgree.setOnClickListener(this);
        loginWritePhone.setOnClickListener(this);
        loginSubmitBtn.setOnClickListener(this);
        loginUserphoneEdittext.setOnClickListener(this);
        TvForgetpwd.setOnClickListener(this);

        // On first display BCode1 and isagree are both false, so the button starts with nonext_bg.
        // The same if/else reappears wherever either flag changes.
        if (BCode1 && isagree) {
            loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.yesnext_bg));
        } else {
            loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.nonext_bg));
        }
        // The watcher is registered after the views are bound, so later edits keep BCode1 current.
        etCode();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        if (ClickFastUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                Tool.startActivityClearTop(this, MainActivity.class);
                break;

            case R.id.login_submit_btn:

                // isagree is checked before the number, so without agreement even a valid number
                // only gets the agreement toast.
                if (isagree) {

                    // Submit re-checks with Verify.isMobile even though the button colour came
                    // from isMobile2. This code only restyles the button and never disables it, so
                    // taps arrive here regardless.
                    if (Verify.isMobile(this, loginUserphoneEdittext.getText().toString().trim())) {
                        Intent intent = new Intent(this, LoginCode_Activity.class);
                        intent.putExtra("newPhone", loginUserphoneEdittext.getText().toString().trim());
                        // The same trimmed number is sent as both newPhone and oldPhone to
                        // LoginCode_Activity.
                        intent.putExtra("oldPhone", loginUserphoneEdittext.getText().toString().trim());
                        startActivity(intent);
                        //注册验证

                    }
                } else {
                    Tool.toastShow(this, "请先同意《示例改装用户协议》和《示例改装隐私权政策》");
                }



                break;
            case R.id.Tv_forgetpwd:
                Tool.startActivity(this, LoginActivityByPwd.class);
                break;
            case R.id.Ll_agree:
                // Each tap flips isagree, swaps the checkbox image, and reapplies the button
                // background from BCode1 && isagree.
                if (isagree) {
                    isagree = false;
                    imgAgree.setBackground(getResources().getDrawable(R.mipmap.chooce_default_box));

                    if (BCode1 && isagree) {
                        loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.yesnext_bg));
                    } else {
                        loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.nonext_bg));
                    }
                } else {
                    isagree = true;
                    imgAgree.setBackground(getResources().getDrawable(R.drawable.chooce_click_box));

                    if (BCode1 && isagree) {
                        loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.yesnext_bg));
                    } else {
                        loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.nonext_bg));
                    }
                }
                break;
            case R.id.weixinimgBig:
                if (!isagree) {
                    Tool.toastShow(this, "请先同意《示例改装用户协议》和《示例改装隐私权政策》");
                } else {

                    // The three App flags are set before WXLoginRequest, so they already read
                    // login on and bind and share off when the request is sent.
                    App.getInstance().mWechatBind = false;
                    App.getInstance().mWechatLogion = true;
                    App.getInstance().mWechatShare = false;
                    wxService.WXLoginRequest();
                }


                break;
            default:
                break;
        }

    }

    public void showProgressDialog(String message) {
        progressDialog.setMessage(message);
        // Cancelable, so the user can dismiss the dialog with back; callers supply the message.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * 判断编辑框内容
     */
    public void etCode() {
        loginUserphoneEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validity is re-evaluated on each text change with Verify.isMobile2; submit
                // checks again with Verify.isMobile.
                if (Verify.isMobile2(LoginActivity.this, loginUserphoneEdittext.getText().toString().trim())) {
                    BCode1 = true;
                } else {
                    BCode1 = false;
                }

                // This runs after BCode1 is updated, so the background follows the current text.
                // For example, a number passing isMobile2 with isagree true selects yesnext_bg.
                if (BCode1 && isagree) {
                    loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.yesnext_bg));
                } else {
                    loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.nonext_bg));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//继承自父类的方法
        // Returning true consumes back, so the default finish does not also run after MainActivity
        // is brought forward.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
                Tool.startActivityClearTop(this, MainActivity.class);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void bringLogin(String string) {

    }

    private void doMobileLogin(String name, String password) {

    }


}
