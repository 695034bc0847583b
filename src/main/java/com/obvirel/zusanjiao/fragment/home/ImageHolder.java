/*
 * Shows one image URL in a banner page. initView finds the image view once and makes images fill
 * it, ignoring their aspect ratio. updateUI loads the given string through Glide with shared
 * options, using the house drawable both while loading and on error.
 */
package com.obvirel.zusanjiao.fragment.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.util.ContextUtils;
import com.obvirel.zusanjiao.util.GlideUtil;

public class ImageHolder extends Holder<String> {
    private Context context;
    private ImageView imgBanner;

    public ImageHolder(View itemView, Context context) {
        super(itemView);
        this.context=context;
    }

    @Override
    protected void initView(View itemView) {
        imgBanner = itemView.findViewById(R.id.imgBanner);
        imgBanner.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public void updateUI(String data) {
        // If ContextUtils reports the context unavailable, no load starts and the view keeps
        // whatever it showed before.
        if (ContextUtils.isAvailableContext(context))
        Glide.with(context).load(data)
                .apply(GlideUtil.OPTIONS)
                .placeholder(R.drawable.house_default)
                .error(R.drawable.house_default)
                .into(imgBanner);
    }
}
