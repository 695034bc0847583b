/*
 * Finds the three views of a LocalGoods_Adapter.RechargeHolder by id in its item view and stores
 * them in the holder's fields. unbind clears those fields again. If an id is missing or its view
 * has another type, the lookup throws an exception that names the field.
 */
package com.obvirel.zusanjiao.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;

public class LocalGoods_Adapter$RechargeHolder_ViewBinding implements Unbinder {
  private LocalGoods_Adapter.RechargeHolder target;

  public LocalGoods_Adapter$RechargeHolder_ViewBinding(LocalGoods_Adapter.RechargeHolder target,
      View source) {
    this.target = target;

    target.UserImg = Utils.findRequiredViewAsType(source, R.id.User_Img, "field 'UserImg'", AppCompatImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", AppCompatTextView.class);
    target.LlItem = Utils.findRequiredViewAsType(source, R.id.Ll_item, "field 'LlItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalGoods_Adapter.RechargeHolder target = this.target;
    // unbind can succeed only once; the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.UserImg = null;
    target.tvGoodsName = null;
    target.LlItem = null;
  }
}
