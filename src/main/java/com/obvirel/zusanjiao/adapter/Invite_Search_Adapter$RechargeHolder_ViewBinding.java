/*
 * Binds the three views of a community search row into the fields of
 * Invite_Search_Adapter.RechargeHolder and clears them again. The constructor looks up each view
 * by id under the item's root and casts it to the field's type. unbind nulls those fields, and it
 * may run only once per binding object.
 */
package com.obvirel.zusanjiao.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;

public class Invite_Search_Adapter$RechargeHolder_ViewBinding implements Unbinder {
  private Invite_Search_Adapter.RechargeHolder target;

  public Invite_Search_Adapter$RechargeHolder_ViewBinding(Invite_Search_Adapter.RechargeHolder target,
      View source) {
    this.target = target;

    target.tvCmmunityName = Utils.findRequiredViewAsType(source, R.id.tvCmmunityName, "field 'tvCmmunityName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.LLItem = Utils.findRequiredViewAsType(source, R.id.LL_item, "field 'LLItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Invite_Search_Adapter.RechargeHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCmmunityName = null;
    target.tvDistance = null;
    target.LLItem = null;
  }
}
