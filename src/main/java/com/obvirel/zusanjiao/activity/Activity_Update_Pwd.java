/*
 * Changes the password in two server calls: a GET that sends an SMS code to the phone, carrying
 * the login token when logged in, and a POST of phone, code and new password. The phone field
 * starts filled from SharedPreferenceTool, and one shared text watcher recomputes the submit
 * button's look from all four fields after any edit. The submit click re-checks every field in
 * order before posting. A successful code request starts the 60-second countdown, and a successful
 * change closes the screen.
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
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.http.DialogCallback;
import com.obvirel.zusanjiao.util.Verify;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;
import com.obvirel.zusanjiao.util.Tool;
import com.obvirel.zusanjiao.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * Change password (from AccountManage_Activity): the phone, an SMS code sent to it and the new
 * password twice, sent to the same password endpoint as Activity_ForGet_Pwd.
 */
public class Activity_Update_Pwd extends BaseActivity implements View.OnClickListener {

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

    /** 60 s countdown of the get-code label, started once a code is sent. */
    private TimeCount time;
    /**
     * Toggled by each field's eye icon and passed to showPassword, where true shows the password
     * as plain text.
     */
    private boolean showPwdOne;
    private boolean showPwdTwo;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_update_pwd);
    }

    @Override
    protected void initView() {
        backTitle.setText("修改密码");
        ivBack.setOnClickListener(this);
        TvGetcode.setOnClickListener(this);
        ivEyesOne.setOnClickListener(this);
        ivEyesTwo.setOnClickListener(this);
        loginSubmitBtn.setOnClickListener(this);
        // 60 × 1,000 ms with one tick per second; started only when the server accepts a code
        // request.
        time = new TimeCount(1000 * 60, 1000);
        // The bound phone is the usual one to receive the code.
        loginUserphoneEdittext.setText(SharedPreferenceTool.getPhone());
        // A single watcher serves all four fields because readiness depends on every field, so any
        // edit anywhere reruns the whole check.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitLook();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        loginUserphoneEdittext.addTextChangedListener(watcher);
        loginUsercodeEdittext.addTextChangedListener(watcher);
        loginUserpwdEdittextOne.addTextChangedListener(watcher);
        loginUserpwdEdittextTwo.addTextChangedListener(watcher);
        // The phone was set before the watcher was attached, so without this call the button would
        // not reflect it until the first edit.
        updateSubmitLook();
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View v) {
        // A click that ClickFastUtil flags as too quick is dropped before the switch, so a double
        // tap cannot send a request twice.
        if (ClickFastUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.Tv_Getcode:
                // While counting down the label reads "Ns", so no second request starts.
                if (TvCode.getText().toString().equals("获取验证码")) {
                    // Unlike the other code screens, the phone is trimmed before isVaildCode, so
                    // its empty check already ignores surrounding spaces.
                    isVaildCode(loginUserphoneEdittext.getText().toString().trim());
                }
                break;
            case R.id.iv_eyes_one:
                showPwdOne = !showPwdOne;
                showPassword(loginUserpwdEdittextOne, ivEyesOne, showPwdOne);
                break;
            case R.id.iv_eyes_two:
                showPwdTwo = !showPwdTwo;
                showPassword(loginUserpwdEdittextTwo, ivEyesTwo, showPwdTwo);
                break;
            case R.id.login_submit_btn:
                // Values are read and trimmed once, then reused by the checks and the request, so
                // what is checked is exactly what is sent.
                String phone = loginUserphoneEdittext.getText().toString().trim();
                String code = loginUsercodeEdittext.getText().toString().trim();
                String pwd = loginUserpwdEdittextOne.getText().toString().trim();
                // Stops at the first failure: empty phone, phone format (isMobile shows its own
                // message), a code of exactly 4 characters, the password rules, then a match with
                // the trimmed second field.
                if (Tool.isNullString(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!Verify.isMobile(this, phone)) {
                    return;
                }
                if (code.length() != 4) {
                    showToast("请填写4位数验证码");
                    return;
                }
                if (!Verify.isPassword(this, pwd)) {
                    return;
                }
                if (!pwd.equals(loginUserpwdEdittextTwo.getText().toString().trim())) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                doUpdatePwd(phone, code, pwd);
                break;
        }
    }

    private void showPassword(ClearEditText editText, ImageView eyes, boolean show) {
        // The cursor is moved to the end after the transformation is set, so it sits after the
        // last character in both modes.
        editText.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        eyes.setImageResource(show ? R.drawable.login_password_display_icon : R.drawable.login_password_hidden_icon);
        editText.setSelection(editText.getText().length());
    }

    /** The highlighted look once every field looks complete; submit still checks each one. */
    private void updateSubmitLook() {
        // Uses untrimmed lengths: with a valid phone, code "123 " and two 8-character passwords,
        // the button gets the highlighted look, yet submit trims the code to 3 and rejects it.
        boolean ready = Verify.isMobile2(this, loginUserphoneEdittext.getText().toString().trim())
                && loginUsercodeEdittext.getText().length() >= 4
                && loginUserpwdEdittextOne.getText().length() >= 8
                && loginUserpwdEdittextTwo.getText().length() >= 8;
        loginSubmitBtn.setBackground(getResources().getDrawable(ready ? R.drawable.yesnext_bg : R.drawable.nonext_bg));
    }

    private void isVaildCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号码不能为空");
            return;
        }
        if (!Verify.isMobile2(this, phone)) {
            showToast("手机号码格式不正确");
            return;
        }
        // The phone here was already trimmed by the caller and is passed on as is.
        getCode(phone);
    }

    private void getCode(String phone) {
        // Type 1 is the code for one's own phone; the login token tells the server whose phone it
        // is, so it is sent when logged in.
        String auth = SharedPreferenceTool.getExitLogin() ? "Basic CLIENT_CREDENTIALS_PLACEHOLDER"
                : SharedPreferenceTool.getToken_type() + " " + SharedPreferenceTool.getAccess_token();
        // With token type T and access token K stored, the header is "T K", joined by one space.
        Kalle.get(UrlConfig.SMS_CODE + phone + "/" + "1")
                .setHeader("USER_TYPE", "1")
                .setHeader("Authorization", auth)
                .tag(this)
                .perform(new DialogCallback<String>(this) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            showLog("修改密码获取验证码成功" + response.succeed());
                            // Only success starts the countdown. After a failure the label still
                            // reads "获取验证码", so another request can follow the toast at once.
                            time.start();
                        } else {
                            showToast(response.failed());
                            showLog(response.failed());
                        }
                    }
                });
    }

    private void doUpdatePwd(String phone, String code, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);
        // Same JSON body shape and endpoint as the forgotten-password reset; this request sets
        // only the USER_TYPE header. Success shows a toast and closes this screen.
        Kalle.post(UrlConfig.FOREGT_PWD)
                .setHeader("USER_TYPE", "1")
                .body(new JsonBody(JSON.toJSONString(map)))
                .tag(this)
                .perform(new DialogCallback<String>(this) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            showLog("修改密码成功：" + response.succeed());
                            showToast("修改密码成功");
                            finishActivity();
                        } else {
                            showToast(response.failed());
                            showLog(response.failed());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a running countdown from calling onTick or onFinish after the screen is
        // destroyed.
        time.cancel();
        super.onDestroy();
    }

    /*倒计时类*/
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is cleared on each tick, and integer division gives whole seconds:
            // 42,700 ms left shows "42s", which blocks the Tv_Getcode case until onFinish restores
            // the label.
            TvGetcode.setClickable(false);
            TvCode.setText(millisUntilFinished / 1000 + "s");
            TvCode.setTextColor(getResources().getColor(R.color.app_color));
        }

        @Override
        public void onFinish() {
            // Putting back exactly "获取验证码" re-enables the Tv_Getcode case.
            TvCode.setTextColor(getResources().getColor(R.color.colorTextG3));
            TvCode.setText("获取验证码");
            TvGetcode.setClickable(true);
        }
    }
}
