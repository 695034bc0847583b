/*
 * Resets a forgotten password in two server calls: a GET that sends an SMS code to the typed
 * phone, then a POST of phone, code and new password. Text watchers set one readiness flag per
 * field and repaint the submit button after each change, while the submit click reruns stricter
 * checks in order and only then posts. A successful code request starts a 60-second TimeCount
 * whose label text doubles as the lock against resending, and a successful reset closes the
 * screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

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
 * Forgotten password: the phone gets an SMS code (type 4), and the new password is typed twice
 * (each with a show/hide eye) and set with the code. The submit button looks ready when the phone
 * is valid, the code has 4 or more characters and both passwords 8 or more.
 */
public class Activity_ForGet_Pwd extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back_title)
    TextView backTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.login_write_phone)
    TextView loginWritePhone;
    @BindView(R.id.view_buttom)
    View viewButtom;
    @BindView(R.id.User_img)
    TextView UserImg;
    @BindView(R.id.phone_img)
    ImageView phoneImg;
    @BindView(R.id.login_userphone_edittext)
    ClearEditText loginUserphoneEdittext;
    @BindView(R.id.pwd_img)
    ImageView pwdImg;
    @BindView(R.id.login_usercode_edittext)
    ClearEditText loginUsercodeEdittext;
    @BindView(R.id.Tv_code)
    TextView TvCode;
    @BindView(R.id.Tv_Getcode)
    LinearLayout TvGetcode;
    @BindView(R.id.login_userpwd_edittext_one)
    ClearEditText loginUserpwdEdittextOne;
    @BindView(R.id.iv_eyes_one)
    ImageView ivEyesOne;
    @BindView(R.id.login_userpwd_edittext_two)
    ClearEditText loginUserpwdEdittextTwo;
    @BindView(R.id.iv_eyes_two)
    ImageView ivEyesTwo;
    @BindView(R.id.login_submit_btn)
    TextView loginSubmitBtn;
    @BindView(R.id.Tv_goregister)
    TextView TvGoregister;
    @BindView(R.id.img_agree)
    ImageView imgAgree;
    @BindView(R.id.Ll_agree)
    LinearLayout LlAgree;
    @BindView(R.id.Tv_info)
    TextView TvInfo;
    @BindView(R.id.Ll_zhuceStr)
    RelativeLayout LlZhuceStr;
    @BindView(R.id.weixinimgBig)
    ImageView weixinimgBig;
    @BindView(R.id.loginfast_ll)
    LinearLayout loginfastLl;
    @BindView(R.id.lineAll)
    LinearLayout lineAll;

    /**
     * One flag per field, set only by the watchers in etCode: the phone passes isMobile2, the code
     * has 4 or more characters, and the first and second passwords have 8 or more each. All start
     * false, and only showButtonLook reads them.
     */
    private boolean BCode1, BCode2, BCode3, BCode4;
    /** True while that password shows as plain text. */
    private boolean mIsShowOne = false, mIsShowTwo = false;
    private TimeCount time;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_forget_pwd);
    }

    @Override
    protected void initView() {
        backTitle.setText("忘记密码");
        ivBack.setOnClickListener(this);
        TvGetcode.setOnClickListener(this);
        ivEyesOne.setOnClickListener(this);
        ivEyesTwo.setOnClickListener(this);
        loginSubmitBtn.setOnClickListener(this);
        TvGoregister.setOnClickListener(this);
        // 60,000 ms in 1,000 ms steps; it is built here but started only when the server accepts a
        // code request.
        time = new TimeCount(60000, 1000);
        // Attaches the readiness watchers; until the first edit the button keeps the background it
        // has in the layout, since showButtonLook is not called here.
        etCode();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {
        // A click that ClickFastUtil flags as too quick is dropped before any case runs, so one
        // double tap cannot send the code request or the reset twice.
        if (ClickFastUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.Tv_Getcode:
                // As in the code login, the label reads "获取验证码" only when no countdown runs.
                if (TvCode.getText().toString().equals("获取验证码")) {
                    isVaildCode(loginUserphoneEdittext.getText().toString());
                }
                break;
            case R.id.iv_eyes_one:
                // Each eye flips its own flag, so the two password fields show or hide
                // independently.
                mIsShowOne = !mIsShowOne;
                showPassword(loginUserpwdEdittextOne, ivEyesOne, mIsShowOne);
                break;
            case R.id.iv_eyes_two:
                mIsShowTwo = !mIsShowTwo;
                showPassword(loginUserpwdEdittextTwo, ivEyesTwo, mIsShowTwo);
                break;
            case R.id.Tv_goregister:
                startActivity(Activity_Register_User.class);
                break;
            case R.id.login_submit_btn:
                // Checks run in this order and stop at the first failure, each with one message:
                // empty phone, phone format, a code of exactly 4 characters, password rules on the
                // first field, then equality of both. The watchers accept a code of 4 or more
                // characters, so a 5-character code lights the button but is stopped here.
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
                if (!Verify.isPassword(this, loginUserpwdEdittextOne.getText().toString().trim())) {
                    return;
                }
                // Both sides are trimmed, so "abc12345" and "abc12345 " count as the same
                // password, and the trimmed value is what gets sent.
                if (!loginUserpwdEdittextOne.getText().toString().trim().equals(loginUserpwdEdittextTwo.getText().toString().trim())) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                doForgetPwd(loginUserphoneEdittext.getText().toString().trim(),
                        loginUsercodeEdittext.getText().toString().trim(),
                        loginUserpwdEdittextOne.getText().toString().trim());
                break;
        }
    }

    /**
     * HideReturnsTransformationMethod shows the characters and PasswordTransformationMethod masks
     * them. The selection is then set to the end, so the cursor sits after the last character in
     * either mode.
     */
    private void showPassword(ClearEditText editText, ImageView eyes, boolean show) {
        if (show) {
            eyes.setImageResource(R.drawable.login_password_display_icon);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            eyes.setImageResource(R.drawable.login_password_hidden_icon);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        editText.setSelection(editText.length());
    }

    /**
     * The empty check sees the untrimmed text, so a phone of only spaces passes it and is left to
     * isMobile2. The request then re-reads and trims the field rather than using this argument.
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

    /**
     * The countdown starts only in the success branch. On failure the label still reads "获取验证码",
     * so the user can ask again right after the toast.
     */
    private void getCode(String phone) {
        // Type 4 is the forgotten-password code: ".../admin/mobile/<phone>/4".
        String urlcode = UrlConfig.SMS_CODE + phone + "/" + "4";
        Logger.d(urlcode);
        Kalle.get(urlcode)
                .setHeader("USER_TYPE", "1")
                .setHeader("Authorization", "Basic <CLIENT_CREDENTIALS>")
                .tag(this)
                .perform(new DialogCallback<String>(this) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            showLog("忘记密码获取验证码成功" + response.succeed());
                            time.start();
                        } else {
                            showLog(response.failed());
                            showToast(response.failed());
                        }
                    }
                });
    }

    /**
     * The JSON object carries the keys phone, code and password with the trimmed values from the
     * submit checks. On success the screen closes, returning the user to the screen that opened
     * it, where they can log in.
     */
    private void doForgetPwd(String phone, String code, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);
        Kalle.post(UrlConfig.FOREGT_PWD)
                .setHeader("USER_TYPE", "1")
                .setHeader("Authorization", "Basic <CLIENT_CREDENTIALS>")
                .body(new JsonBody(JSON.toJSONString(map)))
                .tag(this)
                .perform(new DialogCallback<String>(this) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            showLog("重置密码成功" + response.succeed());
                            showToast("密码已重置，请用新密码登录");
                            finishActivity();
                        } else {
                            showLog(response.failed());
                            showToast(response.failed());
                        }
                    }
                });
    }

    /**
     * Only the background changes. The button stays clickable either way, and onClick decides
     * whether anything is sent.
     */
    private void showButtonLook() {
        if (BCode1 && BCode2 && BCode3 && BCode4) {
            loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.yesnext_bg));
        } else {
            loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.nonext_bg));
        }
    }

    /**
     * Each watcher recomputes its own flag from the field's full current text rather than from the
     * change arguments, then repaints, so deleting characters turns a flag back off.
     */
    public void etCode() {
        loginUserphoneEdittext.addTextChangedListener(new Watcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                BCode1 = Verify.isMobile2(Activity_ForGet_Pwd.this, loginUserphoneEdittext.getText().toString().trim());
                showButtonLook();
            }
        });
        loginUsercodeEdittext.addTextChangedListener(new Watcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length here is untrimmed: a code of "123 " counts as 4 and lights the
                // button, while submit trims it to 3 and rejects it.
                BCode2 = loginUsercodeEdittext.getText().length() >= 4;
                showButtonLook();
            }
        });
        loginUserpwdEdittextOne.addTextChangedListener(new Watcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                BCode3 = loginUserpwdEdittextOne.getText().length() >= 8;
                showButtonLook();
            }
        });
        loginUserpwdEdittextTwo.addTextChangedListener(new Watcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                BCode4 = loginUserpwdEdittextTwo.getText().length() >= 8;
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
        // Cancelling first stops a running countdown from calling onTick or onFinish on the views
        // of a destroyed screen.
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
            // Clickability is cleared on every tick, and the label shows whole seconds left by
            // integer division: 42,700 ms shows "42s".
            TvGetcode.setClickable(false);
            TvCode.setText(millisUntilFinished / 1000 + "s");
            TvCode.setTextColor(getResources().getColor(R.color.app_color));
        }

        @Override
        public void onFinish() {
            TvCode.setTextColor(getResources().getColor(R.color.colorTextG3));
            // Restoring this exact text is what lets the Tv_Getcode case send a code again.
            TvCode.setText("获取验证码");
            TvGetcode.setClickable(true);
        }
    }
}
