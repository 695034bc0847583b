/*
 * Binds the nine views of a recruitment list row into Invite_list_Adapter.RechargeHolder: the tag,
 * title, age, degree, pay form, company logo, company name, time and the clickable container. Each
 * view is found by id under the inflated row and cast to its field type, and a required id has to
 * be present. unbind nulls every one of those fields, and a second call throws.
 */
package com.obvirel.zusanjiao.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.widget.RoundAngleImageViewAll;

public class Invite_list_Adapter$RechargeHolder_ViewBinding implements Unbinder {
  private Invite_list_Adapter.RechargeHolder target;

  public Invite_list_Adapter$RechargeHolder_ViewBinding(Invite_list_Adapter.RechargeHolder target,
      View source) {
    this.target = target;

    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.Tv_title, "field 'TvTitle'", TextView.class);
    target.TvContent = Utils.findRequiredViewAsType(source, R.id.Tv_content, "field 'TvContent'", TextView.class);
    target.tvage = Utils.findRequiredViewAsType(source, R.id.tvage, "field 'tvage'", TextView.class);
    target.tvxueli = Utils.findRequiredViewAsType(source, R.id.tvxueli, "field 'tvxueli'", TextView.class);
    target.tvclearingForm = Utils.findRequiredViewAsType(source, R.id.tvclearingForm, "field 'tvclearingForm'", TextView.class);
    // The logo is looked up as RoundAngleImageViewAll, matching the holder's field type, so the
    // layout's view at this id must be of that class.
    target.imgCompanyIcon = Utils.findRequiredViewAsType(source, R.id.img_companyIcon, "field 'imgCompanyIcon'", RoundAngleImageViewAll.class);
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.Tv_communityName, "field 'tvCommunityName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.LLItem = Utils.findRequiredViewAsType(source, R.id.LL_item, "field 'LLItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Invite_list_Adapter.RechargeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields marks this binding as spent.
    this.target = null;

    target.TvTitle = null;
    target.TvContent = null;
    target.tvage = null;
    target.tvxueli = null;
    target.tvclearingForm = null;
    target.imgCompanyIcon = null;
    target.tvCommunityName = null;
    target.tvTime = null;
    target.LLItem = null;
  }
}
