/*
 * Connects MessageFragment's view fields to the views in its inflated layout and detaches them
 * again. The constructor looks up each id in source and assigns the result to the matching field.
 * unbind sets those fields to null and forgets the fragment, so a second unbind throws.
 */
package com.obvirel.zusanjiao.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvirel.zusanjiao.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing or has another type; the text names the field for
    // that error.
    target.imageLocation = Utils.findRequiredViewAsType(source, R.id.image_location, "field 'imageLocation'", AppCompatImageView.class);
    target.LlLocation = Utils.findRequiredViewAsType(source, R.id.Ll_location, "field 'LlLocation'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tvCityName, "field 'tvCityName'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLocation = null;
    target.LlLocation = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.tvCityName = null;
  }
}
