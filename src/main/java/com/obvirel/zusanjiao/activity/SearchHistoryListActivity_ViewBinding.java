/*
 * Binds the activity's view fields by looking up each layout id in a source view and casting it to
 * the field's type. unbind later clears the same fields. Binding goes through one of the two
 * constructors, and unbind may be called only once.
 */
package com.obvirel.zusanjiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.widget.ClearEditText2;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchHistoryListActivity_ViewBinding implements Unbinder {
  private SearchHistoryListActivity target;

  public SearchHistoryListActivity_ViewBinding(SearchHistoryListActivity target) {
    // Uses the window's decor view as the source, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchHistoryListActivity_ViewBinding(SearchHistoryListActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type. The text names
    // the field for the error message.
    target.imgRetunback = Utils.findRequiredViewAsType(source, R.id.img_retunback, "field 'imgRetunback'", LinearLayout.class);
    target.LlSearch = Utils.findRequiredViewAsType(source, R.id.Ll_search, "field 'LlSearch'", LinearLayout.class);
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", ClearEditText2.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.clearAllRecords = Utils.findRequiredViewAsType(source, R.id.clear_all_records, "field 'clearAllRecords'", ImageView.class);
    target.tvHistoryHint = Utils.findRequiredViewAsType(source, R.id.tv_history_hint, "field 'tvHistoryHint'", TextView.class);
    target.flSearchRecords = Utils.findRequiredViewAsType(source, R.id.fl_search_records, "field 'flSearchRecords'", TagFlowLayout.class);
    target.llHistoryContent = Utils.findRequiredViewAsType(source, R.id.ll_history_content, "field 'llHistoryContent'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.LlList = Utils.findRequiredViewAsType(source, R.id.Ll_list, "field 'LlList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchHistoryListActivity target = this.target;
    // A second call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are nulled, so a repeat call stops at the check
    // above.
    this.target = null;

    target.imgRetunback = null;
    target.LlSearch = null;
    target.searchEdittext = null;
    target.ivArrow = null;
    target.clearAllRecords = null;
    target.tvHistoryHint = null;
    target.flSearchRecords = null;
    target.llHistoryContent = null;
    target.listView = null;
    target.LlList = null;
  }
}
