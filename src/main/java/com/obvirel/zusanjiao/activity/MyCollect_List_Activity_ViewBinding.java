/*
 * Binds the collect-list screen's views to its activity. The constructor looks up each required
 * view by id under a source view and stores it in the matching activity field; unbind() sets all
 * those fields back to null. A binding can be unbound only once.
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

public class MyCollect_List_Activity_ViewBinding implements Unbinder {
  private MyCollect_List_Activity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public MyCollect_List_Activity_ViewBinding(MyCollect_List_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollect_List_Activity_ViewBinding(MyCollect_List_Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightAdd = Utils.findRequiredViewAsType(source, R.id.tv_right_add, "field 'tvRightAdd'", TextView.class);
    target.LlImgRight = Utils.findRequiredViewAsType(source, R.id.Ll_img_right, "field 'LlImgRight'", LinearLayout.class);
    // viewButtom is bound as a plain View, so no type check is made for it.
    target.viewButtom = Utils.findRequiredView(source, R.id.view_buttom, "field 'viewButtom'");
    target.rvHomeHouse = Utils.findRequiredViewAsType(source, R.id.rvHomeHouse, "field 'rvHomeHouse'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCollect_List_Activity target = this.target;
    // target was cleared by the first call, so a second unbind() fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.backTitle = null;
    target.tvRight = null;
    target.tvRightAdd = null;
    target.LlImgRight = null;
    target.viewButtom = null;
    target.rvHomeHouse = null;
    target.refreshLayout = null;
  }
}
