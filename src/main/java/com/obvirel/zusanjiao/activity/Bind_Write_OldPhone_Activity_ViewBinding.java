/*
 * Looks up the views of a Bind_Write_OldPhone_Activity by resource id and stores them in its
 * fields, then clears those fields again on request. The constructor fills every field from one
 * root view. unbind() releases the same fields and may be called only once per binding.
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

public class Bind_Write_OldPhone_Activity_ViewBinding implements Unbinder {
  private Bind_Write_OldPhone_Activity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be
   * inflated when this runs, or the required lookups below will fail.
   */
  public Bind_Write_OldPhone_Activity_ViewBinding(Bind_Write_OldPhone_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Bind_Write_OldPhone_Activity_ViewBinding(Bind_Write_OldPhone_Activity target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is absent under
    // the root view or the found view is not of the given class. That means a layout missing any
    // of these ids fails at binding time, not at first use.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.loginWritePhone = Utils.findRequiredViewAsType(source, R.id.login_write_phone, "field 'loginWritePhone'", TextView.class);
    // This lookup has no class argument, so the view is stored as a plain View with no cast check.
    target.viewButtom = Utils.findRequiredView(source, R.id.view_buttom, "field 'viewButtom'");
    target.UserImg = Utils.findRequiredViewAsType(source, R.id.User_img, "field 'UserImg'", TextView.class);
    target.phoneImg = Utils.findRequiredViewAsType(source, R.id.phone_img, "field 'phoneImg'", ImageView.class);
    target.loginUserphoneEdittext = Utils.findRequiredViewAsType(source, R.id.login_userphone_edittext, "field 'loginUserphoneEdittext'", ClearEditText.class);
    target.pwdImg = Utils.findRequiredViewAsType(source, R.id.pwd_img, "field 'pwdImg'", ImageView.class);
    target.loginUsercodeEdittext = Utils.findRequiredViewAsType(source, R.id.login_usercode_edittext, "field 'loginUsercodeEdittext'", ClearEditText.class);
    target.TvCode = Utils.findRequiredViewAsType(source, R.id.Tv_code, "field 'TvCode'", TextView.class);
    target.TvGetcode = Utils.findRequiredViewAsType(source, R.id.Tv_Getcode, "field 'TvGetcode'", LinearLayout.class);
    target.loginSubmitBtn = Utils.findRequiredViewAsType(source, R.id.login_submit_btn, "field 'loginSubmitBtn'", TextView.class);
    target.imgAgree = Utils.findRequiredViewAsType(source, R.id.img_agree, "field 'imgAgree'", ImageView.class);
    target.LlAgree = Utils.findRequiredViewAsType(source, R.id.Ll_agree, "field 'LlAgree'", LinearLayout.class);
    target.TvInfo = Utils.findRequiredViewAsType(source, R.id.Tv_info, "field 'TvInfo'", TextView.class);
    target.LlZhuceStr = Utils.findRequiredViewAsType(source, R.id.Ll_zhuceStr, "field 'LlZhuceStr'", RelativeLayout.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Bind_Write_OldPhone_Activity target = this.target;
    // A second unbind() call fails here because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so this binding keeps no reference to
    // the activity afterwards.
    this.target = null;

    // After this, every bound field on the activity reads null, so code touching these views after
    // unbind() must handle null.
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
    target.imgAgree = null;
    target.LlAgree = null;
    target.TvInfo = null;
    target.LlZhuceStr = null;
    target.lineAll = null;
  }
}
