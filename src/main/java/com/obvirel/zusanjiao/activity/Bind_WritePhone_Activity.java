/*
 * Binds a phone number to the signed-in account using an SMS code. Tapping the get-code area
 * checks the number and sends a GET to the SMS endpoint; on success, a 60-second TimeCount locks
 * that area and shows the remaining seconds until it resets. Two text watchers share the BCode1
 * (phone format) and BCode2 (code length) flags, and they switch the submit button's background
 * only when both flags are true. Submit rechecks both fields, then POSTs the phone and code as
 * JSON with the stored token. On success it saves the phone, finishes, and opens the success page.
 * initView must run first, since it creates the timer and wires every listener.
 */
package com.obvirel.zusanjiao.activity;

import com.obvirel.zusanjiao.config.UrlConfig;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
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
import com.obvirel.zusanjiao.util.SharedPreferenceTool;
import com.obvirel.zusanjiao.util.Tool;
import com.obvirel.zusanjiao.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class Bind_WritePhone_Activity extends BaseActivity implements  View.OnClickListener {

    private static final String TAG = "123";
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
    @BindView(R.id.login_submit_btn)
    TextView loginSubmitBtn;
    @BindView(R.id.img_agree)
    ImageView imgAgree;
    @BindView(R.id.Ll_agree)
    LinearLayout LlAgree;
    @BindView(R.id.Tv_info)
    TextView TvInfo;
    @BindView(R.id.Ll_zhuceStr)
    RelativeLayout LlZhuceStr;
    @BindView(R.id.lineAll)
    LinearLayout lineAll;
    /**
     * Created in initView with 60,000 ms total and 1,000 ms ticks, and started only after a code
     * request succeeds; onDestroy cancels it.
     */
    private TimeCount time;
    /**
     * True while the phone field passes Verify.isMobile2; recomputed on every edit to that field.
     */
    private boolean BCode1;
    /**
     * True while the code field holds 4 or more characters; recomputed on every edit to that
     * field.
     */
    private boolean BCode2 = false;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_bind_phonewrite);
    }

    @Override
    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        backTitle.setText("绑定");
        ivBack.setOnClickListener(this);
        loginSubmitBtn.setOnClickListener(this);
        TvGetcode.setOnClickListener(this);
        // 1000 * 60 = 60,000 ms of countdown, with a tick roughly every 1,000 ms.
        time = new  TimeCount(1000 * 60, 1000);
        etCode();
    }

    @Override
    protected void initListener() {

    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Repeated taps that come too quickly are dropped, so one tap cannot fire two requests.
        if (ClickFastUtil.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.Tv_Getcode:
                // onFinish restores this exact text and onTick replaces it with seconds, so taps
                // during a running countdown request nothing.
                if (TvCode.getText().toString().equals("获取验证码")) {
                    isVaildCode(loginUserphoneEdittext.getText().toString());
                }
                break;
            case R.id.login_submit_btn:
                // The checks run in order and each failure returns before any request is made.
                if (Tool.isNullString(loginUserphoneEdittext.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                }
                // A failed format check returns with no toast from this method.
                if (!Verify.isMobile(this, loginUserphoneEdittext.getText().toString().trim())) {
                    return;
                }
                // Requires exactly 4 characters after trimming, so "12345" is rejected here even
                // though the watcher already highlights the button at 4 or more.
                if (loginUsercodeEdittext.getText().toString().trim().length() != 4) {
                    showToast("请填写4位数验证码");
                    return;
                }
                doBindPhone(loginUserphoneEdittext.getText().toString().trim(),
                        loginUsercodeEdittext.getText().toString().trim());

                break;
        }
    }
    @Override
    protected void onDestroy() {
        // A running countdown would tick on the views that unbinding has cleared.
        time.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i(TAG, "onKeyDown");
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true for back stops the default back handling from running after
                // finishActivity.
                finishActivity();
                break;
        }
        // Back finishes the page; other keys keep their default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Both watchers write the shared flags and apply the same background rule, so the button
     * reflects both fields whichever one changed; each call adds another pair of watchers.
     */
    public void etCode(){
        loginUserphoneEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field itself rather than charSequence, trimmed, so surrounding spaces
                // don't affect the flag.
                if (Verify.isMobile2(Bind_WritePhone_Activity.this, loginUserphoneEdittext.getText().toString().trim())) {
                    BCode1 = true;
                } else {
                    BCode1 = false;
                }
                if (BCode1 && BCode2) {
                    loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.yesnext_bg));
                } else {
                    loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.nonext_bg));
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        loginUsercodeEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Length is untrimmed here, so "12 3" counts as 4 characters.
                if (loginUsercodeEdittext.getText().length()>= 4) {
                    BCode2 = true;
                } else {
                    BCode2 = false;
                }
                if (BCode1 && BCode2) {
                    loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.yesnext_bg));
                } else {
                    loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.nonext_bg));
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
    /*倒计时类*/
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Kept unclickable on every tick so the get-code area stays locked for the whole
            // countdown.
            TvGetcode.setClickable(false);
            // Whole seconds by integer division, e.g. 45,300 ms left gives 45 and the label "45s".
            TvCode.setText(millisUntilFinished / 1000 + "s");
            TvCode.setTextColor(getResources().getColor(R.color.app_color));
        }
        @Override
        public void onFinish() {
            TvCode.setTextColor(getResources().getColor(R.color.colorTextG3));
            // Restoring this text is what lets the check in onClick accept the next tap.
            TvCode.setText("获取验证码");
            TvGetcode.setClickable(true);
        }
    }

    private void getCode(String phone) {
        // The URL is SMS_CODE, then the phone, then "/1"; for phone 13800000000 it ends in
        // "13800000000/1".
        String urlcode = UrlConfig.SMS_CODE + phone + "/" + "1";
        Logger.d(urlcode);
        Kalle.get(urlcode).setHeader("USER_TYPE", "1").setHeader("Authorization",
                        "Basic CLIENT_CREDENTIALS_PLACEHOLDER").tag(this)
                .perform(new DialogCallback<String>(this) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            String json = response.succeed();
                            showLog("绑定手机号获取验证码成功" + json);
                            // The countdown starts only on success; on failure the label keeps its
                            // text and the user can tap again.
                            time.start();
                        } else {
                            showToast(response.failed());
                            showLog(response.failed());
                        }
                    }
                });
    }

    /**
     * The empty and format checks use the untrimmed text passed from onClick, while the request
     * reads the field again and trims it.
     */
    private void isVaildCode(String phone) {
        //判断手机号是否为空、格式是否正确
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

    private void doBindPhone(String phone, String code) {
        //"phone": "string",//手机号
        //"code": "string"//验证码
        Map<String, String> stringStringMap = new HashMap<String, String>();
        stringStringMap.put("code", code);
        stringStringMap.put("phone", phone);
        Kalle.post(UrlConfig.BIND_PHONE)
                .setHeader("USER_TYPE", "1")
                .setHeader("Authorization", SharedPreferenceTool.getToken_type() + " " + SharedPreferenceTool.getAccess_token())
                .body(new JsonBody(JSON.toJSONString(stringStringMap))).tag(this)
                .perform(new DialogCallback<String>(this) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            String json = response.succeed();
                            showLog("绑定手机号成功：" + json);
                            showToast("绑定手机号成功");
                            // finishActivity does not stop this callback, so the phone is still
                            // saved and the success page still opens.
                            finishActivity();
                            SharedPreferenceTool.putPhone(phone);
                            startActivity(BindPhone_Success_Activity.class);
                        } else {
                            showToast(response.failed());
                            showLog(response.failed());
                        }
                    }
                });
    }
}
