/*
 * Connects CommunityFragment's view fields to the views of an inflated layout. The constructor
 * finds each id inside source, casts it to the field's type and assigns it, stopping with an error
 * that names the field if a view is missing or of the wrong type. unbind reverses this by setting
 * the same thirteen fields to null and may be called only once.
 */
package com.obvirel.zusanjiao.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.widget.AutoPollRecyclerView;
import com.obvirel.zusanjiao.widget.RoundAngleImageViewAll;

public class CommunityFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are set; null once unbind has run, which is how a second call is
   * detected.
   */
  private CommunityFragment target;

  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    // Required lookup: a missing id or a view of another class fails here, naming the field in the
    // error message.
    target.TvUpdate = Utils.findRequiredViewAsType(source, R.id.Tv_update, "field 'TvUpdate'", TextView.class);
    target.LlSearch = Utils.findRequiredViewAsType(source, R.id.Ll_search, "field 'LlSearch'", LinearLayout.class);
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", TextView.class);
    target.LlMore = Utils.findRequiredViewAsType(source, R.id.Ll_more, "field 'LlMore'", LinearLayout.class);
    target.ReInviteList = Utils.findRequiredViewAsType(source, R.id.Re_invite_list, "field 'ReInviteList'", AutoPollRecyclerView.class);
    target.LLInviteTop = Utils.findRequiredViewAsType(source, R.id.LL_invite_top, "field 'LLInviteTop'", LinearLayout.class);
    target.TvAddress = Utils.findRequiredViewAsType(source, R.id.Tv_address, "field 'TvAddress'", TextView.class);
    target.TvPhone = Utils.findRequiredViewAsType(source, R.id.Tv_phone, "field 'TvPhone'", TextView.class);
    target.TvName = Utils.findRequiredViewAsType(source, R.id.Tv_name, "field 'TvName'", TextView.class);
    target.TvPayPhone = Utils.findRequiredViewAsType(source, R.id.Tv_payPhone, "field 'TvPayPhone'", AppCompatTextView.class);
    target.TvCommunityName = Utils.findRequiredViewAsType(source, R.id.Tv_communityName, "field 'TvCommunityName'", TextView.class);
    target.ImgIcon = Utils.findRequiredViewAsType(source, R.id.Img_Icon, "field 'ImgIcon'", RoundAngleImageViewAll.class);
    target.mNTSView = Utils.findRequiredViewAsType(source, R.id.mNTSView, "field 'mNTSView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its reference to the destroyed view hierarchy;
    // any later callback, such as a late network response, will find these fields null.
    target.TvUpdate = null;
    target.LlSearch = null;
    target.searchEdittext = null;
    target.LlMore = null;
    target.ReInviteList = null;
    target.LLInviteTop = null;
    target.TvAddress = null;
    target.TvPhone = null;
    target.TvName = null;
    target.TvPayPhone = null;
    target.TvCommunityName = null;
    target.ImgIcon = null;
    target.mNTSView = null;
  }
}
