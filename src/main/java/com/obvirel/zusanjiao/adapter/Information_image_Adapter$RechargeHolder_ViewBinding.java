/*
 * Fills Information_image_Adapter.RechargeHolder's picture view and clickable container from a
 * grid cell by id and type, so a cell missing either view fails when its holder is created. unbind
 * clears both fields, and a second unbind throws because the target reference is already null.
 */
package com.obvirel.zusanjiao.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;

public class Information_image_Adapter$RechargeHolder_ViewBinding implements Unbinder {
  private Information_image_Adapter.RechargeHolder target;

  @UiThread
  public Information_image_Adapter$RechargeHolder_ViewBinding(
      Information_image_Adapter.RechargeHolder target, View source) {
    this.target = target;

    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", AppCompatImageView.class);
    target.LLItem = Utils.findRequiredViewAsType(source, R.id.LL_item, "field 'LLItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Information_image_Adapter.RechargeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImg = null;
    target.LLItem = null;
  }
}
