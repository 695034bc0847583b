/*
 * Creates an account in two server calls: a GET that sends an SMS code to the typed phone, then a
 * POST of phone, code and password. Views are looked up by id in initView before any listener is
 * set. The text watchers and the agreement toggle keep flags that only repaint the submit button.
 * The submit click runs its own checks in order and posts only when they pass; a successful code
 * request starts a 60-second countdown, and a successful registration closes this screen.
 */
package com.obvirel.zusanjiao.activity;

import com.obvirel.zusanjiao.config.UrlConfig;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.http.DialogCallback;
import com.obvirel.zusanjiao.util.Verify;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.Tool;
import com.obvirel.zusanjiao.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers an account with a phone number, an SMS code (type 2) and a password, then returns to
 * the login screen. The submit button's look follows the code login: phone valid, agreement
 * ticked, code of 4 or more characters and a password of 8 or more.
 */
public class Activity_Register_User extends BaseActivity implements View.OnClickListener {

    ImageView ivBack;
    TextView backTitle;
    ClearEditText loginUserphoneEdittext;
    ClearEditText loginUsercodeEdittext;
    TextView TvCode;
    LinearLayout TvGetcode;
    ClearEditText loginUserpwdEdittext;
    ImageView ivEyes;
    TextView loginSubmitBtn;
    ImageView imgAgree;
    LinearLayout LlAgree;

