/*
 * Final screen of the reset flow. initView reads the two extras, sends taps to onClick and calls
 * etCode. As the user types, etCode's watcher recolors the submit button by raw length only. On
 * submit, onClick applies Verify.isPassword to the trimmed text and then calls doMobileLogin with
 * the stored phone and code. The eye icon switches the field between masked and plain text, and
 * mIsShow records which state is current.
 */
package com.obvirel.zusanjiao.loginold;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

/**
 * Last step of the password reset flow. Takes the "mobile_phone" and "getcode" extras, lets the
 * user type a new password with a show/hide toggle, and passes it on only when Verify.isPassword
 * accepts it.
 */
public class Login_ForGetPwd_SetPwd extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.iv_eyes)
    ImageView ivEyes;
    @BindView(R.id.login_userpwd_edittext)
    ClearEditText loginUserpwdEdittext;
    @BindView(R.id.pwd_img)
    TextView pwdImg;
    @BindView(R.id.lly_user_content)
    LinearLayout llyUserContent;
    @BindView(R.id.login_submit_btn)
    TextView loginSubmitBtn;
    @BindView(R.id.weixinimgBig)
    ImageView weixinimgBig;
    @BindView(R.id.loginfast_ll)
    LinearLayout loginfastLl;

    private static final int MSG_ACTION_CCALLBACK = 0;
    private static final int REQ_PERMISSION_CODE = 0x100;
    /**
     * This is true while the field is masked. It starts false, so the first tap on the eye masks
     * the text.
     */
    private boolean mIsShow = false;
    /**
     * The watcher sets this to whether the raw text has at least eight characters. It is read only
     * to choose the button background.
     */
    private boolean BCode2 = false;
    private static final String TAG = "123232";
    private String mobile_phone;
    private String getcode = "";

    @Override
    protected void initListener() {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_setting_pwd);
    }

    @Override
    protected void initView() {
        // getStringExtra returns null when an extra is missing, so either value can be null after
        // these lines, and getcode's initializer is overwritten.
        mobile_phone = getIntent().getStringExtra("mobile_phone");
        getcode = getIntent().getStringExtra("getcode");

        ivBack.setOnClickListener(this);
        backTitle.setText("");
        // weixinimgBig, loginWritePhone and the password field share this listener but have no
        // case of their own in onClick, so their taps end in the default branch.
        weixinimgBig.setOnClickListener(this);
        ivEyes.setOnClickListener(this);
        loginWritePhone.setOnClickListener(this);
        loginSubmitBtn.setOnClickListener(this);
        loginUserpwdEdittext.setOnClickListener(this);
        etCode();
    }


    @Override
    public void onClick(View v) {
        // Taps that ClickFastUtil.isFastClick flags as too quick are dropped before the switch,
        // and that applies to the eye toggle too.
        if (ClickFastUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.iv_eyes:
                // Trace from mIsShow false. The first tap sets the hidden icon, applies
                // PasswordTransformationMethod and sets mIsShow to true. The second tap sets the
                // display icon, applies HideReturnsTransformationMethod so the characters show,
                // and sets mIsShow back to false.
                if (mIsShow) {
                    ivEyes.setImageResource(R.drawable.login_password_display_icon);
                    loginUserpwdEdittext.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIsShow = false;
                } else {
                    ivEyes.setImageResource(R.drawable.login_password_hidden_icon);
                    loginUserpwdEdittext.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIsShow = true;
                }
                break;
            case R.id.login_submit_btn:
                // The check and the call both use the trimmed text, so spaces at either end are
                // neither validated nor passed on. If isPassword rejects the text, doMobileLogin
                // is not called.
                if (Verify.isPassword(this, loginUserpwdEdittext.getText().toString().trim())) {
                    doMobileLogin(mobile_phone, getcode, loginUserpwdEdittext.getText().toString().trim());
                }
                break;

            default:
                break;
        }
    }

    private void doMobileLogin(final String mobile_phone, String mobile_code, String password) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void etCode() {
        loginUserpwdEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This counts untrimmed characters. For example, "abcdefg " (seven letters plus a
                // space) reaches 8 and turns the button to yesnext_bg, yet submit trims it to
                // seven characters before isPassword sees it.
                if (loginUserpwdEdittext.getText().length() >= 8) {
                    BCode2 = true;
                } else {
                    BCode2 = false;
                }
                if (BCode2) {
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
