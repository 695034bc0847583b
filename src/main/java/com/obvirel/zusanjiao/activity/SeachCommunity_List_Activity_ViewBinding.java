/*
 * Binds the activity's view fields to views found by id under a given root, and clears them again
 * on unbind. The one-argument constructor uses the activity window's decor view as that root.
 * unbind may run only once, because a second call finds target null and throws.
 */
package com.obvirel.zusanjiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.widget.ClearEditText2;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Keeps the activity until unbind so the same fields can be cleared later.
 */
public class SeachCommunity_List_Activity_ViewBinding implements Unbinder {
  private SeachCommunity_List_Activity target;

  public SeachCommunity_List_Activity_ViewBinding(SeachCommunity_List_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeachCommunity_List_Activity_ViewBinding(SeachCommunity_List_Activity target, View source
      ) {
    this.target = target;

    // Each lookup requires a view with that id and type under source. The quoted field name is
    // used in the error raised when the view is not there.
    target.TvnoAddress = Utils.findRequiredViewAsType(source, R.id.Tvno_address, "field 'TvnoAddress'", AppCompatTextView.class);
    target.tvCmmunityName = Utils.findRequiredViewAsType(source, R.id.tvCmmunityName, "field 'tvCmmunityName'", AppCompatTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgRetunback = Utils.findRequiredViewAsType(source, R.id.img_retunback, "field 'imgRetunback'", LinearLayout.class);
    target.LlSearch = Utils.findRequiredViewAsType(source, R.id.Ll_search, "field 'LlSearch'", LinearLayout.class);
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", ClearEditText2.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.clearAllRecords = Utils.findRequiredViewAsType(source, R.id.clear_all_records, "field 'clearAllRecords'", ImageView.class);
    target.tvHistoryHint = Utils.findRequiredViewAsType(source, R.id.tv_history_hint, "field 'tvHistoryHint'", TextView.class);
    target.flSearchRecords = Utils.findRequiredViewAsType(source, R.id.fl_search_records, "field 'flSearchRecords'", TagFlowLayout.class);
    target.llHistoryContent = Utils.findRequiredViewAsType(source, R.id.ll_history_content, "field 'llHistoryContent'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.LlNogg = Utils.findRequiredViewAsType(source, R.id.Ll_nogg, "field 'LlNogg'", LinearLayout.class);
    target.LlList = Utils.findRequiredViewAsType(source, R.id.Ll_list, "field 'LlList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SeachCommunity_List_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw the exception above instead of clearing
    // the fields a second time.
    this.target = null;

    // Clears every field the constructor set, so the activity holds none of these views after
    // unbind.
    target.TvnoAddress = null;
    target.tvCmmunityName = null;
    target.refreshLayout = null;
    target.imgRetunback = null;
    target.LlSearch = null;
    target.searchEdittext = null;
    target.ivArrow = null;
    target.clearAllRecords = null;
    target.tvHistoryHint = null;
    target.flSearchRecords = null;
    target.llHistoryContent = null;
    target.listView = null;
    target.LlNogg = null;
    target.LlList = null;
  }
}
