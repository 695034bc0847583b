/*
 * Binds the login-by-code activity's view fields for ButterKnife: the constructor finds each view
 * by id under a root view and stores it in the matching field of the activity, and unbind sets
 * those fields back to null. unbind can run only once, since a second call finds the target
 * cleared and throws.
 */
package com.obvirel.zusanjiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.widget.ClearEditText;

public class LoginActivityByCode_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private LoginActivityByCode target;

  public LoginActivityByCode_ViewBinding(LoginActivityByCode target) {
    // Uses the window's decor view as the root, so the lookups cover everything in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing from the layout or holds the wrong view
   * type; the quoted string names the field in that error.
   */
  public LoginActivityByCode_ViewBinding(LoginActivityByCode target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.loginWritePhone = Utils.findRequiredViewAsType(source, R.id.login_write_phone, "field 'loginWritePhone'", TextView.class);
    // viewButtom is a plain View field, so it is looked up without a type cast.
    target.viewButtom = Utils.findRequiredView(source, R.id.view_buttom, "field 'viewButtom'");
    target.UserImg = Utils.findRequiredViewAsType(source, R.id.User_img, "field 'UserImg'", TextView.class);
    target.phoneImg = Utils.findRequiredViewAsType(source, R.id.phone_img, "field 'phoneImg'", ImageView.class);
    target.loginUserphoneEdittext = Utils.findRequiredViewAsType(source, R.id.login_userphone_edittext, "field 'loginUserphoneEdittext'", ClearEditText.class);
    target.pwdImg = Utils.findRequiredViewAsType(source, R.id.pwd_img, "field 'pwdImg'", ImageView.class);
    target.loginUsercodeEdittext = Utils.findRequiredViewAsType(source, R.id.login_usercode_edittext, "field 'loginUsercodeEdittext'", ClearEditText.class);
    target.TvCode = Utils.findRequiredViewAsType(source, R.id.Tv_code, "field 'TvCode'", TextView.class);
    target.TvGetcode = Utils.findRequiredViewAsType(source, R.id.Tv_Getcode, "field 'TvGetcode'", LinearLayout.class);
    target.loginSubmitBtn = Utils.findRequiredViewAsType(source, R.id.login_submit_btn, "field 'loginSubmitBtn'", TextView.class);
    target.TvGologin = Utils.findRequiredViewAsType(source, R.id.Tv_gologin, "field 'TvGologin'", LinearLayout.class);
    target.imgAgree = Utils.findRequiredViewAsType(source, R.id.img_agree, "field 'imgAgree'", ImageView.class);
    target.LlAgree = Utils.findRequiredViewAsType(source, R.id.Ll_agree, "field 'LlAgree'", LinearLayout.class);
    target.TvInfo = Utils.findRequiredViewAsType(source, R.id.Tv_info, "field 'TvInfo'", TextView.class);
    target.LlZhuceStr = Utils.findRequiredViewAsType(source, R.id.Ll_zhuceStr, "field 'LlZhuceStr'", RelativeLayout.class);
    target.weixinimgBig = Utils.findRequiredViewAsType(source, R.id.weixinimgBig, "field 'weixinimgBig'", ImageView.class);
    target.loginfastLl = Utils.findRequiredViewAsType(source, R.id.loginfast_ll, "field 'loginfastLl'", LinearLayout.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
    target.TvGoregister = Utils.findRequiredViewAsType(source, R.id.Tv_goregister, "field 'TvGoregister'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivityByCode target = this.target;
    // A second unbind hits this check because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that reads any of these fields after unbind gets null.
    target.ivBack = null;
    target.backTitle = null;
    target.tvRight = null;
    target.loginWritePhone = null;
    target.viewButtom = null;
    target.UserImg = null;
    target.phoneImg = null;
    target.loginUserphoneEdittext = null;
    target.pwdImg = null;
    target.loginUsercodeEdittext = null;
    target.TvCode = null;
    target.TvGetcode = null;
    target.loginSubmitBtn = null;
    target.TvGologin = null;
    target.imgAgree = null;
    target.LlAgree = null;
    target.TvInfo = null;
    target.LlZhuceStr = null;
    target.weixinimgBig = null;
    target.loginfastLl = null;
    target.lineAll = null;
    target.TvGoregister = null;
  }
}
