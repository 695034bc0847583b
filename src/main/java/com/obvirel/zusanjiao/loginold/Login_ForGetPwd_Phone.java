/*
 * Shows the phone-entry screen of the reset flow. initView sends taps on the back arrow and the
 * submit button to onClick, then calls etCode. etCode adds a watcher that recolors the submit
 * button on every edit, based on Verify.isMobile2. The color is only a cue: the button stays
 * clickable, and onClick runs its own check before leaving the screen.
 */
package com.obvirel.zusanjiao.loginold;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.util.Verify;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.widget.ClearEditText;
import com.obvirel.zusanjiao.wxapi.WXService;

/**
 * First step of the password reset flow. Collects a phone number and, only when Verify.isMobile
 * accepts it, opens Login_ForGetPwd_Code_Activity with the trimmed number.
 */
public class Login_ForGetPwd_Phone extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back_title)
    TextView backTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.lineAll)
    LinearLayout lineAll;
    @BindView(R.id.login_write_phone)
    TextView loginWritePhone;
    @BindView(R.id.view_buttom)
    View viewButtom;
    @BindView(R.id.User_img)
    TextView UserImg;
    @BindView(R.id.phone_img)
    TextView phoneImg;
    @BindView(R.id.login_userphone_edittext)
    ClearEditText loginUserphoneEdittext;
    @BindView(R.id.Tv_register)
    TextView TvRegister;
    @BindView(R.id.Tv_forgetpwd)
    TextView TvForgetpwd;
    @BindView(R.id.lly_user_content)
    LinearLayout llyUserContent;

    @BindView(R.id.login_submit_btn)
    TextView loginSubmitBtn;


    private static final int MSG_ACTION_CCALLBACK = 0;
    private static final int REQ_PERMISSION_CODE = 0x100;
    private boolean mIsShow = true;
    private boolean isagree = false;
    /**
     * Holds whether the current text passes Verify.isMobile2. onTextChanged rewrites it on every
     * edit and uses it only to pick the button background.
     */
    private boolean BCode1 = false;
    private boolean BCode2 = false;
    private Bitmap mSignBitmap;
    private static final String TAG = "123232";
    public static boolean mWechatLogion = true;

    private String isNotLogin = "";
    private String type;

    private WXService wxService;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_forgetpwd_phone);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        backTitle.setText("");

        ivBack.setOnClickListener(this);
        loginSubmitBtn.setOnClickListener(this);

        etCode();
    }


    @Override
    public void onClick(View v) {
        // A tap for which ClickFastUtil.isFastClick returns true is dropped before any branch
        // runs, so a quick repeat tap is ignored rather than handled again.
        if (ClickFastUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.login_submit_btn:
                // The text is trimmed both for the check and for the extra, so the value that was
                // validated is the value sent. If isMobile rejects the text, this branch starts
                // nothing.
                if (Verify.isMobile(this, loginUserphoneEdittext.getText().toString().trim())) {
                    Intent intent = new Intent(this, Login_ForGetPwd_Code_Activity.class);
                    intent.putExtra("myPhone", loginUserphoneEdittext.getText().toString().trim());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    public void etCode() {
        loginUserphoneEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on each insertion or deletion and rereads the whole field instead of
                // using s. It tests with isMobile2, which is a separate call from the isMobile
                // check that guards submit.
                if (Verify.isMobile2(Login_ForGetPwd_Phone.this, loginUserphoneEdittext.getText().toString().trim())) {
                    BCode1 = true;
                } else {
                    BCode1 = false;
                }
                if (BCode1) {
                    // yesnext_bg marks text that isMobile2 accepts, and nonext_bg marks anything
                    // it rejects. Only the background changes, so the button can still be tapped
                    // in either state.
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

}
