/*
 * Connects HomeFragment's annotated fields and click handler to the views of the inflated layout.
 * The constructor finds each required view by id, assigns seven view fields on the fragment, and
 * gives eight entry views a debouncing listener that forwards each click to onViewClick. It keeps
 * those eight views so unbind can remove their listeners, then drops every reference. unbind may
 * run only once. loadingLayout is not set here.
 */
package com.obvirel.zusanjiao.fragment.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.wkp.sticklayout_lib.widget.StickLayout;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.widget.AutoHeightViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the listeners from these views.
   */
  private View imgRentDayView;
  private View imgRentMonthView;
  private View imgRentYearView;
  private View imgRentShoppingView;
  private View tvRentDayView;
  private View tvRentMonthView;
  private View tvRentYearView;
  private View tvRentShoppingView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the layout
    // or the view has another type.
    target.fixedIndicatorView = Utils.findRequiredViewAsType(source, R.id.fixedIndicatorView, "field 'fixedIndicatorView'", FixedIndicatorView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.stickLayout = Utils.findRequiredViewAsType(source, R.id.stickLayout, "field 'stickLayout'", StickLayout.class);
    target.houseRentViewPage = Utils.findRequiredViewAsType(source, R.id.vpHouse, "field 'houseRentViewPage'", AutoHeightViewPager.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.layoutFrame = Utils.findRequiredViewAsType(source, R.id.layoutFrame, "field 'layoutFrame'", FrameLayout.class);
    // One local variable is reused for each entry view. The field assigned right after it keeps
    // that view for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.imgRentDay, "method 'onViewClick'");
    imgRentDayView = view;
    // A debouncing listener ignores further clicks until its reset has been posted to the main
    // thread, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRentMonth, "method 'onViewClick'");
    imgRentMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRentYear, "method 'onViewClick'");
    imgRentYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRentShopping, "method 'onViewClick'");
    imgRentShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRentDay, "method 'onViewClick'");
    tvRentDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRentMonth, "method 'onViewClick'");
    tvRentMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRentYear, "method 'onViewClick'");
    tvRentYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRentShopping, "method 'onViewClick'");
    tvRentShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw. The fragment's fields are nulled so it holds
   * no views after unbinding, and the listeners are removed so the views no longer reach the
   * fragment.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fixedIndicatorView = null;
    target.mRefreshLayout = null;
    target.stickLayout = null;
    target.houseRentViewPage = null;
    target.tvSearch = null;
    target.tvLocation = null;
    target.layoutFrame = null;

    imgRentDayView.setOnClickListener(null);
    imgRentDayView = null;
    imgRentMonthView.setOnClickListener(null);
    imgRentMonthView = null;
    imgRentYearView.setOnClickListener(null);
    imgRentYearView = null;
    imgRentShoppingView.setOnClickListener(null);
    imgRentShoppingView = null;
    tvRentDayView.setOnClickListener(null);
    tvRentDayView = null;
    tvRentMonthView.setOnClickListener(null);
    tvRentMonthView = null;
    tvRentYearView.setOnClickListener(null);
    tvRentYearView = null;
    tvRentShoppingView.setOnClickListener(null);
    tvRentShoppingView = null;
  }
}
