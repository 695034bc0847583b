/*
 * Asks the user to re-enter the phone number already bound to the account before binding a new
 * one. The old number arrives as the "oldPhone" intent extra in initView. On submit, the typed
 * text is trimmed and checked with Verify.isMobile. Only when it equals oldPhone exactly does the
 * page start Bind_WritePhone_Activity, passing the old number and the typed number as "oldPhone"
 * and "newPhone". A mismatch shows a toast and keeps the user on this page. Back, from the title
 * icon or the hardware key, finishes the page.
 */
package com.obvirel.zusanjiao.loginold;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.activity.Bind_WritePhone_Activity;
import com.obvirel.zusanjiao.base.BaseActivity;
import com.obvirel.zusanjiao.util.Verify;
import com.obvirel.zusanjiao.util.ClickFastUtil;
import com.obvirel.zusanjiao.util.Tool;
import com.obvirel.zusanjiao.widget.ClearEditText;

/**
 绑定手机号页面
 */
public class BindOldPhoneWrite_Activity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "123";
    private String newPhone = "";

    private boolean BCode1 = false;

    private String oldPhone;//原来的旧手机号码
    public Bundle bundle;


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
    @BindView(R.id.phone_img)
    ImageView phoneImg;
    @BindView(R.id.login_userphone_edittext)
    ClearEditText loginUserphoneEdittext;
    @BindView(R.id.lly_user_content)
    LinearLayout llyUserContent;
    @BindView(R.id.login_submit_btn)
    Button loginSubmitBtn;
    @BindView(R.id.lineAll)
    RelativeLayout lineAll;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_bind_old_phonewrite);
    }

    @Override
    protected void initView() {
        // This is read before any click can happen. If the extra is absent, oldPhone stays null,
        // and String.equals(null) is false, so every submit then shows the mismatch toast.
        oldPhone = getIntent().getStringExtra("oldPhone");

        ivBack.setVisibility(View.VISIBLE);
        tvRightAdd.setVisibility(View.GONE);
        backTitle.setText("绑定手机号");

        ivBack.setOnClickListener(this);
        loginSubmitBtn.setOnClickListener(this);
        tvRightAdd.setOnClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        // Taps that ClickFastUtil reports as too fast are ignored before any case is handled.
        if (ClickFastUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.login_submit_btn:

                // Only trimmed input accepted by Verify.isMobile goes on; otherwise this case
                // does nothing more here.
                if (Verify.isMobile(this, loginUserphoneEdittext.getText().toString().trim())) {
                    // The comparison is exact after trimming: typed "  123 " becomes "123" and
                    // matches a stored "123", but any differing digit goes to the toast branch.
                    if (loginUserphoneEdittext.getText().toString().trim().equals(oldPhone)) {
                        Intent intent = new Intent(this, Bind_WritePhone_Activity.class);
                        intent.putExtra("oldPhone", oldPhone);
                        intent.putExtra("newPhone", loginUserphoneEdittext.getText().toString().trim());
                        startActivity(intent);
                    } else {
                        Tool.toastShow(this, "您输入的手机号与原手机号不匹配!");
                    }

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


}
