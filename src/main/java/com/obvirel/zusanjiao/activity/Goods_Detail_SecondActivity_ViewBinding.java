/*
 * Finds the goods detail screen's views inside a root view and stores each one in the matching
 * field of a Goods_Detail_SecondActivity, then nulls those fields again in unbind. All lookups
 * happen at construction, so every listed ID must exist in the inflated layout with the stated
 * view class. A binding can be unbound once; the stored target records whether that has happened.
 */
package com.obvirel.zusanjiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obvirel.zusanjiao.R;

public class Goods_Detail_SecondActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; null is the only signal that the
   * bindings were already cleared.
   */
  private Goods_Detail_SecondActivity target;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content view must
   * already be set before this runs or the lookups fail.
   */
  public Goods_Detail_SecondActivity_ViewBinding(Goods_Detail_SecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each ButterKnife lookup throws an IllegalStateException that quotes the field description when
   * the ID is absent or the view is not of the given class. A layout that drops or retypes one of
   * these nineteen views therefore fails here, at binding time, rather than later with a null
   * field.
   */
  public Goods_Detail_SecondActivity_ViewBinding(Goods_Detail_SecondActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightAdd = Utils.findRequiredViewAsType(source, R.id.tv_right_add, "field 'tvRightAdd'", TextView.class);
    target.RlTop = Utils.findRequiredViewAsType(source, R.id.Rl_top, "field 'RlTop'", RelativeLayout.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.Tv_title, "field 'TvTitle'", AppCompatTextView.class);
    target.TvUserName = Utils.findRequiredViewAsType(source, R.id.Tv_userName, "field 'TvUserName'", AppCompatTextView.class);
    target.TvAddress = Utils.findRequiredViewAsType(source, R.id.Tv_address, "field 'TvAddress'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", AppCompatTextView.class);
    target.TvLookcount = Utils.findRequiredViewAsType(source, R.id.Tv_lookcount, "field 'TvLookcount'", AppCompatTextView.class);
    target.TvTime = Utils.findRequiredViewAsType(source, R.id.Tv_time, "field 'TvTime'", AppCompatTextView.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", NestedScrollView.class);
    target.TvPayPhone = Utils.findRequiredViewAsType(source, R.id.Tv_payPhone, "field 'TvPayPhone'", AppCompatTextView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    target.tvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tvCurrentPage, "field 'tvCurrentPage'", TextView.class);
    target.tvTotalPage = Utils.findRequiredViewAsType(source, R.id.tvTotalPage, "field 'tvTotalPage'", TextView.class);
    target.LLpayPhone = Utils.findRequiredViewAsType(source, R.id.LLpayPhone, "field 'LLpayPhone'", LinearLayout.class);
    target.layoutIndicator = Utils.findRequiredViewAsType(source, R.id.layoutIndicator, "field 'layoutIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Goods_Detail_SecondActivity target = this.target;
    // A second unbind call finds target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local and the field is nulled before any view field is cleared, so
    // the guard above trips on any later call.
    this.target = null;

    // Once these are null, activity code that still touches the views sees null, while the views
    // themselves are no longer held through the activity's fields.
    target.ivBack = null;
    target.backTitle = null;
    target.tvRight = null;
    target.tvRightAdd = null;
    target.RlTop = null;
    target.convenientBanner = null;
    target.TvTitle = null;
    target.TvUserName = null;
    target.TvAddress = null;
    target.tvContent = null;
    target.TvLookcount = null;
    target.TvTime = null;
    target.sc = null;
    target.TvPayPhone = null;
    target.mainContent = null;
    target.tvCurrentPage = null;
    target.tvTotalPage = null;
    target.LLpayPhone = null;
    target.layoutIndicator = null;
  }
}
