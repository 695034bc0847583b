/*
 * Connects the code-entry activity's view fields to its layout and releases them. Built with only
 * the activity, it searches from the window's decor view; otherwise it searches from the given
 * root. Each typed lookup goes through Utils.findRequiredViewAsType, which throws when the id is
 * absent or the view has another type. As a result, a layout change that drops or retypes one of
 * these ids fails at binding time rather than later. unbind nulls every field it set plus its
 * target reference, and throws IllegalStateException on a second call.
 */
package com.obvirel.zusanjiao.loginold;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.widget.PhoneCodeFourBind;

public class BindPhoneWritePhoneCode_Activity_ViewBinding implements Unbinder {
  private BindPhoneWritePhoneCode_Activity target;

  public BindPhoneWritePhoneCode_Activity_ViewBinding(BindPhoneWritePhoneCode_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneWritePhoneCode_Activity_ViewBinding(BindPhoneWritePhoneCode_Activity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightAdd = Utils.findRequiredViewAsType(source, R.id.tv_right_add, "field 'tvRightAdd'", TextView.class);
    // viewButtom is a plain View, found by findRequiredView without a cast check.
    target.viewButtom = Utils.findRequiredView(source, R.id.view_buttom, "field 'viewButtom'");
    target.TvMyphone = Utils.findRequiredViewAsType(source, R.id.Tv_myphone, "field 'TvMyphone'", TextView.class);
    target.llyUserContent = Utils.findRequiredViewAsType(source, R.id.lly_user_content, "field 'llyUserContent'", LinearLayout.class);
    // pc1 must be a PhoneCodeFourBind in the layout, since the activity reads its code and sets
    // its input listener.
    target.pc1 = Utils.findRequiredViewAsType(source, R.id.pc_1, "field 'pc1'", PhoneCodeFourBind.class);
    target.TvGetCode = Utils.findRequiredViewAsType(source, R.id.Tv_getCode, "field 'TvGetCode'", TextView.class);
    target.TvNogetCode = Utils.findRequiredViewAsType(source, R.id.Tv_nogetCode, "field 'TvNogetCode'", TextView.class);
    target.loginSubmitBtn = Utils.findRequiredViewAsType(source, R.id.login_submit_btn, "field 'loginSubmitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    BindPhoneWritePhoneCode_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.backTitle = null;
    target.tvRight = null;
    target.tvRightAdd = null;
    target.viewButtom = null;
    target.TvMyphone = null;
    target.llyUserContent = null;
    target.pc1 = null;
    target.TvGetCode = null;
    target.TvNogetCode = null;
    target.loginSubmitBtn = null;
  }
}
