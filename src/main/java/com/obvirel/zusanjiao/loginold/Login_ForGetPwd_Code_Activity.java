/*
 * Shows a verification-code page for the phone number passed in the intent's myPhone extra, with a
 * get-code button held back by a 60-second countdown. setContentView reads myPhone; initView wires
 * the click handlers, creates the TimeCount timer and calls getSms when Verify.isMobile accepts
 * the number. onClick ignores fast repeat taps and handles only back and get-code. The get-code
 * branch calls getSms again only while the label shows its idle text. TimeCount rewrites that
 * label and toggles its clickability, so the label text is the state the timer and the click
 * handler share.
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
import com.obvirel.zusanjiao.widget.PhoneCode_ForGetPwd;

/*
* 忘记密码登录
* */

public class Login_ForGetPwd_Code_Activity extends BaseActivity implements View.OnClickListener {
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
    PhoneCode_ForGetPwd pc1;
    @BindView(R.id.Tv_getCode)
    TextView TvGetCode;
    @BindView(R.id.Tv_nogetCode)
    TextView TvNogetCode;

    @BindView(R.id.login_submit_btn)
    public TextView loginSubmitBtn;
    /**
     * Phone the code is for; a missing extra replaces this empty default with null.
     */
    private String myPhone = "";

    public static Login_ForGetPwd_Code_Activity getInstance() {
        return mLoginCode_Activity;
    }

    public static Login_ForGetPwd_Code_Activity mLoginCode_Activity;

    private TimeCount time;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_forgetpwd_code);
        myPhone = getIntent().getStringExtra("myPhone");
    }

    @Override
    protected void initView() {
        // 60,000 ms in 1,000 ms ticks, giving one label update per second.
        time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
        ivBack.setVisibility(View.VISIBLE);
        backTitle.setText("");
        ivBack.setOnClickListener(this);
        loginSubmitBtn.setOnClickListener(this);
        tvRightAdd.setOnClickListener(this);
        TvGetCode.setOnClickListener(this);
        viewButtom.setVisibility(View.GONE);


        // Both callbacks are empty, so typing into pc1 triggers no action here.
        pc1.setOnInputListener(new PhoneCode_ForGetPwd.OnInputListener() {

            @Override
            public void onSucess(String code) {

            }

            @Override
            public void onInput() {

            }
        });

        // An automatic request happens only for a number Verify.isMobile accepts; otherwise the
        // user must tap get-code.
        if (Verify.isMobile(this, myPhone)) {
            getSms(myPhone);
        }
    }



    @Override
    public void onClick(View v) {
        // Every tap, back included, is dropped when ClickFastUtil reports it as too soon after the
        // previous one.
        if (ClickFastUtil.isFastClick()) {
            return;
        }
        // Only back and get-code have cases; taps on submit or tvRightAdd, though registered in
        // initView, match none and do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.Tv_getCode:
                // Sends only while the label shows the idle text that onFinish restores; during
                // the countdown the seconds text fails this check.
                if (TvGetCode.getText().toString().equals("获取验证码")) {
                    getSms(myPhone);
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

    @Override
    protected void initListener() {

    }


    /**
     * Inner class so it can update TvGetCode directly; it holds the activity while running.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            TvGetCode.setText("获取验证码");
            TvGetCode.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds by integer division: 7,900 ms left reads "重新获取7s".
            TvGetCode.setClickable(false);
            TvGetCode.setText(" 重新获取" + millisUntilFinished / 1000 + "s");
        }
    }

    public void setPwd() {

    }
}
