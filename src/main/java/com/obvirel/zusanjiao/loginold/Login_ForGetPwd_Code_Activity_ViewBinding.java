/*
 * Binds the views of a Login_ForGetPwd_Code_Activity to its fields and clears them again, under
 * ButterKnife's Unbinder contract. The constructor looks up each required view by resource id
 * below a source view, by default the window's decor view, and stores it in the matching activity
 * field. unbind nulls those fields and releases the activity reference. The activity's layout must
 * be set before binding, and unbind works once.
 */
package com.obvirel.zusanjiao.loginold;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.widget.PhoneCode_ForGetPwd;

public class Login_ForGetPwd_Code_Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private Login_ForGetPwd_Code_Activity target;

  public Login_ForGetPwd_Code_Activity_ViewBinding(Login_ForGetPwd_Code_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException naming the quoted field.
   */
  public Login_ForGetPwd_Code_Activity_ViewBinding(Login_ForGetPwd_Code_Activity target,
      View source) {
    this.target = target;

    // loginSubmitBtn is bound first here; the order only decides which missing view is reported
    // when several are absent.
    target.loginSubmitBtn = Utils.findRequiredViewAsType(source, R.id.login_submit_btn, "field 'loginSubmitBtn'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightAdd = Utils.findRequiredViewAsType(source, R.id.tv_right_add, "field 'tvRightAdd'", TextView.class);
    // Plain lookup without a type check, because the field is declared as View.
    target.viewButtom = Utils.findRequiredView(source, R.id.view_buttom, "field 'viewButtom'");
    target.UserImg = Utils.findRequiredViewAsType(source, R.id.User_img, "field 'UserImg'", TextView.class);
    target.TvPhoneinfo = Utils.findRequiredViewAsType(source, R.id.Tv_phoneinfo, "field 'TvPhoneinfo'", TextView.class);
    target.TvMyphone = Utils.findRequiredViewAsType(source, R.id.Tv_myphone, "field 'TvMyphone'", TextView.class);
    target.llyUserContent = Utils.findRequiredViewAsType(source, R.id.lly_user_content, "field 'llyUserContent'", LinearLayout.class);
    target.pc1 = Utils.findRequiredViewAsType(source, R.id.pc_1, "field 'pc1'", PhoneCode_ForGetPwd.class);
    target.TvGetCode = Utils.findRequiredViewAsType(source, R.id.Tv_getCode, "field 'TvGetCode'", TextView.class);
    target.TvNogetCode = Utils.findRequiredViewAsType(source, R.id.Tv_nogetCode, "field 'TvNogetCode'", TextView.class);
  }

  @Override
  public void unbind() {
    // Held in a local so the fields can be cleared after this.target is nulled.
    Login_ForGetPwd_Code_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same thirteen fields the constructor assigned; a view added there needs a
    // matching line here.
    target.loginSubmitBtn = null;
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
  }
}