    /**
     * isagree starts true, so the agreement counts as ticked until the first tap on Ll_agree.
     * BCode1 (phone passes isMobile2), BCode2 (code of 4 or more characters) and BCode3 (password
     * of 8 or more) start false and are set only by the watchers.
     */
    private boolean isagree = true, BCode1;
    private boolean BCode2 = false, BCode3 = false;
    /** True while the password shows as plain text. */
    private boolean mIsShow = false;
    private TimeCount time;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_register_user);
    }

    @Override
    protected void initView() {
        // These lookups must come before the setOnClickListener calls and etCode below, which use
        // these fields.
        ivBack = findViewById(R.id.iv_back);
        backTitle = findViewById(R.id.back_title);
        loginUserphoneEdittext = findViewById(R.id.login_userphone_edittext);
        loginUsercodeEdittext = findViewById(R.id.login_usercode_edittext);
        TvCode = findViewById(R.id.Tv_code);
        TvGetcode = findViewById(R.id.Tv_Getcode);
        loginUserpwdEdittext = findViewById(R.id.login_userpwd_edittext);
        ivEyes = findViewById(R.id.iv_eyes);
        loginSubmitBtn = findViewById(R.id.login_submit_btn);
        imgAgree = findViewById(R.id.img_agree);
        LlAgree = findViewById(R.id.Ll_agree);

        backTitle.setText("注册");
        ivBack.setOnClickListener(this);
        TvGetcode.setOnClickListener(this);
        ivEyes.setOnClickListener(this);
        LlAgree.setOnClickListener(this);
        loginSubmitBtn.setOnClickListener(this);
        // 60,000 ms in 1,000 ms steps, started only after the server accepts a code request.
        time = new TimeCount(60000, 1000);
        etCode();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {
        // A click that ClickFastUtil flags as too quick is dropped before the switch, so a double
        // tap cannot send a request twice.
        if (ClickFastUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.Ll_agree:
                // One tap flips the flag, swaps the box image to match and repaints the button,
                // since the agreement is one of the four readiness conditions.
                isagree = !isagree;
                imgAgree.setBackground(getResources().getDrawable(isagree ? R.mipmap.chooce_click_box : R.mipmap.chooce_default_box));
                showButtonLook();
                break;
            case R.id.iv_eyes:
                // The flag records the state being left. Showing goes to masked with the hidden
                // icon, and masked goes to plain text with the display icon; the cursor then moves
                // to the end of the text.
                if (mIsShow) {
                    ivEyes.setImageResource(R.drawable.login_password_hidden_icon);
                    loginUserpwdEdittext.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIsShow = false;
                } else {
                    ivEyes.setImageResource(R.drawable.login_password_display_icon);
                    loginUserpwdEdittext.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIsShow = true;
                }
                loginUserpwdEdittext.setSelection(loginUserpwdEdittext.length());
                break;
            case R.id.Tv_Getcode:
                // As in the code login, the label reads "获取验证码" only when no countdown runs.
                if (TvCode.getText().toString().equals("获取验证码")) {
                    isVaildCode(loginUserphoneEdittext.getText().toString());
                }
                break;
            case R.id.login_submit_btn:
                // Stops at the first failure, each step with one message: empty phone, phone
                // format, a code of exactly 4 characters, then the password rules. A 5-character
                // code lights the button through BCode2 but is stopped here.
                if (Tool.isNullString(loginUserphoneEdittext.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                }
                // isMobile and isPassword show their own messages.
                if (!Verify.isMobile(this, loginUserphoneEdittext.getText().toString().trim())) {
                    return;
                }
                if (loginUsercodeEdittext.getText().toString().trim().length() != 4) {
                    showToast("请填写4位数验证码");
                    return;
                }
                if (!Verify.isPassword(this, loginUserpwdEdittext.getText().toString().trim())) {
                    return;
                }
                // All three values are sent trimmed, so a password typed as "abc12345 " is
                // registered as "abc12345".
                doRegister(loginUserphoneEdittext.getText().toString().trim(),
                        loginUsercodeEdittext.getText().toString().trim(),
                        loginUserpwdEdittext.getText().toString().trim());
                break;
        }
    }

    /**
     * A phone of only spaces passes this untrimmed empty check and is left to isMobile2. The
     * request then re-reads and trims the field instead of using this argument.
     */
    private void isVaildCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号码不能为空");
            return;
        }
        if (!Verify.isMobile2(this, phone)) {
            showToast("手机号码格式不正确");
            return;
        }
        getCode(loginUserphoneEdittext.getText().toString().trim());
    }

    private void getCode(String phone) {
        // Type 2 is the register code: ".../admin/mobile/<phone>/2".
        String urlcode = UrlConfig.SMS_CODE + phone + "/" + "2";
        Logger.d(urlcode);
        Kalle.get(urlcode)
                .setHeader("USER_TYPE", "1")
                .setHeader("Authorization", "Basic <CLIENT_CREDENTIALS>")
                .tag(this)
                .perform(new DialogCallback<String>(this) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // Only success starts the countdown. On failure the label keeps reading
                        // "获取验证码", and the user can retry right after the toast.
                        if (response.isSucceed()) {
                            showLog("注册获取验证码成功" + response.succeed());
                            time.start();
                        } else {
                            showLog(response.failed());
                            showToast(response.failed());
                        }
                    }
                });
    }

    private void doRegister(String phone, String code, String password) {
        // The request body is a JSON object with the keys phone, code and password. Success shows
        // a toast and closes this screen, back to whichever screen opened it.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);
        Kalle.post(UrlConfig.REGISTER_USER)
                .setHeader("USER_TYPE", "1")
                .setHeader("Authorization", "Basic <CLIENT_CREDENTIALS>")
                .body(new JsonBody(JSON.toJSONString(map)))
                .tag(this)
                .perform(new DialogCallback<String>(this) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            showLog("注册成功" + response.succeed());
                            showToast("注册成功，请登录");
                            finishActivity();
                        } else {
                            showLog(response.failed());
                            showToast(response.failed());
                        }
                    }
                });
    }

    private void showButtonLook() {
        // Only the background changes; submit stays clickable and onClick decides. Example: a
        // valid phone, code "1234" and password "abcd1234" with the agreement unticked give the
        // plain look.
        if (BCode1 && isagree && BCode2 && BCode3) {
            loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.yesnext_bg));
        } else {
            loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.nonext_bg));
        }
    }

    /**
     * Each watcher reads the field's whole current text, not the change arguments, so deleting
     * characters turns its flag off again.
     */
    public void etCode() {
        loginUserphoneEdittext.addTextChangedListener(new Watcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                BCode1 = Verify.isMobile2(Activity_Register_User.this, loginUserphoneEdittext.getText().toString().trim());
                showButtonLook();
            }
        });
        loginUsercodeEdittext.addTextChangedListener(new Watcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is untrimmed: "123 " counts as 4 here, but it trims to 3 at submit
                // and is rejected.
                BCode2 = loginUsercodeEdittext.getText().length() >= 4;
                showButtonLook();
            }
        });
        loginUserpwdEdittext.addTextChangedListener(new Watcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                BCode3 = loginUserpwdEdittext.getText().length() >= 8;
                showButtonLook();
            }
        });
    }

    /** A TextWatcher that acts on onTextChanged only. */
    abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a running countdown from calling onTick or onFinish after the screen is
        // destroyed.
        time.cancel();
        super.onDestroy();
    }

    /**
     * Drives the resend countdown on the code button and restores it when the time runs out.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            TvGetcode.setClickable(false);
            // Shows whole seconds by integer division, e.g. 42,700 ms left shows "42s". Any label
            // other than "获取验证码" blocks a new request in onClick.
            TvCode.setText(millisUntilFinished / 1000 + "s");
            TvCode.setTextColor(getResources().getColor(R.color.app_color));
        }

        @Override
        public void onFinish() {
            TvCode.setTextColor(getResources().getColor(R.color.colorTextG3));
            // This exact text re-enables the Tv_Getcode case in onClick.
            TvCode.setText("获取验证码");
            TvGetcode.setClickable(true);
        }
    }
}
