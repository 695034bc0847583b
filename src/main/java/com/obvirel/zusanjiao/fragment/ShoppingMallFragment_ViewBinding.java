/*
 * Connects ShoppingMallFragment's annotated view fields to the views with those ids in the
 * inflated layout, and clears them again. The constructor looks up each of the ten ids in source
 * and casts it to the field's type; Butter Knife's findRequiredViewAsType raises an error naming
 * the field, through the quoted description, when a view is missing or has another type. unbind
 * nulls the same ten fields and drops its own reference to the fragment, so a second call finds
 * target null and throws IllegalStateException.
 */
package com.obvirel.zusanjiao.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvirel.zusanjiao.R;

public class ShoppingMallFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; its state tells whether the bindings have already been cleared.
   */
  private ShoppingMallFragment target;

  public ShoppingMallFragment_ViewBinding(ShoppingMallFragment target, View source) {
    this.target = target;

    target.imageLocation = Utils.findRequiredViewAsType(source, R.id.image_location, "field 'imageLocation'", AppCompatImageView.class);
    target.TvcurAddress = Utils.findRequiredViewAsType(source, R.id.TvcurAddress, "field 'TvcurAddress'", TextView.class);
    target.LlLocation = Utils.findRequiredViewAsType(source, R.id.Ll_location, "field 'LlLocation'", LinearLayout.class);
    target.imageFabu = Utils.findRequiredViewAsType(source, R.id.image_fabu, "field 'imageFabu'", AppCompatImageView.class);
    target.Tvrelease = Utils.findRequiredViewAsType(source, R.id.Tvrelease, "field 'Tvrelease'", AppCompatTextView.class);
    target.LlFabu = Utils.findRequiredViewAsType(source, R.id.Ll_fabu, "field 'LlFabu'", LinearLayout.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.ReList = Utils.findRequiredViewAsType(source, R.id.Re_list, "field 'ReList'", RecyclerView.class);
    target.rvHomeHouse = Utils.findRequiredViewAsType(source, R.id.rvHomeHouse, "field 'rvHomeHouse'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call fails at the check above instead of
    // running twice.
    this.target = null;

    target.imageLocation = null;
    target.TvcurAddress = null;
    target.LlLocation = null;
    target.imageFabu = null;
    target.Tvrelease = null;
    target.LlFabu = null;
    target.convenientBanner = null;
    target.ReList = null;
    target.rvHomeHouse = null;
    target.refreshLayout = null;
  }
}
