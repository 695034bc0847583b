/*
 * Binds the SettingActivity screen's views by resource id into that activity's fields and releases
 * them again on unbind. It works the same way as the other bindings in this package: construct
 * once after the layout is set, then call unbind once. Any missing id or wrong view type throws
 * when the binding is constructed.
 */
package com.obvirel.zusanjiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value here marks the binding as already released.
   */
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightAdd = Utils.findRequiredViewAsType(source, R.id.tv_right_add, "field 'tvRightAdd'", TextView.class);
    target.LlImgRight = Utils.findRequiredViewAsType(source, R.id.Ll_img_right, "field 'LlImgRight'", LinearLayout.class);
    // No class check here, so any View with this id is accepted.
    target.viewButtom = Utils.findRequiredView(source, R.id.view_buttom, "field 'viewButtom'");
    // From here on the ids are specific to this settings layout, and each one must exist in it.
    target.RlZhanghao = Utils.findRequiredViewAsType(source, R.id.Rl_zhanghao, "field 'RlZhanghao'", RelativeLayout.class);
    target.TvAppdata = Utils.findRequiredViewAsType(source, R.id.Tv_appdata, "field 'TvAppdata'", TextView.class);
    target.RlClean = Utils.findRequiredViewAsType(source, R.id.Rl_clean, "field 'RlClean'", RelativeLayout.class);
    target.RlPrivate = Utils.findRequiredViewAsType(source, R.id.Rl_private, "field 'RlPrivate'", RelativeLayout.class);
    target.RlXieyi = Utils.findRequiredViewAsType(source, R.id.Rl_xieyi, "field 'RlXieyi'", RelativeLayout.class);
    target.TvBeshangjia = Utils.findRequiredViewAsType(source, R.id.Tv_beshangjia, "field 'TvBeshangjia'", TextView.class);
    target.RlVersion = Utils.findRequiredViewAsType(source, R.id.Rl_version, "field 'RlVersion'", RelativeLayout.class);
    target.TvLogin = Utils.findRequiredViewAsType(source, R.id.Tv_login, "field 'TvLogin'", TextView.class);
    target.exitLoginRl = Utils.findRequiredViewAsType(source, R.id.exitLogin_Rl, "field 'exitLoginRl'", RelativeLayout.class);
    target.llyContent = Utils.findRequiredViewAsType(source, R.id.lly_content, "field 'llyContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind lands here and throws, because the first call already set the member to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the activity stops holding references to the
    // view tree.
    target.ivBack = null;
    target.backTitle = null;
    target.tvRight = null;
    target.tvRightAdd = null;
    target.LlImgRight = null;
    target.viewButtom = null;
    target.RlZhanghao = null;
    target.TvAppdata = null;
    target.RlClean = null;
    target.RlPrivate = null;
    target.RlXieyi = null;
    target.TvBeshangjia = null;
    target.RlVersion = null;
    target.TvLogin = null;
    target.exitLoginRl = null;
    target.llyContent = null;
  }
}
