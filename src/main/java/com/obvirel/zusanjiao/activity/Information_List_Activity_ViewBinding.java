/*
 * Finds the news list screen's header, list and refresh views in a root view and stores them in an
 * Information_List_Activity's fields, then nulls them in unbind. Construction throws if any of the
 * nine IDs is missing or has the wrong class.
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

public class Information_List_Activity_ViewBinding implements Unbinder {
  private Information_List_Activity target;

  /**
   * Uses the activity's decor view as the search root, so the activity's layout must be set first.
   */
  public Information_List_Activity_ViewBinding(Information_List_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are bound in a different order than the activity declares them; each lookup is
   * independent, so the order has no effect. Each failure message names the field it was binding.
   */
  public Information_List_Activity_ViewBinding(Information_List_Activity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightAdd = Utils.findRequiredViewAsType(source, R.id.tv_right_add, "field 'tvRightAdd'", TextView.class);
    // viewButtom is stored as a plain View, so its lookup checks only that the ID exists.
    target.viewButtom = Utils.findRequiredView(source, R.id.view_buttom, "field 'viewButtom'");
    target.LlNogg = Utils.findRequiredViewAsType(source, R.id.Ll_nogg, "field 'LlNogg'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.LlImgRight = Utils.findRequiredViewAsType(source, R.id.Ll_img_right, "field 'LlImgRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Information_List_Activity target = this.target;
    // A second unbind fails because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the view fields are cleared, so a repeated call trips the guard
    // above instead of clearing anything.
    this.target = null;

    // All nine view fields are cleared, including LlNogg and mRefreshLayout, so the activity holds
    // no view references afterwards.
    target.ivBack = null;
    target.backTitle = null;
    target.tvRight = null;
    target.tvRightAdd = null;
    target.viewButtom = null;
    target.LlNogg = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.LlImgRight = null;
  }
}
