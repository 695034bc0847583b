/*
 * Looks up the fragment's refresh layout, four rent-type text tabs and house list in a root view,
 * and stores them in the fragment's fields. Each tab also gets a click listener that passes the
 * tapped TextView to the fragment's onclick method. The constructor does all the binding, and
 * unbind undoes it: it clears the fragment fields, detaches the four listeners through the views
 * kept here, and drops its own references. Calling unbind a second time throws
 * IllegalStateException because target is already null.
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

public class HomeNearRentHouseFragment_ViewBinding implements Unbinder {
  private HomeNearRentHouseFragment target;

  /**
   * The tab views are also kept here, apart from the fragment fields, so unbind can still remove
   * their listeners after it has nulled those fields.
   */
  private View rentDayView;

  private View rentMonthView;

  private View rentYearView;

  private View rentShoppingView;

  public HomeNearRentHouseFragment_ViewBinding(HomeNearRentHouseFragment target, View source) {
    this.target = target;

    target.srlRecommend = Utils.findRequiredViewAsType(source, R.id.srlRecommend, "field 'srlRecommend'", SmartRefreshLayout.class);
    // findRequiredView throws when the id is absent, and castView throws when the view is not a
    // TextView. A layout that lacks any bound id therefore stops binding here instead of leaving a
    // null field.
    View view = Utils.findRequiredView(source, R.id.tvRentDay, "field 'tvRentDay' and method 'onclick'");
    target.tvRentDay = Utils.castView(view, R.id.tvRentDay, "field 'tvRentDay'", TextView.class);
    rentDayView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. castParam turns the clicked View into
    // the TextView that onclick expects, so one handler serves all four tabs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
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
    target.rvHomeHouse = Utils.findRequiredViewAsType(source, R.id.rvHomeHouse, "field 'rvHomeHouse'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeNearRentHouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRecommend = null;
    target.tvRentDay = null;
    target.tvRentMonth = null;
    target.tvRentYear = null;
    target.tvRentShopping = null;
    target.rvHomeHouse = null;

    // The listeners are removed before the references are dropped, so the views no longer hold
    // handlers that point back at the fragment.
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
