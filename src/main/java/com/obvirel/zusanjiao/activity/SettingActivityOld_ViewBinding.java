/*
 * Looks up each view of a SettingActivityOld screen by resource id, stores it in the matching
 * field of that activity, and clears those fields again on unbind. The one-argument constructor
 * searches the activity window's decor view, while the two-argument one accepts any root view.
 * Every lookup is required: Utils.findRequiredViewAsType throws when the id is missing or the view
 * has another type, so a layout edit that drops or retypes a view fails at bind time. The activity
 * reference is held only from construction until unbind.
 */
package com.obvirel.zusanjiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.widget.RoundAngleImageViewAll;

public class SettingActivityOld_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SettingActivityOld target;

  /**
   * Searches the whole window content, so the activity must already have called setContentView or
   * every required lookup fails.
   */
  public SettingActivityOld_ViewBinding(SettingActivityOld target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned one after another; if any lookup throws, the fields before it stay set and
   * those after it stay unset.
   */
  public SettingActivityOld_ViewBinding(SettingActivityOld target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception message when the view is missing or
    // of the wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightAdd = Utils.findRequiredViewAsType(source, R.id.tv_right_add, "field 'tvRightAdd'", TextView.class);
    target.LlImgRight = Utils.findRequiredViewAsType(source, R.id.Ll_img_right, "field 'LlImgRight'", LinearLayout.class);
    // Bound without a type check, so the view with this id may be of any View class.
    target.viewButtom = Utils.findRequiredView(source, R.id.view_buttom, "field 'viewButtom'");
    // The layout must hold a RoundAngleImageViewAll here; a plain ImageView with this id fails the
    // type check.
    target.imgUserIcon = Utils.findRequiredViewAsType(source, R.id.img_userIcon, "field 'imgUserIcon'", RoundAngleImageViewAll.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.RlUserIcon = Utils.findRequiredViewAsType(source, R.id.Rl_userIcon, "field 'RlUserIcon'", RelativeLayout.class);
    // These AppCompatTextView fields need the layout to use AppCompatTextView or a subclass for
    // each of these ids.
    target.tvnickName = Utils.findRequiredViewAsType(source, R.id.tvnickName, "field 'tvnickName'", AppCompatTextView.class);
    target.RlNickName = Utils.findRequiredViewAsType(source, R.id.Rl_NickName, "field 'RlNickName'", RelativeLayout.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", AppCompatTextView.class);
    target.RlId = Utils.findRequiredViewAsType(source, R.id.Rl_Id, "field 'RlId'", RelativeLayout.class);
    target.tvbindPhone = Utils.findRequiredViewAsType(source, R.id.tvbindPhone, "field 'tvbindPhone'", AppCompatTextView.class);
    target.RlBindPhone = Utils.findRequiredViewAsType(source, R.id.Rl_bindPhone, "field 'RlBindPhone'", RelativeLayout.class);
    target.tvbindweChat = Utils.findRequiredViewAsType(source, R.id.tvbindweChat, "field 'tvbindweChat'", AppCompatTextView.class);
    target.RlBindweChat = Utils.findRequiredViewAsType(source, R.id.Rl_bindweChat, "field 'RlBindweChat'", RelativeLayout.class);
    target.tvupdatePwd = Utils.findRequiredViewAsType(source, R.id.tvupdatePwd, "field 'tvupdatePwd'", AppCompatTextView.class);
    target.RlUpdatePwd = Utils.findRequiredViewAsType(source, R.id.Rl_updatePwd, "field 'RlUpdatePwd'", RelativeLayout.class);
    target.tvexitLogin = Utils.findRequiredViewAsType(source, R.id.tvexitLogin, "field 'tvexitLogin'", AppCompatTextView.class);
    target.RlExitLogin = Utils.findRequiredViewAsType(source, R.id.Rl_exitLogin, "field 'RlExitLogin'", RelativeLayout.class);
    target.RlChange = Utils.findRequiredViewAsType(source, R.id.Rl_change, "field 'RlChange'", RelativeLayout.class);
    target.llyContent = Utils.findRequiredViewAsType(source, R.id.lly_content, "field 'llyContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The member is copied and cleared before the fields are, so a repeated call throws
    // IllegalStateException instead of clearing twice.
    SettingActivityOld target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this step the activity no longer holds references to its views, and touching any of
    // these fields gives a NullPointerException.
    target.ivBack = null;
    target.backTitle = null;
    target.tvRight = null;
    target.tvRightAdd = null;
    target.LlImgRight = null;
    target.viewButtom = null;
    target.imgUserIcon = null;
    target.imgRight = null;
    target.RlUserIcon = null;
    target.tvnickName = null;
    target.RlNickName = null;
    target.tvId = null;
    target.RlId = null;
    target.tvbindPhone = null;
    target.RlBindPhone = null;
    target.tvbindweChat = null;
    target.RlBindweChat = null;
    target.tvupdatePwd = null;
    target.RlUpdatePwd = null;
    target.tvexitLogin = null;
    target.RlExitLogin = null;
    target.RlChange = null;
    target.llyContent = null;
  }
}
