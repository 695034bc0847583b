/*
 * Connects Login_ForGetPwd_Phone's thirteen @BindView fields to views under a root view, and
 * clears them again, as a ButterKnife Unbinder. The constructor looks up each id and writes the
 * view into the activity's package-visible field. unbind nulls those same fields so the activity
 * no longer holds the views. Each instance binds once and can be unbound once.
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

public class Login_ForGetPwd_Phone_ViewBinding implements Unbinder {
    /**
     * This is held only until unbind; a null value afterwards marks the binding as cleared.
     */
    private Login_ForGetPwd_Phone target;

    public Login_ForGetPwd_Phone_ViewBinding(Login_ForGetPwd_Phone target) {
        // The window's decor view is the root here, so the activity's layout must already be set,
        // or the required lookups below will not find their ids.
        this(target, target.getWindow().getDecorView());
    }

    public Login_ForGetPwd_Phone_ViewBinding(Login_ForGetPwd_Phone target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from source.
        // The AsType form also casts the view, so the layout must hold a view of the listed class
        // under every id.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.loginWritePhone = Utils.findRequiredViewAsType(source, R.id.login_write_phone, "field 'loginWritePhone'", TextView.class);
        // view_buttom is stored as a plain View, so it needs no type argument or cast.
        target.viewButtom = Utils.findRequiredView(source, R.id.view_buttom, "field 'viewButtom'");
        target.UserImg = Utils.findRequiredViewAsType(source, R.id.User_img, "field 'UserImg'", TextView.class);
        target.phoneImg = Utils.findRequiredViewAsType(source, R.id.phone_img, "field 'phoneImg'", TextView.class);
        target.loginUserphoneEdittext = Utils.findRequiredViewAsType(source, R.id.login_userphone_edittext, "field 'loginUserphoneEdittext'", ClearEditText.class);
        target.TvRegister = Utils.findRequiredViewAsType(source, R.id.Tv_register, "field 'TvRegister'", TextView.class);
        target.TvForgetpwd = Utils.findRequiredViewAsType(source, R.id.Tv_forgetpwd, "field 'TvForgetpwd'", TextView.class);
        target.llyUserContent = Utils.findRequiredViewAsType(source, R.id.lly_user_content, "field 'llyUserContent'", LinearLayout.class);
        target.loginSubmitBtn = Utils.findRequiredViewAsType(source, R.id.login_submit_btn, "field 'loginSubmitBtn'", TextView.class);
        target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Login_ForGetPwd_Phone target = this.target;
        // A second unbind throws here instead of nulling the fields of an activity that was
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.backTitle = null;
        target.tvRight = null;
        target.loginWritePhone = null;
        target.viewButtom = null;
        target.UserImg = null;
        target.phoneImg = null;
        target.loginUserphoneEdittext = null;
        target.TvRegister = null;
        target.TvForgetpwd = null;
        target.llyUserContent = null;
        target.loginSubmitBtn = null;
        target.lineAll = null;
    }
}
