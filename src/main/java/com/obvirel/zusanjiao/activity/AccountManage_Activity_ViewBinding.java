/*
 * Fills the view fields of an AccountManage_Activity from a view tree and empties them again on
 * unbind. The constructor looks up each field's id under the source view and assigns the view
 * straight into the activity's fields, so those fields must be reachable from this package and the
 * layout must hold every id. A missing or wrongly typed view aborts the binding. unbind clears the
 * same fields and drops the target, and may run only once per binding.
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

/**
 * Binds AccountManage_Activity's header views, account rows and their values into its fields, and
 * clears them on unbind.
 */
public class AccountManage_Activity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards, which marks the binding as cleared.
   */
  private AccountManage_Activity target;

  /**
   * For an activity, binding searches its window's decor view, so it must be called after
   * setContentView or every lookup fails.
   */
  public AccountManage_Activity_ViewBinding(AccountManage_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, so any tree that holds these ids can be bound, such
   * as an inflated layout.
   */
  public AccountManage_Activity_ViewBinding(AccountManage_Activity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view is not of the
    // given class; the quoted text names the field in that message.
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llyContent = Utils.findRequiredViewAsType(source, R.id.lly_content, "field 'llyContent'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tvRightAdd = Utils.findRequiredViewAsType(source, R.id.tv_right_add, "field 'tvRightAdd'", TextView.class);
    // The field is a plain View, so only the view's presence is checked and no cast is made.
    target.viewButtom = Utils.findRequiredView(source, R.id.view_buttom, "field 'viewButtom'");
    target.LlImgRight = Utils.findRequiredViewAsType(source, R.id.Ll_img_right, "field 'LlImgRight'", LinearLayout.class);
    target.RlUserIcon = Utils.findRequiredViewAsType(source, R.id.Rl_userIcon, "field 'RlUserIcon'", RelativeLayout.class);
    target.RlNickName = Utils.findRequiredViewAsType(source, R.id.Rl_NickName, "field 'RlNickName'", RelativeLayout.class);
    target.RlId = Utils.findRequiredViewAsType(source, R.id.Rl_Id, "field 'RlId'", RelativeLayout.class);
    target.RlBindPhone = Utils.findRequiredViewAsType(source, R.id.Rl_bindPhone, "field 'RlBindPhone'", RelativeLayout.class);
    target.RlBindweChat = Utils.findRequiredViewAsType(source, R.id.Rl_bindweChat, "field 'RlBindweChat'", RelativeLayout.class);
    target.RlUpdatePwd = Utils.findRequiredViewAsType(source, R.id.Rl_updatePwd, "field 'RlUpdatePwd'", RelativeLayout.class);
    target.RlChange = Utils.findRequiredViewAsType(source, R.id.Rl_change, "field 'RlChange'", RelativeLayout.class);
    target.RlExitLogin = Utils.findRequiredViewAsType(source, R.id.Rl_exitLogin, "field 'RlExitLogin'", RelativeLayout.class);
    // The avatar must be declared in the layout as RoundAngleImageViewAll or a subclass, or the
    // typed lookup throws.
    target.imgUserIcon = Utils.findRequiredViewAsType(source, R.id.img_userIcon, "field 'imgUserIcon'", RoundAngleImageViewAll.class);
    target.tvnickName = Utils.findRequiredViewAsType(source, R.id.tvnickName, "field 'tvnickName'", AppCompatTextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", AppCompatTextView.class);
    target.tvbindPhone = Utils.findRequiredViewAsType(source, R.id.tvbindPhone, "field 'tvbindPhone'", AppCompatTextView.class);
    target.tvbindweChat = Utils.findRequiredViewAsType(source, R.id.tvbindweChat, "field 'tvbindweChat'", AppCompatTextView.class);
    target.tvupdatePwd = Utils.findRequiredViewAsType(source, R.id.tvupdatePwd, "field 'tvupdatePwd'", AppCompatTextView.class);
    target.tvexitLogin = Utils.findRequiredViewAsType(source, R.id.tvexitLogin, "field 'tvexitLogin'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AccountManage_Activity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code that reads one of these fields gets null, so handlers still running
    // after unbind must check for it.
    target.backTitle = null;
    target.ivBack = null;
    target.llyContent = null;
    target.tvRight = null;
    target.imgRight = null;
    target.tvRightAdd = null;
    target.viewButtom = null;
    target.LlImgRight = null;
    target.RlUserIcon = null;
    target.RlNickName = null;
    target.RlId = null;
    target.RlBindPhone = null;
    target.RlBindweChat = null;
    target.RlUpdatePwd = null;
    target.RlChange = null;
    target.RlExitLogin = null;
    target.imgUserIcon = null;
    target.tvnickName = null;
    target.tvId = null;
    target.tvbindPhone = null;
    target.tvbindweChat = null;
    target.tvupdatePwd = null;
    target.tvexitLogin = null;
  }
}
