package com.obvirel.zusanjiao.fragment.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvirel.zusanjiao.R;

/**
 * Looks up the required views in the fragment's layout and wires the four lease tabs to onclick.
 * findRequiredView throws if an id is missing from the layout.
 */
public class HomeVRRentHouseFragment_ViewBinding implements Unbinder {
  private HomeVRRentHouseFragment target;

  /**
   * These view fields are kept so that unbind can detach the click listeners.
   */
  private View view7f080324;

  private View view7f080325;

  private View view7f080328;

  private View view7f080327;

  public HomeVRRentHouseFragment_ViewBinding(final HomeVRRentHouseFragment target, View source) {
    this.target = target;

    View view;
    target.srlRecommend = Utils.findRequiredViewAsType(source, R.id.srlRecommend, "field 'srlRecommend'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvRentDay, "field 'tvRentDay' and method 'onclick'");
    target.tvRentDay = Utils.castView(view, R.id.tvRentDay, "field 'tvRentDay'", TextView.class);
    view7f080324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to TextView, so onclick receives the tab that was tapped.
        target.onclick(Utils.castParam(p0, "doClick", 0, "onclick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRentMonth, "field 'tvRentMonth' and method 'onclick'");
    target.tvRentMonth = Utils.castView(view, R.id.tvRentMonth, "field 'tvRentMonth'", TextView.class);
    view7f080325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(Utils.castParam(p0, "doClick", 0, "onclick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRentYear, "field 'tvRentYear' and method 'onclick'");
    target.tvRentYear = Utils.castView(view, R.id.tvRentYear, "field 'tvRentYear'", TextView.class);
    view7f080328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(Utils.castParam(p0, "doClick", 0, "onclick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRentShopping, "field 'tvRentShopping' and method 'onclick'");
    target.tvRentShopping = Utils.castView(view, R.id.tvRentShopping, "field 'tvRentShopping'", TextView.class);
    view7f080327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(Utils.castParam(p0, "doClick", 0, "onclick", 0, TextView.class));
      }
    });
    target.rvHomeHouse = Utils.findRequiredViewAsType(source, R.id.rvHomeHouse, "field 'rvHomeHouse'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeVRRentHouseFragment target = this.target;
    // Unbind works only once; calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call fails the check above.
    this.target = null;

    target.srlRecommend = null;
    target.tvRentDay = null;
    target.tvRentMonth = null;
    target.tvRentYear = null;
    target.tvRentShopping = null;
    target.rvHomeHouse = null;

    // The listeners are removed so that the views no longer call back into the fragment.
    view7f080324.setOnClickListener(null);
    view7f080324 = null;
    view7f080325.setOnClickListener(null);
    view7f080325 = null;
    view7f080328.setOnClickListener(null);
    view7f080328 = null;
    view7f080327.setOnClickListener(null);
    view7f080327 = null;
  }
}
