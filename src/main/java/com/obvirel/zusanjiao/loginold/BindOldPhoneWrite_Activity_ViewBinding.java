/*
 * Wires the activity's view fields to the views in its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * looks up each id under that root through Utils.findRequiredViewAsType, which throws when a view
 * is missing or has the wrong type. unbind nulls every bound field and the stored target, so it
 * can succeed only once; a second call throws IllegalStateException.
 */
package com.obvirel.zusanjiao.loginold;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.widget.ClearEditText;

public class BindOldPhoneWrite_Activity_ViewBinding implements Unbinder {
  private BindOldPhoneWrite_Activity target;

  public BindOldPhoneWrite_Activity_ViewBinding(BindOldPhoneWrite_Activity target) {
    // The decor view is the window's top view, so the lookup spans the whole activity layout,
    // which must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindOldPhoneWrite_Activity_ViewBinding(BindOldPhoneWrite_Activity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightAdd = Utils.findRequiredViewAsType(source, R.id.tv_right_add, "field 'tvRightAdd'", TextView.class);
    // viewButtom is typed as a plain View, so it is found without a type check.
    target.viewButtom = Utils.findRequiredView(source, R.id.view_buttom, "field 'viewButtom'");
    target.phoneImg = Utils.findRequiredViewAsType(source, R.id.phone_img, "field 'phoneImg'", ImageView.class);
    target.loginUserphoneEdittext = Utils.findRequiredViewAsType(source, R.id.login_userphone_edittext, "field 'loginUserphoneEdittext'", ClearEditText.class);
    target.llyUserContent = Utils.findRequiredViewAsType(source, R.id.lly_user_content, "field 'llyUserContent'", LinearLayout.class);
    target.loginSubmitBtn = Utils.findRequiredViewAsType(source, R.id.login_submit_btn, "field 'loginSubmitBtn'", Button.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BindOldPhoneWrite_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above instead of nulling fields
    // twice.
    this.target = null;

    target.ivBack = null;
    target.backTitle = null;
    target.tvRight = null;
    target.tvRightAdd = null;
    target.viewButtom = null;
    target.phoneImg = null;
    target.loginUserphoneEdittext = null;
    target.llyUserContent = null;
    target.loginSubmitBtn = null;
    target.lineAll = null;
  }
}
