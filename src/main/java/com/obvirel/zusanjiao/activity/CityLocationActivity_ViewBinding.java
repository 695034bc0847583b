/*
 * Connects CityLocationActivity's @BindView fields to their views. The constructor looks up each
 * id in the given root, by default the window's decor view, and assigns the typed view to the
 * matching field. unbind clears those fields and drops the activity reference, so the binding can
 * be cleared only once.
 */
package com.obvirel.zusanjiao.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.widget.ClearEditText2;
import com.obvirel.zusanjiao.widget.words.view.WordsNavigation;

public class CityLocationActivity_ViewBinding implements Unbinder {
  private CityLocationActivity target;

  @UiThread
  public CityLocationActivity_ViewBinding(CityLocationActivity target) {
    // Binding against the decor view means the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityLocationActivity_ViewBinding(CityLocationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view has
    // another type.
    target.imgRetunback = Utils.findRequiredViewAsType(source, R.id.img_retunback, "field 'imgRetunback'", LinearLayout.class);
    target.LlSearch = Utils.findRequiredViewAsType(source, R.id.Ll_search, "field 'LlSearch'", LinearLayout.class);
    target.cedtSearch = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'cedtSearch'", ClearEditText2.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.word = Utils.findRequiredViewAsType(source, R.id.words, "field 'word'", WordsNavigation.class);
    target.rvSearchContent = Utils.findRequiredViewAsType(source, R.id.rvSearchContent, "field 'rvSearchContent'", RecyclerView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityLocationActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRetunback = null;
    target.LlSearch = null;
    target.cedtSearch = null;
    target.listView = null;
    target.tv = null;
    target.word = null;
    target.rvSearchContent = null;
    target.layoutContent = null;
  }
}
