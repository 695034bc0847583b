/*
 * Supplies ConvenientBanner with its banner pages: each page is inflated from item_banner_image
 * and wrapped in an ImageHolder, which gets the context passed to this creator and uses it to load
 * that page's image.
 */
package com.obvirel.zusanjiao.fragment.home;

import android.content.Context;
import android.view.View;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.obvirel.zusanjiao.R;

public class BannerViewHolderCreator implements CBViewHolderCreator {
    private Context context;

    public BannerViewHolderCreator(Context context) {
        this.context = context;
    }

    @Override
    public Holder createHolder(View itemView) {
        return new ImageHolder(itemView, context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_banner_image;
    }
}
