/*
 * Shows the code-entry page for binding a phone. It receives "oldPhone" and "newPhone" as intent
 * extras and calls getSms for newPhone once on entry when Verify.isMobile accepts it. A static
 * field holds the live instance and exposes it through getInstance; setContentView sets it and
 * onDestroy clears it. Submit rejects a code shorter than four characters from the
 * PhoneCodeFourBind widget with a toast. The TimeCount countdown drives the resend label, and a
 * resend tap calls getSms only while that label reads the idle text "获取验证码".
 */
package com.obvirel.zusanjiao.loginold;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.util.Verify;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.Tool;
import com.obvirel.zusanjiao.widget.PhoneCodeFourBind;

/**
 * 手机验证码页面
 */
public class BindPhoneWritePhoneCode_Activity extends BaseActivity implements View.OnClickListener {
    public static final int ACCEPT_DOWN = 2;
    private static final int CODE_GETMalfunctionFixing = 3;
    private static final String TAG = "123";

    private boolean BCode1;
    private boolean BCode2 = false;

    private TimeCount time;
    public String oldPhone;
    public String newPhone = "";
    public Bundle bundle;
    public static BindPhoneWritePhoneCode_Activity mBindPhoneWritePhoneCode_Activity;

    public static BindPhoneWritePhoneCode_Activity getInstance() {
        return mBindPhoneWritePhoneCode_Activity;
    }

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
    @BindView(R.id.Tv_myphone)
    TextView TvMyphone;
    @BindView(R.id.lly_user_content)
    LinearLayout llyUserContent;
    @BindView(R.id.pc_1)
    PhoneCodeFourBind pc1;
    @BindView(R.id.login_submit_btn)
    public Button loginSubmitBtn;
    @BindView(R.id.Tv_getCode)
    TextView TvGetCode;
    @BindView(R.id.Tv_nogetCode)
    TextView TvNogetCode;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_bind_phone_writecode);

        bundle = getIntent().getExtras();
        mBindPhoneWritePhoneCode_Activity=this;
    }

    @Override
    protected void initView() {
        oldPhone = getIntent().getStringExtra("oldPhone");
        newPhone = getIntent().getStringExtra("newPhone");
        Log.i("123456", "BindUpdataPhone_YuanYuActivity=====oldPhone===========》》" + oldPhone);
        Log.i("123456", "BindUpdataPhone_YuanYuActivity=====newPhone===========》》" + newPhone);

        // A total of 60000 ms with 1000 ms ticks gives a 60-second countdown that refreshes the
        // label once a second.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象


        ivBack.setVisibility(View.VISIBLE);
        backTitle.setText("手机验证");

        ivBack.setOnClickListener(this);
        loginSubmitBtn.setOnClickListener(this);
        tvRightAdd.setOnClickListener(this);
        TvGetCode.setOnClickListener(this);

        //验证码输入监听
        pc1.setOnInputListener(new PhoneCodeFourBind.OnInputListener() {
            @Override
            public void onSucess(String code) {

            }

            @Override
            public void onInput() {
            }
        });

        // An SMS is requested on entry only when newPhone passes Verify.isMobile.
        if (Verify.isMobile(this, newPhone)) {
            getSms(newPhone);
        }
    }

    private void getPhoneCode() {
        // 只记录验证码长度，不记录验证码本身
        Log.i("123456", "phoneCode=====================>>" + pc1.getPhoneCode().length());

    }


    @Override
    protected void initListener() {


    }

    @Override
    public void onClick(View v) {
        if (ClickFastUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.login_submit_btn:
                getPhoneCode();
                // The four-character minimum matches the four-cell widget: "123" shows the toast
                // and returns, while "1234" passes this check.
                if (pc1.getPhoneCode().length() < 4) {
                    Tool.toastShow(this, "请输入正确的验证码");
                    return;
                }

                break;
            case R.id.Tv_getCode:
                //重新获取验证码
                if (TvGetCode.getText().toString().equals("获取验证码")) {
                    getSms(newPhone);
                }


                break;
            default:
                break;
        }

    }

    /**
     * Back finishes the page; other keys keep their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//继承自父类的方法
        Log.i(TAG, "onKeyDown");
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // The identity check keeps a newer instance, created before this one is destroyed, from
        // having its reference wiped.
        if (mBindPhoneWritePhoneCode_Activity == this) mBindPhoneWritePhoneCode_Activity = null;
        super.onDestroy();
    }



    private void getSms(String number) {

    }

    public void doBINDMOBILE() {

    }


    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时结束
            // Restores the idle text that the resend check compares against, along with
            // clickability.
            TvGetCode.setText("获取验证码");
            TvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Clickability is switched off on every tick, so the control stays unclickable for the
            // whole countdown.
            TvGetCode.setClickable(false);
            // Integer division floors the seconds: 59999 ms left shows 59s, and 999 ms shows 0s.
            TvGetCode.setText(" 重新获取" + millisUntilFinished / 1000 + "s");
        }
    }
}
