/*
 * Looks up the picker's header views, tab strip and view pager by resource id and stores them in
 * the AreaPickerView's fields, then clears those fields on unbind. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches a given root. A layout that
 * lacks any of these ids fails at construction, and each binding can be unbound only once.
 */
package com.obvirel.zusanjiao.addressTool;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obvirel.zusanjiao.R;

public class AreaPickerView_ViewBinding implements Unbinder {
  private AreaPickerView target;

  @UiThread
  public AreaPickerView_ViewBinding(AreaPickerView target) {
    // The target must already have a window with its content set, because the lookups start from
    // that decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaPickerView_ViewBinding(AreaPickerView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightAdd = Utils.findRequiredViewAsType(source, R.id.tv_right_add, "field 'tvRightAdd'", TextView.class);
    target.LlImgRight = Utils.findRequiredViewAsType(source, R.id.Ll_img_right, "field 'LlImgRight'", LinearLayout.class);
    // This field is kept as a plain View, so it gets no type check.
    target.viewButtom = Utils.findRequiredView(source, R.id.view_buttom, "field 'viewButtom'");
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AreaPickerView target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, picker code that reads these fields sees null.
    target.ivBack = null;
    target.backTitle = null;
    target.tvRight = null;
    target.tvRightAdd = null;
    target.LlImgRight = null;
    target.viewButtom = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
