/*
 * Binds a RentHouseSearchActivity's layout views into its fields, wires four label views to its
 * onClickLabel method, and undoes both in unbind. The constructor finds every view by resource id
 * under one root view and writes each result straight into an activity field. It keeps its own
 * references to the four clickable labels only so unbind can later detach their listeners. unbind
 * may run only once; afterwards the activity's view fields are null and the labels no longer call
 * into it.
 */
package com.obvirel.zusanjiao.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvirel.zusanjiao.R;

/**
 * Implements Butterknife's Unbinder, so one unbind call releases every view this object bound.
 */
public class RentHouseSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private RentHouseSearchActivity target;

  /**
   * Held only so unbind can remove the listener set on the tvVR view; the three fields below do
   * the same for their labels.
   */
  private View viewTvVr;

  private View viewTvWifi;

  private View viewTvBalcony;

  private View viewTvElevator;

  /**
   * Searches from the window's decor view, so ids are looked up across the whole window; the
   * activity must already have set its content view, or the first required lookup throws.
   */
  public RentHouseSearchActivity_ViewBinding(RentHouseSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when the id is missing or the view has the
   * wrong class, and the quoted text such as "field 'tvArea'" names the failing binding in that
   * message. Binding stops at the first failure, so later fields stay unset.
   */
  public RentHouseSearchActivity_ViewBinding(final RentHouseSearchActivity target, View source) {
    this.target = target;

    // Reused for all four clickable labels, because each listener is attached right after its
    // lookup.
    View view;
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layoutHeader, "field 'layoutHeader'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvHomeHouse, "field 'recyclerView'", RecyclerView.class);
    target.layoutChoose = Utils.findRequiredViewAsType(source, R.id.layoutChoose, "field 'layoutChoose'", LinearLayout.class);
    target.layoutCity = Utils.findRequiredViewAsType(source, R.id.layoutCity, "field 'layoutCity'", LinearLayout.class);
    target.layoutRent = Utils.findRequiredViewAsType(source, R.id.layoutRent, "field 'layoutRent'", LinearLayout.class);
    target.layoutHouseType = Utils.findRequiredViewAsType(source, R.id.layoutHouseType, "field 'layoutHouseType'", LinearLayout.class);
    target.LayoutPatternAndSort = Utils.findRequiredViewAsType(source, R.id.LayoutPatternAndSort, "field 'LayoutPatternAndSort'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layoutSearch, "field 'layoutSearch'", LinearLayout.class);
    target.tvSearchContent = Utils.findRequiredViewAsType(source, R.id.tvSearchContent, "field 'tvSearchContent'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tvRentPrice, "field 'tvRentPrice'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tvHouseType, "field 'tvHouseType'", TextView.class);
    target.tvPatternAndSort = Utils.findRequiredViewAsType(source, R.id.tvPatternAndSort, "field 'tvPatternAndSort'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", FrameLayout.class);
    target.srlRecommend = Utils.findRequiredViewAsType(source, R.id.srlRecommend, "field 'srlRecommend'", SmartRefreshLayout.class);
    // A plain View is enough here because only the listener uses it; the type check happens at
    // click time in castParam.
    view = Utils.findRequiredView(source, R.id.tvVR, "method 'onClickLabel'");
    viewTvVr = view;
    // The debouncing listener drops a click that arrives before its posted re-enable has run. That
    // gate is shared by every debounced listener, so a quick second tap on any of the four labels
    // is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // castParam turns the clicked view into the TextView that onClickLabel takes. If the tvVR
        // element is not a TextView, the click throws IllegalStateException naming parameter 0 of
        // doClick and of onClickLabel.
        target.onClickLabel(Utils.castParam(clickedView, "doClick", 0, "onClickLabel", 0, TextView.class));
      }
    });
    // Wired the same way as tvVR; all four labels share one handler, which can tell them apart
    // only by the TextView it receives.
    view = Utils.findRequiredView(source, R.id.tvWifi, "method 'onClickLabel'");
    viewTvWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLabel(Utils.castParam(clickedView, "doClick", 0, "onClickLabel", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBalcony, "method 'onClickLabel'");
    viewTvBalcony = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLabel(Utils.castParam(clickedView, "doClick", 0, "onClickLabel", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tvElevator, "method 'onClickLabel'");
    viewTvElevator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLabel(Utils.castParam(clickedView, "doClick", 0, "onClickLabel", 0, TextView.class));
      }
    });
  }

  @Override
  public void unbind() {
    RentHouseSearchActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must release only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected while the activity lives on; any
    // later read of these fields gets null.
    target.layoutHeader = null;
    target.recyclerView = null;
    target.layoutChoose = null;
    target.layoutCity = null;
    target.layoutRent = null;
    target.layoutHouseType = null;
    target.LayoutPatternAndSort = null;
    target.imgBack = null;
    target.layoutSearch = null;
    target.tvSearchContent = null;
    target.tvArea = null;
    target.tvRentPrice = null;
    target.tvHouseType = null;
    target.tvPatternAndSort = null;
    target.layoutContent = null;
    target.srlRecommend = null;

    // Each anonymous listener captures the activity as target, so a listener left attached would
    // keep the activity reachable and still route clicks to onClickLabel.
    viewTvVr.setOnClickListener(null);
    viewTvVr = null;
    viewTvWifi.setOnClickListener(null);
    viewTvWifi = null;
    viewTvBalcony.setOnClickListener(null);
    viewTvBalcony = null;
    viewTvElevator.setOnClickListener(null);
    viewTvElevator = null;
  }
}
