/*
 * Shows a page where the user enters a verification code for a phone number passed in the intent,
 * with a get-code button held back by a 60-second countdown. setContentView reads the oldPhone and
 * newPhone extras; initView then wires the click handlers, creates the TimeCount timer and calls
 * getSms for newPhone when Verify.isMobile accepts it. onClick drops fast repeat taps and sends a
 * submit with a code of four or more characters to doMobileLogin. It calls getSms again only while
 * the get-code label reads its idle text. TimeCount changes that label and its clickability, so
 * the label text is the state the timer and the click handler share.
 */
package com.obvirel.zusanjiao.loginold;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.util.Verify;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.Tool;
import com.obvirel.zusanjiao.widget.PhoneCodeLogin;

public class LoginCode_Activity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "123";
    private static final int CODE_GETMalfunctionFixing = 3;
    public static final int ACCEPT_DOWN = 2;
    public Bundle bundle;
    private boolean BCode1;
    private boolean BCode2 = false;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back_title)
    TextView backTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right_add)
    TextView tvRightAdd;
    @BindView(R.id.view_buttom)
    View viewButtom;
    @BindView(R.id.User_img)
    TextView UserImg;
    @BindView(R.id.Tv_phoneinfo)
    TextView TvPhoneinfo;
    @BindView(R.id.Tv_myphone)
    TextView TvMyphone;
    @BindView(R.id.lly_user_content)
    LinearLayout llyUserContent;
    @BindView(R.id.pc_1)
    PhoneCodeLogin pc1;
    @BindView(R.id.Tv_getCode)
    TextView TvGetCode;
    @BindView(R.id.Tv_nogetCode)
    TextView TvNogetCode;
    @BindView(R.id.login_submit_btn)
    public TextView loginSubmitBtn;
    public String oldPhone;

    public static LoginCode_Activity getInstance() {
        return mLoginCode_Activity;
    }

    public static LoginCode_Activity mLoginCode_Activity;

    /**
     * Countdown that controls the get-code label while running; it is created in initView, so it
     * is null before that.
     */
    private TimeCount time;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_login_code);
        // A missing extra yields null, and for newPhone that null replaces the empty-string
        // initializer.
        oldPhone = getIntent().getStringExtra("oldPhone");
        newPhone = getIntent().getStringExtra("newPhone");
        Log.i("123456", "BindUpdataPhone_YuanYuActivity=====oldPhone===========》》" + oldPhone);
        Log.i("123456", "BindUpdataPhone_YuanYuActivity=====newPhone===========》》" + newPhone);
    }

    @Override
    protected void initView() {
        // Runs for 60,000 ms and ticks every 1,000 ms, so the label counts down in whole seconds.
        time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
        ivBack.setVisibility(View.VISIBLE);
        backTitle.setText("");
        ivBack.setOnClickListener(this);
        loginSubmitBtn.setOnClickListener(this);
        tvRightAdd.setOnClickListener(this);
        TvGetCode.setOnClickListener(this);
        viewButtom.setVisibility(View.GONE);


        // Both callbacks are empty; the entered code is read from pc1 only when submit is tapped.
        pc1.setOnInputListener(new PhoneCodeLogin.OnInputListener() {

            @Override
            public void onSucess(String code) {

            }

            @Override
            public void onInput() {

            }
        });

        // Relies on newPhone having been read in setContentView; a code is requested here only
        // when it passes Verify.isMobile, otherwise nothing is sent until the get-code tap.
        if (Verify.isMobile(this, newPhone)) {
            getSms(newPhone);
        }

    }

    private void getPhoneCode() {

        Log.i("123456", "phoneCode=====================>>" + pc1.getPhoneCode());
    }

    public String newPhone = "";

    @Override
    public void onClick(View v) {
        // Applies to every button, back included: a tap that ClickFastUtil reports as too soon
        // after the last one is ignored.
        if (ClickFastUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
            finishActivity();
            break;
            case R.id.login_submit_btn:
                getPhoneCode();
                // Length check only: "123" is rejected with a toast, while "1234" or any longer
                // code goes to doMobileLogin.
                if (pc1.getPhoneCode().length() < 4) {
                    Tool.toastShow(LoginCode_Activity.this, "请输入正确的验证码");
                } else {
                    doMobileLogin();
                }

                break;
            case R.id.Tv_getCode:
                // The label acts as a lock: while the countdown shows its seconds text this
                // comparison fails, so no further request goes out until onFinish puts back this
                // exact string.
                if (TvGetCode.getText().toString().equals("获取验证码")) {
                    getSms(newPhone);
                }
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i(TAG, "onKeyDown");
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finishActivity();
        }
        // Back finishes the page; other keys keep their default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 发验证码
     *
     * @param phone
     */
    private void getSms(String phone) {

    }

    private void bringLogin(String channelId) {

    }


    public void doMobileLogin() {

    }


    @Override
    protected void initListener() {

    }


    /**
     * Non-static inner class so its callbacks can reach TvGetCode; it keeps a reference to the
     * activity while it runs.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // This text must match the string onClick compares against, or get-code taps would
            // stop sending.
            TvGetCode.setText("获取验证码");
            TvGetCode.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 45,300 ms left shows "重新获取45s".
            TvGetCode.setClickable(false);
            TvGetCode.setText(" 重新获取" + millisUntilFinished / 1000 + "s");
        }
    }
}
