/*
 * Finds the title text view and the nested RecyclerView of a MyHistory_Adapter.ViewHolder by id,
 * and unbind clears both fields again. If an id is missing or its view has another type, the
 * lookup throws an exception that names the field.
 */
package com.obvirel.zusanjiao.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;

public class MyHistory_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private MyHistory_Adapter.ViewHolder target;

  public MyHistory_Adapter$ViewHolder_ViewBinding(MyHistory_Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.Tv_title, "field 'TvTitle'", AppCompatTextView.class);
    target.rcView = Utils.findRequiredViewAsType(source, R.id.rcView, "field 'rcView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHistory_Adapter.ViewHolder target = this.target;
    // The first call clears target, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvTitle = null;
    target.rcView = null;
  }
}
