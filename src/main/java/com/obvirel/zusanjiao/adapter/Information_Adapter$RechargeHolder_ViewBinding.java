/*
 * Looks up the eight views of an information row and stores them in the matching
 * Information_Adapter.RechargeHolder fields. Each lookup names its expected class, so a missing or
 * wrongly typed view fails when the holder is created, with the field name in the message. unbind
 * reverses this by nulling every field, and a second unbind throws because the target has already
 * been cleared.
 */
package com.obvirel.zusanjiao.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;

public class Information_Adapter$RechargeHolder_ViewBinding implements Unbinder {
  private Information_Adapter.RechargeHolder target;

  @UiThread
  public Information_Adapter$RechargeHolder_ViewBinding(Information_Adapter.RechargeHolder target,
      View source) {
    // Keeps the holder so unbind can reach the same fields later.
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", AppCompatImageView.class);
    target.llImg1 = Utils.findRequiredViewAsType(source, R.id.ll_img1, "field 'llImg1'", LinearLayout.class);
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.Tv_title, "field 'TvTitle'", TextView.class);
    target.RecyImg2 = Utils.findRequiredViewAsType(source, R.id.Recy_img2, "field 'RecyImg2'", RecyclerView.class);
    target.llImg2 = Utils.findRequiredViewAsType(source, R.id.ll_img2, "field 'llImg2'", LinearLayout.class);
    target.TvBrownCount = Utils.findRequiredViewAsType(source, R.id.Tv_brownCount, "field 'TvBrownCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.LLItem = Utils.findRequiredViewAsType(source, R.id.LL_item, "field 'LLItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Information_Adapter.RechargeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgOne = null;
    target.llImg1 = null;
    target.TvTitle = null;
    target.RecyImg2 = null;
    target.llImg2 = null;
    target.TvBrownCount = null;
    target.tvTime = null;
    target.LLItem = null;
  }
}
