/*
 * Binds the views of a LoginCode_Activity to its fields and clears them again, under ButterKnife's
 * Unbinder contract. The constructor finds each required view by resource id below a source view,
 * the decor view by default, and assigns it to the matching activity field. unbind nulls those
 * fields and the stored activity. The layout must be set before binding, and each binding can be
 * unbound once.
 */
package com.obvirel.zusanjiao.loginold;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.widget.PhoneCodeLogin;

public class LoginCode_Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private LoginCode_Activity target;

  public LoginCode_Activity_ViewBinding(LoginCode_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id throws IllegalStateException naming the quoted field, and a view of the wrong
   * class fails the same way.
   */
  public LoginCode_Activity_ViewBinding(LoginCode_Activity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightAdd = Utils.findRequiredViewAsType(source, R.id.tv_right_add, "field 'tvRightAdd'", TextView.class);
    // Plain lookup with no type check, since the field is declared as View.
    target.viewButtom = Utils.findRequiredView(source, R.id.view_buttom, "field 'viewButtom'");
    target.UserImg = Utils.findRequiredViewAsType(source, R.id.User_img, "field 'UserImg'", TextView.class);
    target.TvPhoneinfo = Utils.findRequiredViewAsType(source, R.id.Tv_phoneinfo, "field 'TvPhoneinfo'", TextView.class);
    target.TvMyphone = Utils.findRequiredViewAsType(source, R.id.Tv_myphone, "field 'TvMyphone'", TextView.class);
    target.llyUserContent = Utils.findRequiredViewAsType(source, R.id.lly_user_content, "field 'llyUserContent'", LinearLayout.class);
    target.pc1 = Utils.findRequiredViewAsType(source, R.id.pc_1, "field 'pc1'", PhoneCodeLogin.class);
    target.TvGetCode = Utils.findRequiredViewAsType(source, R.id.Tv_getCode, "field 'TvGetCode'", TextView.class);
    target.TvNogetCode = Utils.findRequiredViewAsType(source, R.id.Tv_nogetCode, "field 'TvNogetCode'", TextView.class);
    target.loginSubmitBtn = Utils.findRequiredViewAsType(source, R.id.login_submit_btn, "field 'loginSubmitBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can still be nulled after the stored reference is dropped.
    LoginCode_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same thirteen fields the constructor set; keep both lists in step when adding a
    // view.
    target.ivBack = null;
    target.backTitle = null;
    target.tvRight = null;
    target.tvRightAdd = null;
    target.viewButtom = null;
    target.UserImg = null;
    target.TvPhoneinfo = null;
    target.TvMyphone = null;
    target.llyUserContent = null;
    target.pc1 = null;
    target.TvGetCode = null;
    target.TvNogetCode = null;
    target.loginSubmitBtn = null;
  }
}
