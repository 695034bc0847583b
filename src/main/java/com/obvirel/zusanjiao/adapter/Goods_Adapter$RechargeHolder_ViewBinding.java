/*
 * Fills the three annotated fields of a Goods_Adapter.RechargeHolder from the given item view, and
 * sets them back to null on unbind. Each lookup throws if its id is missing from the row layout or
 * the view has another type. There is only the constructor that takes an explicit source view.
 */
package com.obvirel.zusanjiao.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.widget.RoundAngleImageView;

public class Goods_Adapter$RechargeHolder_ViewBinding implements Unbinder {
  private Goods_Adapter.RechargeHolder target;

  public Goods_Adapter$RechargeHolder_ViewBinding(Goods_Adapter.RechargeHolder target, View source) {
    this.target = target;

    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_Img, "field 'goodsImg'", RoundAngleImageView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", AppCompatTextView.class);
    target.LlItem = Utils.findRequiredViewAsType(source, R.id.Ll_item, "field 'LlItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Goods_Adapter.RechargeHolder target = this.target;
    // unbind works once. After it, target is null and a further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
    target.tvtitle = null;
    target.LlItem = null;
  }
}
