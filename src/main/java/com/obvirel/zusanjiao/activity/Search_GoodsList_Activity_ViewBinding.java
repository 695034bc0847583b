/*
 * Links each view field of Search_GoodsList_Activity to its view in the layout and clears those
 * links again. The constructors look up every field by id in a source view, and unbind nulls the
 * same fields and the target; loading and the DAO are not bound here.
 */
package com.obvirel.zusanjiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.widget.ClearEditText2;
import com.zhy.view.flowlayout.TagFlowLayout;

public class Search_GoodsList_Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which marks the binding as cleared.
   */
  private Search_GoodsList_Activity target;

  public Search_GoodsList_Activity_ViewBinding(Search_GoodsList_Activity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public Search_GoodsList_Activity_ViewBinding(Search_GoodsList_Activity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the stated type, and fails with an error naming
    // the quoted field if it does not.
    target.imgRetunback = Utils.findRequiredViewAsType(source, R.id.img_retunback, "field 'imgRetunback'", LinearLayout.class);
    target.LlSearch = Utils.findRequiredViewAsType(source, R.id.Ll_search, "field 'LlSearch'", LinearLayout.class);
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", ClearEditText2.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.clearAllRecords = Utils.findRequiredViewAsType(source, R.id.clear_all_records, "field 'clearAllRecords'", ImageView.class);
    target.tvHistoryHint = Utils.findRequiredViewAsType(source, R.id.tv_history_hint, "field 'tvHistoryHint'", TextView.class);
    target.flSearchRecords = Utils.findRequiredViewAsType(source, R.id.fl_search_records, "field 'flSearchRecords'", TagFlowLayout.class);
    target.llHistoryContent = Utils.findRequiredViewAsType(source, R.id.ll_history_content, "field 'llHistoryContent'", LinearLayout.class);
    target.rvHomeHouse = Utils.findRequiredViewAsType(source, R.id.listView, "field 'rvHomeHouse'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.LlList = Utils.findRequiredViewAsType(source, R.id.Ll_list, "field 'LlList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Search_GoodsList_Activity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set by the constructor, so the activity holds no views after unbinding.
    target.imgRetunback = null;
    target.LlSearch = null;
    target.searchEdittext = null;
    target.ivArrow = null;
    target.clearAllRecords = null;
    target.tvHistoryHint = null;
    target.flSearchRecords = null;
    target.llHistoryContent = null;
    target.rvHomeHouse = null;
    target.refreshLayout = null;
    target.LlList = null;
  }
}
