/*
 * Binds the nine views of the BindPhone_Success_Activity layout into that activity's @BindView
 * fields through ButterKnife, and unbind sets all nine back to null. Construction must follow
 * layout inflation, because each lookup is required and fails when its id is absent or its view
 * has another type. unbind works once only: it clears the stored activity first, so a repeated
 * call throws IllegalStateException.
 */
package com.obvirel.zusanjiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;

public class BindPhone_Success_Activity_ViewBinding implements Unbinder {
  private BindPhone_Success_Activity target;

  public BindPhone_Success_Activity_ViewBinding(BindPhone_Success_Activity target) {
    // Delegates with the window's decor view as the search root, which holds the content set by
    // setContentView(R.layout.activity_bind_phone_success).
    this(target, target.getWindow().getDecorView());
  }

  public BindPhone_Success_Activity_ViewBinding(BindPhone_Success_Activity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightAdd = Utils.findRequiredViewAsType(source, R.id.tv_right_add, "field 'tvRightAdd'", TextView.class);
    target.LlImgRight = Utils.findRequiredViewAsType(source, R.id.Ll_img_right, "field 'LlImgRight'", LinearLayout.class);
    // No type check for viewButtom, because the field is a plain View.
    target.viewButtom = Utils.findRequiredView(source, R.id.view_buttom, "field 'viewButtom'");
    // UserImg is bound as a TextView, so the User_img element in the layout must be a TextView or
    // a subclass of it.
    target.UserImg = Utils.findRequiredViewAsType(source, R.id.User_img, "field 'UserImg'", TextView.class);
    target.TvBack = Utils.findRequiredViewAsType(source, R.id.Tv_back, "field 'TvBack'", TextView.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BindPhone_Success_Activity target = this.target;
    // A second unbind finds target already null and fails here rather than silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each of the nine fields set in the constructor, so the activity stops holding its
    // views once it is unbound.
    target.ivBack = null;
    target.backTitle = null;
    target.tvRight = null;
    target.tvRightAdd = null;
    target.LlImgRight = null;
    target.viewButtom = null;
    target.UserImg = null;
    target.TvBack = null;
    target.lineAll = null;
  }
}
