/*
 * Binds the image browser's title bar views and its ViewPager by resource id into
 * ShowBigImageActivity, and clears them on unbind. Construct it after the layout is set; a missing
 * id or a wrong view type throws right away.
 */
package com.obvirel.zusanjiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;

public class ShowBigImageActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind then throws.
   */
  private ShowBigImageActivity target;

  public ShowBigImageActivity_ViewBinding(ShowBigImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowBigImageActivity_ViewBinding(ShowBigImageActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightAdd = Utils.findRequiredViewAsType(source, R.id.tv_right_add, "field 'tvRightAdd'", TextView.class);
    target.LlImgRight = Utils.findRequiredViewAsType(source, R.id.Ll_img_right, "field 'LlImgRight'", LinearLayout.class);
    target.viewButtom = Utils.findRequiredView(source, R.id.view_buttom, "field 'viewButtom'");
    // The layout must hold a ViewPager under this id.
    target.pagerview = Utils.findRequiredViewAsType(source, R.id.pagerview, "field 'pagerview'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShowBigImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call is rejected.
    this.target = null;

    // Drops every view reference the constructor set.
    target.ivBack = null;
    target.backTitle = null;
    target.tvRight = null;
    target.tvRightAdd = null;
    target.LlImgRight = null;
    target.viewButtom = null;
    target.pagerview = null;
  }
}
