/*
 * Fills the view fields of an Activity_ForGet_Pwd instance from a view tree and later clears them.
 * The constructors look up each listed id under a root view, check it against the expected widget
 * class and assign it to the matching field. The unbind method nulls those same fields and
 * detaches the target. Bind once, then unbind once; a second unbind throws.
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

public class Activity_ForGet_Pwd_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled in; it is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private Activity_ForGet_Pwd target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups below will fail.
   */
  public Activity_ForGet_Pwd_ViewBinding(Activity_ForGet_Pwd target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is absent under source, or the view found is not of the
   * given class, Utils throws, and the quoted field description goes into the error message. The
   * layout and these fields must therefore match.
   */
  public Activity_ForGet_Pwd_ViewBinding(Activity_ForGet_Pwd target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.loginWritePhone = Utils.findRequiredViewAsType(source, R.id.login_write_phone, "field 'loginWritePhone'", TextView.class);
    // Bound as a plain View with no class check, so any widget type with this id is accepted.
    target.viewButtom = Utils.findRequiredView(source, R.id.view_buttom, "field 'viewButtom'");
    target.UserImg = Utils.findRequiredViewAsType(source, R.id.User_img, "field 'UserImg'", TextView.class);
    target.phoneImg = Utils.findRequiredViewAsType(source, R.id.phone_img, "field 'phoneImg'", ImageView.class);
    target.loginUserphoneEdittext = Utils.findRequiredViewAsType(source, R.id.login_userphone_edittext, "field 'loginUserphoneEdittext'", ClearEditText.class);
    target.pwdImg = Utils.findRequiredViewAsType(source, R.id.pwd_img, "field 'pwdImg'", ImageView.class);
    target.loginUsercodeEdittext = Utils.findRequiredViewAsType(source, R.id.login_usercode_edittext, "field 'loginUsercodeEdittext'", ClearEditText.class);
    target.TvCode = Utils.findRequiredViewAsType(source, R.id.Tv_code, "field 'TvCode'", TextView.class);
    // The class passed to each lookup must match the view declared in the layout, whatever the
    // field is called; here a LinearLayout is expected.
    target.TvGetcode = Utils.findRequiredViewAsType(source, R.id.Tv_Getcode, "field 'TvGetcode'", LinearLayout.class);
    target.loginUserpwdEdittextOne = Utils.findRequiredViewAsType(source, R.id.login_userpwd_edittext_one, "field 'loginUserpwdEdittextOne'", ClearEditText.class);
    target.ivEyesOne = Utils.findRequiredViewAsType(source, R.id.iv_eyes_one, "field 'ivEyesOne'", ImageView.class);
    target.loginUserpwdEdittextTwo = Utils.findRequiredViewAsType(source, R.id.login_userpwd_edittext_two, "field 'loginUserpwdEdittextTwo'", ClearEditText.class);
    target.ivEyesTwo = Utils.findRequiredViewAsType(source, R.id.iv_eyes_two, "field 'ivEyesTwo'", ImageView.class);
    target.loginSubmitBtn = Utils.findRequiredViewAsType(source, R.id.login_submit_btn, "field 'loginSubmitBtn'", TextView.class);
    target.TvGoregister = Utils.findRequiredViewAsType(source, R.id.Tv_goregister, "field 'TvGoregister'", TextView.class);
    target.imgAgree = Utils.findRequiredViewAsType(source, R.id.img_agree, "field 'imgAgree'", ImageView.class);
    target.LlAgree = Utils.findRequiredViewAsType(source, R.id.Ll_agree, "field 'LlAgree'", LinearLayout.class);
    target.TvInfo = Utils.findRequiredViewAsType(source, R.id.Tv_info, "field 'TvInfo'", TextView.class);
    target.LlZhuceStr = Utils.findRequiredViewAsType(source, R.id.Ll_zhuceStr, "field 'LlZhuceStr'", RelativeLayout.class);
    target.weixinimgBig = Utils.findRequiredViewAsType(source, R.id.weixinimgBig, "field 'weixinimgBig'", ImageView.class);
    target.loginfastLl = Utils.findRequiredViewAsType(source, R.id.loginfast_ll, "field 'loginfastLl'", LinearLayout.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the binding's own reference is
    // dropped.
    Activity_ForGet_Pwd target = this.target;
    // Unbinding is one-shot: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a failure below leaves the binding marked as
    // released.
    this.target = null;

    // After this the activity's view fields are all null, so any code in the activity that touches
    // them after unbind will get a NullPointerException.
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
    target.loginUserpwdEdittextOne = null;
    target.ivEyesOne = null;
    target.loginUserpwdEdittextTwo = null;
    target.ivEyesTwo = null;
    target.loginSubmitBtn = null;
    target.TvGoregister = null;
    target.imgAgree = null;
    target.LlAgree = null;
    target.TvInfo = null;
    target.LlZhuceStr = null;
    target.weixinimgBig = null;
    target.loginfastLl = null;
    target.lineAll = null;
  }
}
