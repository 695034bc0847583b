/*
 * Binds the fragment's views by id into its fields and routes clicks on the four tab views to
 * target.onclick. The constructor needs the inflated root holding every id. unbind clears the
 * fields and detaches the click listeners, and it may run only once.
 */
package com.obvirel.zusanjiao.fragment.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvirel.zusanjiao.R;

public class HomeVRRentHouseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HomeVRRentHouseFragment target;

  /**
   * The tab views are kept here so unbind can still detach their listeners after the target's
   * fields have been cleared.
   */
  private View rentDayView;

  private View rentMonthView;

  private View rentYearView;

  private View rentShoppingView;

  public HomeVRRentHouseFragment_ViewBinding(final HomeVRRentHouseFragment target, View source) {
    this.target = target;

    View view;
    // A required view that is missing or of the wrong type makes binding fail at this point.
    target.srlRecommend = Utils.findRequiredViewAsType(source, R.id.srlRecommend, "field 'srlRecommend'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvRentDay, "field 'tvRentDay' and method 'onclick'");
    target.tvRentDay = Utils.castView(view, R.id.tvRentDay, "field 'tvRentDay'", TextView.class);
    rentDayView = view;
    // A debouncing listener, so clicks arriving in quick succession are skipped rather than each
    // reaching onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Casts the clicked view to TextView for onclick's single parameter.
        target.onclick(Utils.castParam(clickedView, "doClick", 0, "onclick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRentMonth, "field 'tvRentMonth' and method 'onclick'");
    target.tvRentMonth = Utils.castView(view, R.id.tvRentMonth, "field 'tvRentMonth'", TextView.class);
    rentMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(Utils.castParam(clickedView, "doClick", 0, "onclick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRentYear, "field 'tvRentYear' and method 'onclick'");
    target.tvRentYear = Utils.castView(view, R.id.tvRentYear, "field 'tvRentYear'", TextView.class);
    rentYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(Utils.castParam(clickedView, "doClick", 0, "onclick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRentShopping, "field 'tvRentShopping' and method 'onclick'");
    target.tvRentShopping = Utils.castView(view, R.id.tvRentShopping, "field 'tvRentShopping'", TextView.class);
    rentShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(Utils.castParam(clickedView, "doClick", 0, "onclick", 0, TextView.class));
      }
    });
    // The list view is bound without a click listener, so unbind only clears its field.
    target.rvHomeHouse = Utils.findRequiredViewAsType(source, R.id.rvHomeHouse, "field 'rvHomeHouse'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeVRRentHouseFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRecommend = null;
    target.tvRentDay = null;
    target.tvRentMonth = null;
    target.tvRentYear = null;
    target.tvRentShopping = null;
    target.rvHomeHouse = null;

    // Detaching the listeners stops the tab views from calling into a fragment whose fields are
    // already cleared.
    rentDayView.setOnClickListener(null);
    rentDayView = null;
    rentMonthView.setOnClickListener(null);
    rentMonthView = null;
    rentYearView.setOnClickListener(null);
    rentYearView = null;
    rentShoppingView.setOnClickListener(null);
    rentShoppingView = null;
  }
}
