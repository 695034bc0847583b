/*
 * Finds the refresh layout, community list and house list in the root view and assigns them to the
 * fields of HomeRecommendRentHouseFragment in the constructor. unbind sets those fields and the
 * target to null. findRequiredViewAsType throws when an id is missing or has the wrong type, and a
 * second unbind throws IllegalStateException.
 */
package com.obvirel.zusanjiao.fragment.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvirel.zusanjiao.R;

public class HomeRecommendRentHouseFragment_ViewBinding implements Unbinder {
  private HomeRecommendRentHouseFragment target;

  public HomeRecommendRentHouseFragment_ViewBinding(HomeRecommendRentHouseFragment target,
      View source) {
    this.target = target;

    target.srlRecommend = Utils.findRequiredViewAsType(source, R.id.srlRecommend, "field 'srlRecommend'", SmartRefreshLayout.class);
    target.communityRecycler = Utils.findRequiredViewAsType(source, R.id.rvCommunity, "field 'communityRecycler'", RecyclerView.class);
    target.HomeHouseRecycler = Utils.findRequiredViewAsType(source, R.id.rvHomeHouse, "field 'HomeHouseRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendRentHouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRecommend = null;
    target.communityRecycler = null;
    target.HomeHouseRecycler = null;
  }
}
