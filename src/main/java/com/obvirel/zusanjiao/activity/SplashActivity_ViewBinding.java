/*
 * Connects SplashActivity's four annotated view fields to the views with matching ids, and sets
 * them back to null on unbind. The one-argument constructor searches the activity's decor view, so
 * it must run after the layout has been set. Each lookup throws if its id is missing or the view
 * has another type.
 */
package com.obvirel.zusanjiao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvirel.zusanjiao.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.imgSplash = Utils.findRequiredViewAsType(source, R.id.img_splash, "field 'imgSplash'", ImageView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.TvGo = Utils.findRequiredViewAsType(source, R.id.Tv_go, "field 'TvGo'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // unbind works once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSplash = null;
    target.tvSkip = null;
    target.viewpager = null;
    target.TvGo = null;
  }
}
