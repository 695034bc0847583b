/*
 * Fills the view fields of a Renting_Detail_Activity from its layout and clears them again in
 * unbind, attaching no listeners. The constructor finds each view by resource id under a single
 * root and writes it straight into the activity, so the activity can read these fields once
 * construction returns. unbind may run only once and leaves every bound field null.
 */
package com.obvirel.zusanjiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.widget.MyNestedScrollView;

/**
 * With no listeners to detach, this binding keeps no view references of its own; the target alone
 * is enough to undo everything.
 */
public class Renting_Detail_Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null in unbind, which is how a repeated unbind is
   * detected.
   */
  private Renting_Detail_Activity target;

  /**
   * Searching from the decor view covers the whole window, so this must run after the content view
   * is set; called earlier, it finds no views and throws on the first required id.
   */
  public Renting_Detail_Activity_ViewBinding(Renting_Detail_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view that is not an instance of the requested
   * class, throws IllegalStateException with the quoted field description, and the fields after
   * the failing one stay unassigned. Passing another source view limits every lookup to that
   * view's subtree.
   */
  public Renting_Detail_Activity_ViewBinding(Renting_Detail_Activity target, View source) {
    this.target = target;

    // The ConvenientBanner comes from a third-party banner library; it is bound like any other
    // view, with no setup here.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    // Each icon and its enclosing LinearLayout are bound as separate fields, giving the activity
    // both the image and the wider container; this binding attaches no handlers to either.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.LlBack = Utils.findRequiredViewAsType(source, R.id.Ll_back, "field 'LlBack'", LinearLayout.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", AppCompatImageView.class);
    target.LlShare = Utils.findRequiredViewAsType(source, R.id.Ll_share, "field 'LlShare'", LinearLayout.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", AppCompatImageView.class);
    target.LlCollect = Utils.findRequiredViewAsType(source, R.id.Ll_collect, "field 'LlCollect'", LinearLayout.class);
    target.imgBrowse = Utils.findRequiredViewAsType(source, R.id.img_browse, "field 'imgBrowse'", AppCompatImageView.class);
    target.LlBrowse = Utils.findRequiredViewAsType(source, R.id.Ll_browse, "field 'LlBrowse'", LinearLayout.class);
    // These title and value texts are bound as AppCompatTextView, so the inflated view must be
    // that class or a subclass, or the lookup throws.
    target.tvDayAndMonth = Utils.findRequiredViewAsType(source, R.id.tvDayAndMonth, "field 'tvDayAndMonth'", AppCompatTextView.class);
    target.tvDayAndMonthTitle = Utils.findRequiredViewAsType(source, R.id.tvDayAndMonthTitle, "field 'tvDayAndMonthTitle'", AppCompatTextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", AppCompatTextView.class);
    target.tvYearTitle = Utils.findRequiredViewAsType(source, R.id.tvYearTitle, "field 'tvYearTitle'", AppCompatTextView.class);
    target.layoutOne = Utils.findRequiredViewAsType(source, R.id.layoutOne, "field 'layoutOne'", LinearLayout.class);
    target.layoutTwo = Utils.findRequiredViewAsType(source, R.id.layoutTwo, "field 'layoutTwo'", LinearLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", AppCompatTextView.class);
    // Java treats TvTitle and the later tvTitle as separate fields, and they are bound from the
    // distinct ids Tv_title and tvTitle.
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.Tv_title, "field 'TvTitle'", AppCompatTextView.class);
    target.RecyHousehold = Utils.findRequiredViewAsType(source, R.id.Recy_household, "field 'RecyHousehold'", RecyclerView.class);
    target.TvUpdate = Utils.findRequiredViewAsType(source, R.id.Tv_update, "field 'TvUpdate'", AppCompatTextView.class);
    // The id is mapView but the field is mapview, and the description string uses the field name,
    // so an error message names the field rather than the id. This binding makes no MapView
    // lifecycle calls.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapview'", MapView.class);
    target.TvName = Utils.findRequiredViewAsType(source, R.id.Tv_name, "field 'TvName'", AppCompatTextView.class);
    target.TvCommunityName = Utils.findRequiredViewAsType(source, R.id.Tv_communityName, "field 'TvCommunityName'", AppCompatTextView.class);
    target.RecyHousingstock = Utils.findRequiredViewAsType(source, R.id.Recy_Housingstock, "field 'RecyHousingstock'", RecyclerView.class);
    // The lookup only checks that the view with id tsv is an instance of MyNestedScrollView; the
    // class must match the one declared in the layout.
    target.tsv = Utils.findRequiredViewAsType(source, R.id.tsv, "field 'tsv'", MyNestedScrollView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    // The cast is checked against RelativeLayout, so changing the root type of layoutToolbar in
    // the layout requires changing this class too.
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'layoutToolbar'",RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tvCurrentPage, "field 'tvCurrentPage'", TextView.class);
    target.tvTotalPage = Utils.findRequiredViewAsType(source, R.id.tvTotalPage, "field 'tvTotalPage'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tvHouseType, "field 'tvHouseType'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvFloorNumber = Utils.findRequiredViewAsType(source, R.id.tvFloorNumber, "field 'tvFloorNumber'", TextView.class);
    target.tvElectricityPirce = Utils.findRequiredViewAsType(source, R.id.tvElectricityPirce, "field 'tvElectricityPirce'", TextView.class);
    target.tvWaterPirce = Utils.findRequiredViewAsType(source, R.id.tvWaterPirce, "field 'tvWaterPirce'", TextView.class);
    target.tvNatgasPirce = Utils.findRequiredViewAsType(source, R.id.tvNatgasPirce, "field 'tvNatgasPirce'", TextView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tvNotes, "field 'tvNotes'", TextView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.layoutLandlordPhone = Utils.findRequiredViewAsType(source, R.id.layoutLandlordPhone, "field 'layoutLandlordPhone'", LinearLayout.class);
    target.layoutCommunityPhone = Utils.findRequiredViewAsType(source, R.id.layoutCommunityPhone, "field 'layoutCommunityPhone'", LinearLayout.class);
    target.tvBrowseNum = Utils.findRequiredViewAsType(source, R.id.tvBrowseNum, "field 'tvBrowseNum'", TextView.class);
    target.tvLandlordName = Utils.findRequiredViewAsType(source, R.id.tvLandlordName, "field 'tvLandlordName'", TextView.class);
    target.tvNatural = Utils.findRequiredViewAsType(source, R.id.tvNatural, "field 'tvNatural'", TextView.class);
    // tvWifi, tvBalcony and tvElevator reuse the ids of the clickable labels in the search
    // activity, but here they are plain fields with no listeners. Ids only need to be unique
    // within the searched view tree.
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tvWifi, "field 'tvWifi'", TextView.class);
    target.tvBalcony = Utils.findRequiredViewAsType(source, R.id.tvBalcony, "field 'tvBalcony'", TextView.class);
    target.tvElevator = Utils.findRequiredViewAsType(source, R.id.tvElevator, "field 'tvElevator'", TextView.class);
    target.layoutIndicator = Utils.findRequiredViewAsType(source, R.id.layoutIndicator, "field 'layoutIndicator'", LinearLayout.class);
      }

  @Override
  public void unbind() {
    Renting_Detail_Activity target = this.target;
    // Throws on a second call because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are cleared, so any later unbind fails at the check above.
    this.target = null;

    // Each field assigned in the constructor is nulled here in the same order; a field bound above
    // but left out here would keep its view after unbind.
    target.convenientBanner = null;
    target.ivBack = null;
    target.LlBack = null;
    target.imgShare = null;
    target.LlShare = null;
    target.imgCollect = null;
    target.LlCollect = null;
    target.imgBrowse = null;
    target.LlBrowse = null;
    target.tvDayAndMonth = null;
    target.tvDayAndMonthTitle = null;
    target.tvYear = null;
    target.tvYearTitle = null;
    target.layoutOne = null;
    target.layoutTwo = null;
    target.tvDistance = null;
    target.TvTitle = null;
    target.RecyHousehold = null;
    target.TvUpdate = null;
    // This only drops the reference; it does not pause or destroy the map view itself.
    target.mapview = null;
    target.TvName = null;
    target.TvCommunityName = null;
    target.RecyHousingstock = null;
    target.tsv = null;
    target.mainContent = null;
    target.layoutToolbar = null;
    target.tvTitle = null;
    target.tvCurrentPage = null;
    target.tvTotalPage = null;
    target.tvHouseType = null;
    target.tvArea = null;
    target.tvFloorNumber = null;
    target.tvElectricityPirce = null;
    target.tvWaterPirce = null;
    target.tvNatgasPirce = null;
    target.tvNotes = null;
    target.tvHouseName = null;
    target.imgHead = null;
    target.layoutLandlordPhone = null;
    target.layoutCommunityPhone = null;
    target.tvBrowseNum = null;
    target.tvLandlordName = null;
    target.tvNatural = null;
    target.tvWifi = null;
    target.tvBalcony = null;
    target.tvElevator = null;
    target.layoutIndicator = null;
  }
}
