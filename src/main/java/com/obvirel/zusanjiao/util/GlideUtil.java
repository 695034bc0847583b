package com.obvirel.zusanjiao.util;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image options shared by the screens: cached on disk, shown without a fade.
 */
public class GlideUtil {

    public static final RequestOptions OPTIONS = new RequestOptions()
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL);
}
