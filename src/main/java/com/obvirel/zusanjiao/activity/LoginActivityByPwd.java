/*
 * Signs a user in with a phone number and password. initView finds the views, routes every click
 * to onClick and installs the text watchers through etCode. Those watchers and the agreement
 * toggle recompute the submit button's background through showButtonLook. A submit click checks
 * the phone for emptiness, then its format, then the password for emptiness before doPwdLogin
 * posts the request. A successful response stores the tokens and user fields and then either just
 * closes or opens MainActivity, depending on the JUMP_ACTION extra; a failed one clears the stored
 * preferences.
 */
package com.obvirel.zusanjiao.activity;

import com.obvirel.zusanjiao.config.UrlConfig;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.http.DialogCallback;
import com.obvirel.zusanjiao.http.LoginConverter;
import com.obvirel.zusanjiao.mode.UserBean;
import com.obvirel.zusanjiao.util.Verify;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;
import com.obvirel.zusanjiao.util.Tool;
import com.obvirel.zusanjiao.widget.ClearEditText;

/**
 * Login screen that signs in with a phone number and a password. Like the code login, the submit
 * button's look depends on three flags: phone valid (BCode1), agreement ticked (isagree) and a
 * password typed (BCode2). Links lead to the code login and to the forgotten-password screen.
 */
public class LoginActivityByPwd extends BaseActivity implements View.OnClickListener {

    ImageView ivBack;
    TextView backTitle;
    ClearEditText loginUserphoneEdittext;
    ClearEditText loginUserpwdEdittext;
    ImageView ivEyes;
    TextView loginSubmitBtn;
    LinearLayout TvGocode;
    TextView TvForgetpwd;
    ImageView imgAgree;
    LinearLayout LlAgree;

