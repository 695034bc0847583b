/*
 * Binds the news detail screen's title bar views and its WebView by resource id into
 * ShowZiXunDetailActivity, and clears them on unbind. Construct it after the layout is set; a
 * missing id or a mismatched view type throws at once.
 */
package com.obvirel.zusanjiao.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;

public class ShowZiXunDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a repeated unbind is detected.
   */
  private ShowZiXunDetailActivity target;

  public ShowZiXunDetailActivity_ViewBinding(ShowZiXunDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowZiXunDetailActivity_ViewBinding(ShowZiXunDetailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightAdd = Utils.findRequiredViewAsType(source, R.id.tv_right_add, "field 'tvRightAdd'", TextView.class);
    target.LlImgRight = Utils.findRequiredViewAsType(source, R.id.Ll_img_right, "field 'LlImgRight'", LinearLayout.class);
    target.viewButtom = Utils.findRequiredView(source, R.id.view_buttom, "field 'viewButtom'");
    // The layout must provide a WebView under webView_order.
    target.mywebView = Utils.findRequiredViewAsType(source, R.id.webView_order, "field 'mywebView'", WebView.class);
  }

  @Override
  public void unbind() {
    ShowZiXunDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second call throws instead of running again.
    this.target = null;

    // Releases every view reference the constructor assigned.
    target.ivBack = null;
    target.backTitle = null;
    target.tvRight = null;
    target.tvRightAdd = null;
    target.LlImgRight = null;
    target.viewButtom = null;
    target.mywebView = null;
  }
}
