/*
 * Fills Bind_WritePhone_Activity's view fields by finding each id under a root view and casting it
 * to the field's type, then clears them all on unbind. Construction must happen after the
 * activity's layout is set, or the lookups fail. unbind can run only once, because it drops the
 * target reference and throws if called again.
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

public class Bind_WritePhone_Activity_ViewBinding implements Unbinder {
  private Bind_WritePhone_Activity target;

  public Bind_WritePhone_Activity_ViewBinding(Bind_WritePhone_Activity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public Bind_WritePhone_Activity_ViewBinding(Bind_WritePhone_Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has a different type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.loginWritePhone = Utils.findRequiredViewAsType(source, R.id.login_write_phone, "field 'loginWritePhone'", TextView.class);
    // Typed as a plain View, so no cast is needed.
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
    Bind_WritePhone_Activity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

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