    /**
     * isagree starts true, so the agreement counts as ticked until the box is first tapped; BCode1
     * starts false until the phone watcher first runs.
     */
    private boolean isagree = true, BCode1;
    private boolean BCode2 = false;
    /** True while the password shows as plain text. */
    private boolean mIsShow = false;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_login_bypwd);
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        backTitle = findViewById(R.id.back_title);
        loginUserphoneEdittext = findViewById(R.id.login_userphone_edittext);
        loginUserpwdEdittext = findViewById(R.id.login_userpwd_edittext);
        ivEyes = findViewById(R.id.iv_eyes);
        loginSubmitBtn = findViewById(R.id.login_submit_btn);
        TvGocode = findViewById(R.id.Tv_gocode);
        TvForgetpwd = findViewById(R.id.Tv_forgetpwd);
        imgAgree = findViewById(R.id.img_agree);
        LlAgree = findViewById(R.id.Ll_agree);

        backTitle.setText("");
        ivBack.setOnClickListener(this);
        ivEyes.setOnClickListener(this);
        LlAgree.setOnClickListener(this);
        loginSubmitBtn.setOnClickListener(this);
        TvGocode.setOnClickListener(this);
        TvForgetpwd.setOnClickListener(this);
        etCode();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /** After a logout this screen is the only one left in the task, so back opens the home screen. */
    private void goBack() {
        // Starting MainActivity before finishing keeps the app open instead of leaving the task
        // empty.
        if (isTaskRoot()) {
            startActivity(MainActivity.class);
        }
        finishActivity();
    }

    @Override
    public void onClick(View view) {
        // Every click on this screen is ignored while ClickFastUtil reports a fast click, so a
        // quick double tap on submit does not start a second login request.
        if (ClickFastUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.Ll_agree:
                // The flag flips first, so the image and showButtonLook both read the new value.
                isagree = !isagree;
                imgAgree.setBackground(getResources().getDrawable(isagree ? R.mipmap.chooce_click_box : R.mipmap.chooce_default_box));
                showButtonLook();
                break;
            case R.id.iv_eyes:
                if (mIsShow) {
                    ivEyes.setImageResource(R.drawable.login_password_hidden_icon);
                    loginUserpwdEdittext.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIsShow = false;
                } else {
                    ivEyes.setImageResource(R.drawable.login_password_display_icon);
                    loginUserpwdEdittext.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIsShow = true;
                }
                // Changing the transformation method can move the cursor, so it is put back after
                // the last character and typing continues at the end.
                loginUserpwdEdittext.setSelection(loginUserpwdEdittext.length());
                break;
            case R.id.Tv_gocode:
                // Back to the code login that opened this screen, or a new one when this screen is
                // the first of its task; it keeps the JUMP_ACTION.
                Intent intent = new Intent(this, LoginActivityByCode.class);
                // getExtras is null when this screen was started without extras, and putExtras is
                // only called when there are some to pass on.
                if (getIntent().getExtras() != null) {
                    intent.putExtras(getIntent().getExtras());
                }
                // With CLEAR_TOP and SINGLE_TOP, an existing LoginActivityByCode in the back stack
                // has the screens above it removed and gets this intent itself instead of a new
                // instance being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finishActivity();
                break;
            case R.id.Tv_forgetpwd:
                startActivity(Activity_ForGet_Pwd.class);
                break;
            case R.id.login_submit_btn:
                // The checks stop at the first failure, so doPwdLogin only receives a non-empty
                // phone that passes isMobile and a non-empty password.
                if (Tool.isNullString(loginUserphoneEdittext.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                }
                // isMobile shows its own message.
                if (!Verify.isMobile(this, loginUserphoneEdittext.getText().toString().trim())) {
                    return;
                }
                if (Tool.isNullString(loginUserpwdEdittext.getText().toString().trim())) {
                    showToast("请输入密码");
                    return;
                }
                // Both values are trimmed, so a password with leading or trailing spaces is sent
                // without them.
                doPwdLogin(loginUserphoneEdittext.getText().toString().trim(), loginUserpwdEdittext.getText().toString().trim());
                break;
        }
    }

    /**
     * Posts the phone as username together with the password (OAuth password grant) and stores
     * the session the way the code login does.
     */
    private void doPwdLogin(String account, String password) {
        // Only the account is logged; the password is not.
        Logger.d("doPwdLogin====account==>>" + account);
        // USER_TYPE goes out both as a header and as a form parameter. The Authorization header
        // carries fixed Basic client credentials, while the user's own credentials travel as the
        // username and password parameters. LoginConverter turns the reply into a UserBean.
        Kalle.post(UrlConfig.PWD_LOGIN)
                .addHeader("USER_TYPE", "1")
                .addHeader("Authorization", "Basic <CLIENT_CREDENTIALS>")
                .param("USER_TYPE", "1")
                .param("username", account)
                .param("password", password)
                .tag(this)
                .converter(new LoginConverter(this))
                .perform(new DialogCallback<UserBean>(this) {
                    @Override
                    public void onResponse(SimpleResponse<UserBean, String> response) {
                        if (response.isSucceed()) {
                            UserBean bean = response.succeed();
                            // A successful response whose body did not convert into a UserBean is
                            // reported as a parse failure, and nothing is stored.
                            if (bean != null) {
                                showLog("登录成功" + bean.toString());
                                showToast("登录成功");
                                // The refresh token goes into its own SPUtils store named
                                // UserBean_SP. The access token, token type and user fields go
                                // through SharedPreferenceTool, whose token type and access token
                                // other screens join into their Authorization header.
                                SPUtils.getInstance("UserBean_SP").put("RefreshToken", bean.getRefresh_token());
                                SharedPreferenceTool.putAccess_token(bean.getAccess_token());
                                SharedPreferenceTool.putToken_type(bean.getToken_type());
                                SharedPreferenceTool.putPhone(bean.getUser_info().getPhone());
                                SharedPreferenceTool.putuserAvatar(bean.getUser_info().getAvatar());
                                SharedPreferenceTool.putuserId(bean.getUser_info().getId());
                                SharedPreferenceTool.putusernickName(bean.getUser_info().getNickname());
                                SharedPreferenceTool.putuserName(bean.getUser_info().getUsername());
                                SharedPreferenceTool.putExitLogin(false);
                                // The log only says whether the stored token is empty, masking its
                                // value.
                                Logger.d("getAccess_token==============>>" + (TextUtils.isEmpty(SharedPreferenceTool.getAccess_token()) ? "empty" : "***"));
                                // JUMP_ACTION_FINISH means the caller expects to resume after
                                // login, so only this screen closes; any other or missing value
                                // opens MainActivity.
                                if ("JUMP_ACTION_FINISH".equals(getIntent().getStringExtra("JUMP_ACTION"))) {
                                    finishActivity();
                                } else {
                                    startActivity(MainActivity.class);
                                    finishActivity();
                                }
                            } else {
                                showToast("登录解析失败");
                            }
                        } else {
                            showToast(response.failed());
                            // After a failed login SharedPreferenceTool.clear is called, so the
                            // values stored by an earlier session are dropped.
                            SharedPreferenceTool.clear();
                        }
                    }
                });
    }

    /**
     * The button only changes its background here; submit runs its own checks whatever the look.
     * It takes yesnext_bg only when the phone is valid, the agreement is ticked and a password is
     * typed.
     */
    private void showButtonLook() {
        if (BCode1 && isagree && BCode2) {
            loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.yesnext_bg));
        } else {
            loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.nonext_bg));
        }
    }

    /**
     * 设置EditText输入的监听
     */
    public void etCode() {
        loginUserphoneEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field itself is re-read and trimmed on each change rather than using s, so
                // surrounding spaces do not affect the result.
                BCode1 = Verify.isMobile2(LoginActivityByPwd.this, loginUserphoneEdittext.getText().toString().trim());
                showButtonLook();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        loginUserpwdEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed before counting, so a password field holding only spaces
                // leaves BCode2 false.
                BCode2 = loginUserpwdEdittext.getText().toString().trim().length() > 0;
                showButtonLook();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
