/*
 * Shows the same phone-and-code layout under the title "换绑" and checks the entered old phone and
 * code before opening the new-phone page. Two text watchers share the BCode1 (phone format) and
 * BCode2 (code length) flags, and they switch the submit button's background only when both are
 * true. Submit repeats the phone and code checks and, when they pass, opens
 * Bind_WritePhone_Activity without making any network request. initView must run before any input,
 * since it creates the timer and attaches the listeners.
 */
package com.obvirel.zusanjiao.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.util.Verify;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.Tool;
import com.obvirel.zusanjiao.widget.ClearEditText;

public class Bind_Write_OldPhone_Activity extends BaseActivity implements  View.OnClickListener {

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
     * Created in initView with 60,000 ms total and 1,000 ms ticks.
     */
    private TimeCount time;
    /**
     * True while the phone field passes Verify.isMobile2; updated on every edit to that field.
     */
    private boolean BCode1;
    /**
     * True while the code field holds 4 or more characters; updated on every edit to that field.
     */
    private boolean BCode2 = false;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_bind_phonewrite);
    }

    @Override
    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        backTitle.setText("换绑");
        ivBack.setOnClickListener(this);
        loginSubmitBtn.setOnClickListener(this);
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
        // Repeated taps that come too quickly are ignored, so one tap cannot open the next page
        // twice.
        if (ClickFastUtil.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.login_submit_btn:
                // The checks run in order and each failure returns before the next page opens.
                if (Tool.isNullString(loginUserphoneEdittext.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                }
                // A failed format check returns with no toast from this method.
                if (!Verify.isMobile(this, loginUserphoneEdittext.getText().toString().trim())) {
                    return;
                }
                // Requires exactly 4 characters after trimming, so "123" and "12345" are both
                // rejected.
                if (loginUsercodeEdittext.getText().toString().trim().length() != 4) {
                    showToast("请填写4位数验证码");
                    return;
                }

                // startActivity takes only the class here, so the entered phone and code are not
                // passed to the next page.
                startActivity(Bind_WritePhone_Activity.class);

                break;
        }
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
     * Both watchers recompute the shared flags and apply the same background rule, so the button
     * reflects both fields whichever changed; each call attaches another pair.
     */
    public void etCode(){
        loginUserphoneEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field's trimmed text rather than charSequence, so surrounding spaces
                // don't change the result.
                if (Verify.isMobile2(Bind_Write_OldPhone_Activity.this, loginUserphoneEdittext.getText().toString().trim())) {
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
                // Untrimmed length, so a code containing spaces can reach 4 and light the button.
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
            // Kept unclickable on each tick so the get-code area stays locked until onFinish.
            TvGetcode.setClickable(false);
            // Whole seconds by integer division, e.g. 45,300 ms left gives "(45) 秒后可获取".
            TvCode.setText("("+millisUntilFinished / 1000 + ") 秒后可获取");
            TvCode.setTextColor(getResources().getColor(R.color.app_color));
        }
        @Override
        public void onFinish() {
            TvCode.setTextColor(getResources().getColor(R.color.colorTextG3));
            // Puts back the idle label and color and makes the area clickable again.
            TvCode.setText("获取验证码");
            TvGetcode.setClickable(true);
        }
    }
}
