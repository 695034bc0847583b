package com.obvirel.zusanjiao.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A rounded-corner image, as used for goods pictures.
 */
public class RoundAngleImageView extends RoundAngleImageViewAll {

    public RoundAngleImageView(Context context) {
        super(context);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
