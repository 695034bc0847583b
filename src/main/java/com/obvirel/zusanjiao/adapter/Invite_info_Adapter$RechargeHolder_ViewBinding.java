/*
 * Fills the title, content and container fields of Invite_info_Adapter.RechargeHolder from an
 * inflated row. Each lookup is by id and is cast to the field's type. unbind drops the same three
 * references, and it can succeed only once.
 */
package com.obvirel.zusanjiao.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;

public class Invite_info_Adapter$RechargeHolder_ViewBinding implements Unbinder {
  private Invite_info_Adapter.RechargeHolder target;

  public Invite_info_Adapter$RechargeHolder_ViewBinding(Invite_info_Adapter.RechargeHolder target,
      View source) {
    this.target = target;

    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.Tv_title, "field 'TvTitle'", TextView.class);
    target.TvContent = Utils.findRequiredViewAsType(source, R.id.Tv_content, "field 'TvContent'", TextView.class);
    target.LLItem = Utils.findRequiredViewAsType(source, R.id.LL_item, "field 'LLItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Invite_info_Adapter.RechargeHolder target = this.target;
    // Clearing target first makes any later unbind call throw rather than touch the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvTitle = null;
    target.TvContent = null;
    target.LLItem = null;
  }
}
