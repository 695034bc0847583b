/*
 * Wires ImageAdapter.RechargeHolder's ImgIcon field to the Img_Icon view of a row and clears it
 * again on unbind. findRequiredViewAsType makes a missing or wrongly typed view fail as soon as
 * the holder is built.
 */
package com.obvirel.zusanjiao.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;

public class ImageAdapter$RechargeHolder_ViewBinding implements Unbinder {
  private ImageAdapter.RechargeHolder target;

  @UiThread
  public ImageAdapter$RechargeHolder_ViewBinding(ImageAdapter.RechargeHolder target, View source) {
    this.target = target;

    target.ImgIcon = Utils.findRequiredViewAsType(source, R.id.Img_Icon, "field 'ImgIcon'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAdapter.RechargeHolder target = this.target;
    // Unbinding works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ImgIcon = null;
  }
}
