/*
 * Looks up each view RentDayActivity declares, by resource id in a source view, and assigns it to
 * the activity's field. Clicks on the two filter rows, the back icon and the search button are
 * routed to the activity's onClick through debouncing listeners. The one-argument constructor uses
 * the window's decor view as the source. unbind nulls the fields and detaches the four listeners,
 * and it throws if called a second time.
 */
package com.obvirel.zusanjiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvirel.zusanjiao.R;

public class RentDayActivity_ViewBinding implements Unbinder {
  private RentDayActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View communityChooseClick;
  private View houseTypeChooseClick;
  private View backClick;
  private View searchClick;

  /**
   * Searches the decor view, so the activity's layout must already be set when this constructor
   * runs.
   */
  public RentDayActivity_ViewBinding(RentDayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentDayActivity_ViewBinding(final RentDayActivity target, View source) {
    this.target = target;

    // findRequiredView fails with an exception naming the field when the id is not in the source
    // layout, so a layout that drops one of these views fails here at binding time.
    target.HomeHouseRecycler = Utils.findRequiredViewAsType(source, R.id.rvHomeHouse, "field 'HomeHouseRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layoutCommunityChoose, "field 'layoutCommunityChoose' and method 'onClick'");
    target.layoutCommunityChoose = Utils.castView(view, R.id.layoutCommunityChoose, "field 'layoutCommunityChoose'", LinearLayout.class);
    communityChooseClick = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap cannot, for example, open two pop windows or two search
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutHouseTypeChoose, "field 'layoutHouseTypeChoose' and method 'onClick'");
    target.layoutHouseTypeChoose = Utils.castView(view, R.id.layoutHouseTypeChoose, "field 'layoutHouseTypeChoose'", LinearLayout.class);
    houseTypeChooseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tvHouseType, "field 'tvHouseType'", TextView.class);
    target.layoutCityChoose = Utils.findRequiredViewAsType(source, R.id.layoutCityChoose, "field 'layoutCityChoose'", LinearLayout.class);
    target.srlRecommend = Utils.findRequiredViewAsType(source, R.id.srlRecommend, "field 'srlRecommend'", SmartRefreshLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    // btnSearch has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onClick'");
    searchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RentDayActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.HomeHouseRecycler = null;
    target.layoutCommunityChoose = null;
    target.layoutHouseTypeChoose = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.imgBack = null;
    target.tvCommunity = null;
    target.tvHouseType = null;
    target.layoutCityChoose = null;
    target.srlRecommend = null;
    target.tvLocation = null;

    // Removing the listeners lets the views stop holding a reference back to the activity through
    // the anonymous listener classes.
    communityChooseClick.setOnClickListener(null);
    communityChooseClick = null;
    houseTypeChooseClick.setOnClickListener(null);
    houseTypeChooseClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    searchClick.setOnClickListener(null);
    searchClick = null;
  }
}
