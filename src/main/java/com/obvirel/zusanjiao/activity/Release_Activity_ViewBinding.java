/*
 * Binds the "about us" screen's views into the activity's package-private fields and releases
 * them. The constructor finds each view by id under a root view and assigns it. unbind nulls the
 * binder's reference to the activity and every bound field, and it may be called only once.
 */
package com.obvirel.zusanjiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;

public class Release_Activity_ViewBinding implements Unbinder {
  private Release_Activity target;

  public Release_Activity_ViewBinding(Release_Activity target) {
    // Takes the window's decor view as the root, so the activity's layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public Release_Activity_ViewBinding(Release_Activity target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing or the view has the wrong class, and the quoted field
    // name appears in the error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightAdd = Utils.findRequiredViewAsType(source, R.id.tv_right_add, "field 'tvRightAdd'", TextView.class);
    target.LlImgRight = Utils.findRequiredViewAsType(source, R.id.Ll_img_right, "field 'LlImgRight'", LinearLayout.class);
    target.viewButtom = Utils.findRequiredView(source, R.id.view_buttom, "field 'viewButtom'");
    target.TvAddress = Utils.findRequiredViewAsType(source, R.id.Tv_address, "field 'TvAddress'", TextView.class);
    // The layout's Tv_name and Tv_phone views must be AppCompatTextView instances to satisfy these
    // typed lookups.
    target.TvName = Utils.findRequiredViewAsType(source, R.id.Tv_name, "field 'TvName'", AppCompatTextView.class);
    target.TvPhone = Utils.findRequiredViewAsType(source, R.id.Tv_phone, "field 'TvPhone'", AppCompatTextView.class);
    target.TvPayPhone = Utils.findRequiredViewAsType(source, R.id.Tv_payPhone, "field 'TvPayPhone'", TextView.class);
    target.llyContent = Utils.findRequiredViewAsType(source, R.id.lly_content, "field 'llyContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Release_Activity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.backTitle = null;
    target.tvRight = null;
    target.tvRightAdd = null;
    target.LlImgRight = null;
    target.viewButtom = null;
    target.TvAddress = null;
    target.TvName = null;
    target.TvPhone = null;
    target.TvPayPhone = null;
    target.llyContent = null;
  }
}
