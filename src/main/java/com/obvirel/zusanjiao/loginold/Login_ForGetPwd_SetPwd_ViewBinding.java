/*
 * Connects Login_ForGetPwd_SetPwd's fourteen @BindView fields to views found under a root view,
 * and releases them on unbind, as a ButterKnife Unbinder. Construction either fills every field or
 * fails. unbind nulls exactly the same fields and can run only once per instance.
 */
package com.obvirel.zusanjiao.loginold;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.widget.ClearEditText;

public class Login_ForGetPwd_SetPwd_ViewBinding implements Unbinder {
    /**
     * This stays set only between construction and unbind; null means the fields were already
     * cleared.
     */
    private Login_ForGetPwd_SetPwd target;

    public Login_ForGetPwd_SetPwd_ViewBinding(Login_ForGetPwd_SetPwd target) {
        // The decor view serves as the root, so activity_setting_pwd must already be the content
        // view when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public Login_ForGetPwd_SetPwd_ViewBinding(Login_ForGetPwd_SetPwd target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, when the id is absent. It also casts the
        // result, so each id must map to a view of the listed class.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.loginWritePhone = Utils.findRequiredViewAsType(source, R.id.login_write_phone, "field 'loginWritePhone'", TextView.class);
        // view_buttom is kept as a plain View, so it needs no cast.
        target.viewButtom = Utils.findRequiredView(source, R.id.view_buttom, "field 'viewButtom'");
        target.UserImg = Utils.findRequiredViewAsType(source, R.id.User_img, "field 'UserImg'", TextView.class);
        target.ivEyes = Utils.findRequiredViewAsType(source, R.id.iv_eyes, "field 'ivEyes'", ImageView.class);
        target.loginUserpwdEdittext = Utils.findRequiredViewAsType(source, R.id.login_userpwd_edittext, "field 'loginUserpwdEdittext'", ClearEditText.class);
        target.pwdImg = Utils.findRequiredViewAsType(source, R.id.pwd_img, "field 'pwdImg'", TextView.class);
        target.llyUserContent = Utils.findRequiredViewAsType(source, R.id.lly_user_content, "field 'llyUserContent'", LinearLayout.class);
        target.loginSubmitBtn = Utils.findRequiredViewAsType(source, R.id.login_submit_btn, "field 'loginSubmitBtn'", TextView.class);
        // These lookups are required like the rest, so activity_setting_pwd must contain both
        // weixinimgBig and loginfastLl for construction to succeed.
        target.weixinimgBig = Utils.findRequiredViewAsType(source, R.id.weixinimgBig, "field 'weixinimgBig'", ImageView.class);
        target.loginfastLl = Utils.findRequiredViewAsType(source, R.id.loginfast_ll, "field 'loginfastLl'", LinearLayout.class);
        target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Login_ForGetPwd_SetPwd target = this.target;
        // Calling unbind a second time throws here instead of touching an activity whose fields
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.backTitle = null;
        target.tvRight = null;
        target.loginWritePhone = null;
        target.viewButtom = null;
        target.UserImg = null;
        target.ivEyes = null;
        target.loginUserpwdEdittext = null;
        target.pwdImg = null;
        target.llyUserContent = null;
        target.loginSubmitBtn = null;
        target.weixinimgBig = null;
        target.loginfastLl = null;
        target.lineAll = null;
    }
}
