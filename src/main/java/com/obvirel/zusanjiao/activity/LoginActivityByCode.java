/*
 * Runs the SMS-code login screen: the phone and code fields each have a watcher that recomputes a
 * ready flag, and the agreement box sets a third flag. When all three are set, the submit button
 * gets its highlighted background. Tapping the get-code area checks the phone number and requests
 * a code with a GET call. After the server accepts, a 60-second countdown disables that area and
 * shows the seconds left. Submitting posts the phone and code; a successful reply stores the
 * tokens and user data in preferences, and onRestart relies on that stored exit-login flag to
 * close this screen after a login made elsewhere.
 */
package com.obvirel.zusanjiao.activity;

import com.obvirel.zusanjiao.config.UrlConfig;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.base.App;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.http.DialogCallback;
import com.obvirel.zusanjiao.http.LoginConverter;
import com.obvirel.zusanjiao.mode.UserBean;
import com.obvirel.zusanjiao.util.Verify;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;
import com.obvirel.zusanjiao.util.Tool;
import com.obvirel.zusanjiao.widget.ClearEditText;
import com.obvirel.zusanjiao.wxapi.WXService;

public class LoginActivityByCode extends BaseActivity implements View.OnClickListener {

    private static final int MSG_ACTION_CCALLBACK = 0;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back_title)
    TextView backTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.login_write_phone)
    TextView loginWritePhone;
    @BindView(R.id.lineAll)
    LinearLayout lineAll;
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
    @BindView(R.id.Tv_goregister)
    LinearLayout TvGoregister;
    @BindView(R.id.Tv_gologin)
    LinearLayout TvGologin;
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

    /**
     * isagree starts true, so the agreement box begins checked; BCode1 and BCode2 start false. The
     * button background is highlighted only when BCode1 && isagree && BCode2.
     */
    private boolean isagree = true, BCode1;
    private boolean BCode2 = false;
    private static final int REQ_PERMISSION_CODE = 0x100;
    /**
     * One timer serves the whole life of the activity. It is started after each accepted code
     * request and cancelled in onDestroy.
     */
    private TimeCount time;
    private WXService wxService;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_login_bycode);
    }

    @Override
    protected void initView() {
        backTitle.setText("");
        ivBack.setOnClickListener(this::onClick);
        weixinimgBig.setOnClickListener(this);
        LlAgree.setOnClickListener(this);
        loginWritePhone.setOnClickListener(this);
        loginSubmitBtn.setOnClickListener(this);
        TvGologin.setOnClickListener(this);
        loginWritePhone.setOnClickListener(this);
        TvGoregister.setOnClickListener(this);
        TvGetcode.setOnClickListener(this);
        loginUserphoneEdittext.setOnClickListener(this);
        // The timer runs 60000 ms and ticks every 1000 ms. Each tick shows whole seconds by
        // integer division, so 59400 ms left shows "59s".
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        // The watchers are registered here once per initView; registering them again would stack
        // duplicate listeners on both fields.
        etCode();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Back from the password login or WeChat after one of them signed in: this screen is done
     * too.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // The exit-login flag reads false after any successful login, because doMobileLogin writes
        // false on success. Coming back to this screen in that state closes it.
        if (!SharedPreferenceTool.getExitLogin()) {
            finishActivity();
        }
    }

    @Override
    public void onClick(View view) {
        // A tap inside the fast-click window is dropped before any branch runs, the back button
        // included.
        if (ClickFastUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.Ll_agree:
                // Flips the flag and its icon, then recomputes the submit background with the same
                // three-flag test the text watchers use, so all three places stay in step.
                if (isagree) {
                    isagree = false;
                    imgAgree.setBackground(getResources().getDrawable(R.mipmap.chooce_default_box));
                    if (BCode1 && isagree && BCode2) {
                        loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.yesnext_bg));
                    } else {
                        loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.nonext_bg));
                    }
                } else {
                    isagree = true;
                    imgAgree.setBackground(getResources().getDrawable(R.mipmap.chooce_click_box));
                    if (BCode1 && isagree && BCode2) {
                        loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.yesnext_bg));
                    } else {
                        loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.nonext_bg));
                    }
                }
                break;
            case R.id.Tv_Getcode:
                // The label text doubles as the countdown state: while it shows "Ns" a tap does
                // nothing. TimeCount.onFinish restores this exact string, so the two literals must
                // match.
                if ((TvCode.getText().toString().equals("获取验证码"))) {
                    isVaildCode(loginUserphoneEdittext.getText().toString());
                }
                break;
            case R.id.Tv_gologin:
                // The password login gets the same JUMP_ACTION, so it returns to the same place.
                startActivity(LoginActivityByPwd.class, getIntent().getExtras());
                break;
            case R.id.Tv_goregister:
                startActivity(Activity_Register_User.class);
                break;
            case R.id.login_submit_btn:
                // The click handler runs its own checks instead of reading the flags: first an
                // empty phone, then Verify.isMobile, then a code of exactly 4 characters after
                // trimming. The watcher accepts 4 or more, so a 5-character code highlights the
                // button but gets the 4-digit toast here.
                if (Tool.isNullString(loginUserphoneEdittext.getText().toString().trim())) {
                    showToast("请输入手机号");
                } else {
                    if (!Verify.isMobile(this, loginUserphoneEdittext.getText().toString().trim())) {

                    } else {
                        if (loginUsercodeEdittext.getText().toString().trim().length() != 4) {
                            showToast("请填写4位数验证码");
                        } else {
                            doMobileLogin(loginUserphoneEdittext.getText().toString().trim(), loginUsercodeEdittext.getText().toString().trim());
                        }
                    }
                }
                break;
            case R.id.weixinimgBig:
                // A new WXService is built on each tap. Of the three App flags, only mWechatLogion
                // is set true before the login request is sent.
                wxService = new WXService(this);
                App.getInstance().mWechatBind = false;
                App.getInstance().mWechatLogion = true;
                App.getInstance().mWechatShare = false;
                wxService.WXLoginRequest();
                break;
        }
    }

    /**
     * The empty and format checks use the untrimmed text passed in, with Verify.isMobile2 rather
     * than the isMobile used on submit. The request itself reads the field again and trims it.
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
     * Sends the code login as a form post, with the account prefixed, e.g. 13800000000 becomes
     * principal "SMS@13800000000". LoginConverter turns the reply into a UserBean for the callback
     * below.
     */
    private void doMobileLogin(String account, String code) {
        Logger.d("doMobileLogin====account==>>" + account);
        Logger.d("doMobileLogin====code==>>" + code);
        Kalle.post(UrlConfig.CODE_LOGIN)
                .addHeader("USER_TYPE", "1")
                .addHeader("Authorization", "Basic <CLIENT_CREDENTIALS>")
                .param("USER_TYPE", "1")
                .param("principal", "SMS@" + account)
                .param("code", code)
                .tag(this)
                .converter(new LoginConverter(this))
                .perform(new DialogCallback<UserBean>(this) {
                    @Override
                    public void onResponse(SimpleResponse<UserBean, String> response) {
                        // A failed reply shows the server message and wipes SharedPreferenceTool's
                        // stored data. A succeeded reply with a null bean only shows a
                        // parse-failure toast.
                        if (response.isSucceed()) {
                            UserBean bean = response.succeed();
                            if (bean != null) {
                                showLog("登录成功" + bean.toString());
                                showToast("登录成功");
                                // The refresh token goes to the separate "UserBean_SP" SPUtils
                                // file; the access token, token type and user fields go through
                                // SharedPreferenceTool.
                                SPUtils.getInstance("UserBean_SP").put("RefreshToken", bean.getRefresh_token());
                                SharedPreferenceTool.putAccess_token(bean.getAccess_token());
                                SharedPreferenceTool.putToken_type(bean.getToken_type());
                                SharedPreferenceTool.putPhone(bean.getUser_info().getPhone());
                                SharedPreferenceTool.putuserAvatar(bean.getUser_info().getAvatar());
                                SharedPreferenceTool.putuserId(bean.getUser_info().getId());
                                SharedPreferenceTool.putusernickName(bean.getUser_info().getNickname());
                                SharedPreferenceTool.putuserName(bean.getUser_info().getUsername());
                                // Writing false here is what makes onRestart on this screen finish
                                // it after a login.
                                SharedPreferenceTool.putExitLogin(false);
                                // the token itself is not written to the log
                                Logger.d("getAccess_token==============>>" + (TextUtils.isEmpty(SharedPreferenceTool.getAccess_token()) ? "empty" : "***"));
                                Logger.d("getToken_type==============>>" + SharedPreferenceTool.getToken_type());
                                Logger.d("getPhone==============>>" + SharedPreferenceTool.getPhone());
                                Logger.d("getAvatar==============>>" + SharedPreferenceTool.getuserAvatar());
                                Logger.d("getusernickName==============>>" + SharedPreferenceTool.getusernickName());
                                Logger.d("getuserName==============>>" + SharedPreferenceTool.getuserName());
                                Logger.d("getId==============>>" + SharedPreferenceTool.getuserId());
                                // With JUMP_ACTION_FINISH the screen just closes and returns to
                                // whoever opened it; any other value, or none, opens MainActivity
                                // first.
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
                            SharedPreferenceTool.clear();
                        }
                    }
                });
    }

    /**
     * 设置EditText输入的监听
     */
    public void etCode() {
        //设置EditText的监听
        loginUserphoneEdittext.addTextChangedListener(new TextWatcher() {
            //监听改变的设置
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed from the whole trimmed field on every change, not from the changed
                // range in s, so deleting a digit clears the flag at once.
                if (Verify.isMobile2(LoginActivityByCode.this, loginUserphoneEdittext.getText().toString().trim())) {
                    BCode1 = true;
                } else {
                    BCode1 = false;
                }
                if (BCode1 && isagree && BCode2) {
                    loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.yesnext_bg));
                } else {
                    loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.nonext_bg));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            //监听改变之后
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //设置EditText的监听
        loginUsercodeEdittext.addTextChangedListener(new TextWatcher() {
            //监听改变的设置
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断它的字数
                if (loginUsercodeEdittext.getText().length() >= 4) {
                    // Any length of 4 or more counts as ready; the exact-4 rule is applied only
                    // when submitting.
                    BCode2 = true;
                } else {
                    BCode2 = false;
                }
                if (BCode1 && isagree && BCode2) {
                    loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.yesnext_bg));
                } else {
                    loginSubmitBtn.setBackground(getResources().getDrawable(R.drawable.nonext_bg));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            //监听改变之后
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void getCode(String phone) {
        // The phone is appended as a path segment followed by "/3", e.g. 13800000000 gives
        // SMS_CODE + "13800000000/3".
        String urlcode = UrlConfig.SMS_CODE + phone + "/" + "3";
        Logger.d(urlcode);
        Kalle.get(urlcode)
                .setHeader("USER_TYPE", "1")
                .setHeader("Authorization", "Basic <CLIENT_CREDENTIALS>")
                .tag(this)
                .perform(new DialogCallback<String>(this) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            String result = response.succeed();
                            showLog("注册获取验证码成功" + result);
                            // The countdown starts only after the server accepts. A failed request
                            // leaves the label at "获取验证码", so the user can tap again right away.
                            time.start();//开始计时
                        } else {
                            showLog(response.failed());
                            showToast(response.failed());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops later ticks from touching views of a destroyed
        // activity.
        time.cancel();
        super.onDestroy();
    }

    /**
     * A non-static inner class, so each tick reaches the activity's bound views directly.
     */
    class TimeCount extends CountDownTimer {            //内部类，自定义用到了CountDownTimer
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {  //计时过程

            // Setting this on every tick keeps the area unclickable for the whole countdown; the
            // label check in onClick guards the same thing.
            TvGetcode.setClickable(false); //防止重复点击
            TvCode.setText(millisUntilFinished / 1000 + "s");
            TvCode.setTextColor(getResources().getColor(R.color.app_color));
        }

        @Override
        public void onFinish() {                         //计时完毕时触发
            // Restores the exact idle text that onClick compares against, then makes the area
            // clickable again.
            TvCode.setTextColor(getResources().getColor(R.color.colorTextG3));
            TvCode.setText("获取验证码");
            TvGetcode.setClickable(true);
        }

    }
}
