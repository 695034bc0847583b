/*
 * Binds the views of the Activity_Update_Pwd layout into that activity's fields through
 * ButterKnife, and clears them again in unbind. The one-argument constructor searches the activity
 * window's decor view. The two-argument constructor searches any root view the caller gives it.
 * Either way, it must run after the layout has been inflated, or the required lookups fail. Each
 * lookup passes a "field '…'" description so a failure names the field that could not be bound.
 * After one unbind the binding is spent, and a second call throws.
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

public class Activity_Update_Pwd_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity's fields; a null value here marks the bindings as
   * already cleared.
   */
  private Activity_Update_Pwd target;

  public Activity_Update_Pwd_ViewBinding(Activity_Update_Pwd target) {
    // The decor view is the root of the whole window, so it contains every id placed by the
    // activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  public Activity_Update_Pwd_ViewBinding(Activity_Update_Pwd target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.loginWritePhone = Utils.findRequiredViewAsType(source, R.id.login_write_phone, "field 'loginWritePhone'", TextView.class);
    // Bound with findRequiredView and no type, so any View subclass under R.id.view_buttom is
    // accepted.
    target.viewButtom = Utils.findRequiredView(source, R.id.view_buttom, "field 'viewButtom'");
    target.phoneImg = Utils.findRequiredViewAsType(source, R.id.phone_img, "field 'phoneImg'", ImageView.class);
    target.loginUserphoneEdittext = Utils.findRequiredViewAsType(source, R.id.login_userphone_edittext, "field 'loginUserphoneEdittext'", ClearEditText.class);
    target.pwdImg = Utils.findRequiredViewAsType(source, R.id.pwd_img, "field 'pwdImg'", ImageView.class);
    target.loginUsercodeEdittext = Utils.findRequiredViewAsType(source, R.id.login_usercode_edittext, "field 'loginUsercodeEdittext'", ClearEditText.class);
    target.TvCode = Utils.findRequiredViewAsType(source, R.id.Tv_code, "field 'TvCode'", TextView.class);
    // Declared type is LinearLayout, so the layout element with id Tv_Getcode must be a
    // LinearLayout or a subclass of it, or the cast check fails.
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
    // Requires the Ll_zhuceStr element to be a RelativeLayout, unlike the other Ll_ ids here,
    // which are LinearLayouts.
    target.LlZhuceStr = Utils.findRequiredViewAsType(source, R.id.Ll_zhuceStr, "field 'LlZhuceStr'", RelativeLayout.class);
    target.weixinimgBig = Utils.findRequiredViewAsType(source, R.id.weixinimgBig, "field 'weixinimgBig'", ImageView.class);
    target.loginfastLl = Utils.findRequiredViewAsType(source, R.id.loginfast_ll, "field 'loginfastLl'", LinearLayout.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Activity_Update_Pwd target = this.target;
    // Guards against a second unbind call, since target has already been set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer references the activity even while the
    // fields below are being reset.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; after this, any use
    // of these fields in the activity throws NullPointerException.
    target.ivBack = null;
    target.backTitle = null;
    target.tvRight = null;
    target.loginWritePhone = null;
    target.viewButtom = null;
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
