/*
 * Finds the goods list screen's header, grid and refresh views in a root view and assigns them to
 * a Goods_List_Activity's fields, then nulls those fields in unbind. All eight IDs must be present
 * in the layout with the stated classes, or construction throws.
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

public class Goods_List_Activity_ViewBinding implements Unbinder {
  private Goods_List_Activity target;

  /**
   * Searches the activity's decor view, so the content view has to be set before this constructor
   * runs.
   */
  public Goods_List_Activity_ViewBinding(Goods_List_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Goods_List_Activity_ViewBinding(Goods_List_Activity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightAdd = Utils.findRequiredViewAsType(source, R.id.tv_right_add, "field 'tvRightAdd'", TextView.class);
    target.LlImgRight = Utils.findRequiredViewAsType(source, R.id.Ll_img_right, "field 'LlImgRight'", LinearLayout.class);
    // viewButtom only needs to exist, not match a class, so the plain View lookup is used with no
    // cast.
    target.viewButtom = Utils.findRequiredView(source, R.id.view_buttom, "field 'viewButtom'");
    target.rvHomeHouse = Utils.findRequiredViewAsType(source, R.id.rvHomeHouse, "field 'rvHomeHouse'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Goods_List_Activity target = this.target;
    // Unbinding twice fails here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, and any late callback that touches
    // refreshLayout or rvHomeHouse will see null.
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
