/*
 * Binds the nickname screen's views into the activity's package-private fields and releases them
 * again. The constructor looks up each view by id under a root view and assigns it. unbind clears
 * both the binder's hold on the activity and every bound field, and it may run only once.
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
import com.obvirel.zusanjiao.widget.ClearEditText2;

public class NickName_Update_Activity_ViewBinding implements Unbinder {
  private NickName_Update_Activity target;

  public NickName_Update_Activity_ViewBinding(NickName_Update_Activity target) {
    // Uses the window's decor view as the root, so the layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public NickName_Update_Activity_ViewBinding(NickName_Update_Activity target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType fails if the id is absent or the view is not the
    // requested class. The quoted field name is used in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightAdd = Utils.findRequiredViewAsType(source, R.id.tv_right_add, "field 'tvRightAdd'", TextView.class);
    target.LlImgRight = Utils.findRequiredViewAsType(source, R.id.Ll_img_right, "field 'LlImgRight'", LinearLayout.class);
    // The field is a plain View, so no type check or cast is needed.
    target.viewButtom = Utils.findRequiredView(source, R.id.view_buttom, "field 'viewButtom'");
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.nickNameContentEt = Utils.findRequiredViewAsType(source, R.id.nickName_content_Et, "field 'nickNameContentEt'", ClearEditText2.class);
    target.TvCount = Utils.findRequiredViewAsType(source, R.id.Tv_count, "field 'TvCount'", TextView.class);
    target.RlNickName = Utils.findRequiredViewAsType(source, R.id.Rl_NickName, "field 'RlNickName'", RelativeLayout.class);
    target.setTv = Utils.findRequiredViewAsType(source, R.id.set_tv, "field 'setTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NickName_Update_Activity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so the binder stops holding the activity
    // even though the fields are then cleared one by one.
    this.target = null;

    target.ivBack = null;
    target.backTitle = null;
    target.tvRight = null;
    target.tvRightAdd = null;
    target.LlImgRight = null;
    target.viewButtom = null;
    target.tvtitle = null;
    target.nickNameContentEt = null;
    target.TvCount = null;
    target.RlNickName = null;
    target.setTv = null;
  }
}
