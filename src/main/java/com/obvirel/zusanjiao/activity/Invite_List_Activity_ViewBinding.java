/*
 * Binds the activity's annotated view fields by looking up each id under a root view, casting it
 * to the field's type and assigning it; unbind drops every reference again. The binding keeps the
 * target activity until unbind clears it, and a second unbind is rejected.
 */
package com.obvirel.zusanjiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvirel.zusanjiao.R;

public class Invite_List_Activity_ViewBinding implements Unbinder {
  private Invite_List_Activity target;

  /**
   * Uses the window's decor view as the root, so it only finds the views after the activity's
   * layout has been set.
   */
  public Invite_List_Activity_ViewBinding(Invite_List_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Invite_List_Activity_ViewBinding(Invite_List_Activity target, View source) {
    this.target = target;

    // The required lookups fail with an error naming the field when an id is missing from the
    // layout or has another view type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightAdd = Utils.findRequiredViewAsType(source, R.id.tv_right_add, "field 'tvRightAdd'", TextView.class);
    target.LlImgRight = Utils.findRequiredViewAsType(source, R.id.Ll_img_right, "field 'LlImgRight'", LinearLayout.class);
    target.viewButtom = Utils.findRequiredView(source, R.id.view_buttom, "field 'viewButtom'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.LlNogg = Utils.findRequiredViewAsType(source, R.id.Ll_nogg, "field 'LlNogg'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Invite_List_Activity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the check above.
    this.target = null;

    target.ivBack = null;
    target.backTitle = null;
    target.tvRight = null;
    target.tvRightAdd = null;
    target.LlImgRight = null;
    target.viewButtom = null;
    target.refreshLayout = null;
    target.LlNogg = null;
    target.recyclerView = null;
  }
}
