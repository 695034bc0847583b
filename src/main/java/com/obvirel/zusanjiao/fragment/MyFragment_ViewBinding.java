/*
 * Connects MyFragment's view fields to a layout and disconnects them again. The constructor looks
 * up each bound id in the source view and assigns the typed result straight into the fragment's
 * package-private fields. unbind nulls those same fields so the fragment no longer references the
 * views. unbind can run only once per binding instance.
 */
package com.obvirel.zusanjiao.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.widget.RoundAngleImageViewAll;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Each lookup is required: if an id is absent from source or has another type, Butter Knife
   * fails here, and the quoted field name goes into the error message. The order of assignments
   * has no effect.
   */
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    target.LlSearch = Utils.findRequiredViewAsType(source, R.id.Ll_search, "field 'LlSearch'", LinearLayout.class);
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", TextView.class);
    target.ImgIcon = Utils.findRequiredViewAsType(source, R.id.Img_Icon, "field 'ImgIcon'", RoundAngleImageViewAll.class);
    target.tvcollectCount = Utils.findRequiredViewAsType(source, R.id.tvcollectCount, "field 'tvcollectCount'", AppCompatTextView.class);
    target.LlMyCollect = Utils.findRequiredViewAsType(source, R.id.Ll_myCollect, "field 'LlMyCollect'", LinearLayout.class);
    target.llUserIcon = Utils.findRequiredViewAsType(source, R.id.ll_userIcon, "field 'llUserIcon'", LinearLayout.class);
    target.tvTitleNickName = Utils.findRequiredViewAsType(source, R.id.tv_title_NickName, "field 'tvTitleNickName'", AppCompatTextView.class);
    target.tvTitleAccount = Utils.findRequiredViewAsType(source, R.id.tv_title_account, "field 'tvTitleAccount'", AppCompatTextView.class);
    target.imgRigister = Utils.findRequiredViewAsType(source, R.id.img_rigister, "field 'imgRigister'", AppCompatImageView.class);
    target.tvhistoryCount = Utils.findRequiredViewAsType(source, R.id.tvhistoryCount, "field 'tvhistoryCount'", AppCompatTextView.class);
    target.LlMyHistory = Utils.findRequiredViewAsType(source, R.id.Ll_myHistory, "field 'LlMyHistory'", LinearLayout.class);
    target.LlGo = Utils.findRequiredViewAsType(source, R.id.Ll_go, "field 'LlGo'", LinearLayout.class);
    target.LlSysMessage = Utils.findRequiredViewAsType(source, R.id.Ll_sysMessage, "field 'LlSysMessage'", LinearLayout.class);
    target.LlSysSetting = Utils.findRequiredViewAsType(source, R.id.Ll_sysSetting, "field 'LlSysSetting'", LinearLayout.class);
    target.LLInviteTop = Utils.findRequiredViewAsType(source, R.id.LL_invite_top, "field 'LLInviteTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is cleared again, so after unbind any use of them in
    // MyFragment meets null.
    target.LlSearch = null;
    target.searchEdittext = null;
    target.ImgIcon = null;
    target.tvcollectCount = null;
    target.LlMyCollect = null;
    target.llUserIcon = null;
    target.tvTitleNickName = null;
    target.tvTitleAccount = null;
    target.imgRigister = null;
    target.tvhistoryCount = null;
    target.LlMyHistory = null;
    target.LlGo = null;
    target.LlSysMessage = null;
    target.LlSysSetting = null;
    target.LLInviteTop = null;
  }
}
