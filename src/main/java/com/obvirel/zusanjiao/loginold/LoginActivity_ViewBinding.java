/*
 * Binds the views of a LoginActivity to its fields and clears them again, following ButterKnife's
 * Unbinder contract. The constructor looks up each view by resource id under a source view, which
 * defaults to the window's decor view. It stores each view in the matching activity field with
 * that field's type. unbind nulls the same fields and drops the activity reference. Binding must
 * happen after the activity's layout is in place, and each binding can be unbound once.
 */
package com.obvirel.zusanjiao.loginold;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.widget.ClearEditText2;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id throws IllegalStateException naming the quoted field,
   * and a view of a different class also fails with IllegalStateException instead of being stored.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.loginWritePhone = Utils.findRequiredViewAsType(source, R.id.login_write_phone, "field 'loginWritePhone'", TextView.class);
    target.UserImg = Utils.findRequiredViewAsType(source, R.id.User_img, "field 'UserImg'", TextView.class);
    target.phoneImg = Utils.findRequiredViewAsType(source, R.id.phone_img, "field 'phoneImg'", TextView.class);
    target.loginUserphoneEdittext = Utils.findRequiredViewAsType(source, R.id.login_userphone_edittext, "field 'loginUserphoneEdittext'", ClearEditText2.class);
    target.TvRegister = Utils.findRequiredViewAsType(source, R.id.Tv_register, "field 'TvRegister'", TextView.class);
    target.TvForgetpwd = Utils.findRequiredViewAsType(source, R.id.Tv_forgetpwd, "field 'TvForgetpwd'", TextView.class);
    target.loginSubmitBtn = Utils.findRequiredViewAsType(source, R.id.login_submit_btn, "field 'loginSubmitBtn'", TextView.class);
    target.imgAgree = Utils.findRequiredViewAsType(source, R.id.img_agree, "field 'imgAgree'", ImageView.class);
    target.LlAgree = Utils.findRequiredViewAsType(source, R.id.Ll_agree, "field 'LlAgree'", LinearLayout.class);
    target.TvInfo = Utils.findRequiredViewAsType(source, R.id.Tv_info, "field 'TvInfo'", TextView.class);
    target.LlZhuceStr = Utils.findRequiredViewAsType(source, R.id.Ll_zhuceStr, "field 'LlZhuceStr'", RelativeLayout.class);
    target.llyUserContent = Utils.findRequiredViewAsType(source, R.id.lly_user_content, "field 'llyUserContent'", LinearLayout.class);
    target.weixinimgBig = Utils.findRequiredViewAsType(source, R.id.weixinimgBig, "field 'weixinimgBig'", ImageView.class);
    target.loginfastLl = Utils.findRequiredViewAsType(source, R.id.loginfast_ll, "field 'loginfastLl'", LinearLayout.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the fields can still be cleared after this.target is set to null.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same eighteen fields the constructor set, so the views can be released while the
    // activity object lives on; a field added to the constructor needs a matching line here.
    target.ivBack = null;
    target.backTitle = null;
    target.tvRight = null;
    target.loginWritePhone = null;
    target.UserImg = null;
    target.phoneImg = null;
    target.loginUserphoneEdittext = null;
    target.TvRegister = null;
    target.TvForgetpwd = null;
    target.loginSubmitBtn = null;
    target.imgAgree = null;
    target.LlAgree = null;
    target.TvInfo = null;
    target.LlZhuceStr = null;
    target.llyUserContent = null;
    target.weixinimgBig = null;
    target.loginfastLl = null;
    target.lineAll = null;
  }
}
