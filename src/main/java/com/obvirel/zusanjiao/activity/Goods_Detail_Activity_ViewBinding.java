/*
 * Connects the detail activity's view fields to the views in its layout and disconnects them
 * again. The constructor looks up each id under a root view and assigns the typed result to the
 * matching field of the target activity. unbind nulls those same fields and forgets the target, so
 * each binding can be cleared once.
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

public class Goods_Detail_Activity_ViewBinding implements Unbinder {
  private Goods_Detail_Activity target;

  public Goods_Detail_Activity_ViewBinding(Goods_Detail_Activity target) {
    // The decor view is used as the search root, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public Goods_Detail_Activity_ViewBinding(Goods_Detail_Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent under source or the view has a different
    // type. The quoted field name appears in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightAdd = Utils.findRequiredViewAsType(source, R.id.tv_right_add, "field 'tvRightAdd'", TextView.class);
    target.RlTop = Utils.findRequiredViewAsType(source, R.id.Rl_top, "field 'RlTop'", RelativeLayout.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.tvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tvCurrentPage, "field 'tvCurrentPage'", TextView.class);
    target.tvTotalPage = Utils.findRequiredViewAsType(source, R.id.tvTotalPage, "field 'tvTotalPage'", TextView.class);
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.Tv_title, "field 'TvTitle'", AppCompatTextView.class);
    target.TvAddress = Utils.findRequiredViewAsType(source, R.id.Tv_address, "field 'TvAddress'", AppCompatTextView.class);
    target.TvLookcount = Utils.findRequiredViewAsType(source, R.id.Tv_lookcount, "field 'TvLookcount'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", AppCompatTextView.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", NestedScrollView.class);
    target.TvPayPhone = Utils.findRequiredViewAsType(source, R.id.Tv_payPhone, "field 'TvPayPhone'", AppCompatTextView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    target.LLpayPhone = Utils.findRequiredViewAsType(source, R.id.LLpayPhone, "field 'LLpayPhone'", LinearLayout.class);
    target.layoutIndicator = Utils.findRequiredViewAsType(source, R.id.layoutIndicator, "field 'layoutIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Goods_Detail_Activity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, which makes the null check
    // above effective for later calls.
    this.target = null;

    target.ivBack = null;
    target.backTitle = null;
    target.tvRight = null;
    target.tvRightAdd = null;
    target.RlTop = null;
    target.convenientBanner = null;
    target.tvCurrentPage = null;
    target.tvTotalPage = null;
    target.TvTitle = null;
    target.TvAddress = null;
    target.TvLookcount = null;
    target.tvContent = null;
    target.sc = null;
    target.TvPayPhone = null;
    target.mainContent = null;
    target.LLpayPhone = null;
    target.layoutIndicator = null;
  }
}
