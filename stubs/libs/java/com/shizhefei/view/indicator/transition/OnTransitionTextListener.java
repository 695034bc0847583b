// Stand-in for the ViewPagerIndicator library, written for this project, with only the members the app calls.
package com.shizhefei.view.indicator.transition;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/**
 * Blends the text colour and size of TextView tabs between their unselected and selected values.
 */
public class OnTransitionTextListener implements OnTransitionListener {

    private boolean hasColor;
    private int selectColor;
    private int unSelectColor;
    private boolean hasSize;
    private float selectSize;
    private float unSelectSize;

    public OnTransitionTextListener setColorId(Context context, int selectColorId, int unSelectColorId) {
        hasColor = true;
        selectColor = ContextCompat.getColor(context, selectColorId);
        unSelectColor = ContextCompat.getColor(context, unSelectColorId);
        return this;
    }

    public OnTransitionTextListener setSizeId(Context context, int selectSizeId, int unSelectSizeId) {
        hasSize = true;
        selectSize = context.getResources().getDimension(selectSizeId);
        unSelectSize = context.getResources().getDimension(unSelectSizeId);
        return this;
    }

    @Override
    public void onTransition(View tab, int position, float selectPercent) {
        // The tab itself is cast to TextView, unlike the library, which reaches the text through
        // an overridable getTextView, so other tab layouts throw ClassCastException here.
        TextView textView = (TextView) tab;
        if (hasColor) {
            textView.setTextColor(ColorUtils.blendARGB(unSelectColor, selectColor, selectPercent));
        }
        if (hasSize) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectSize + (selectSize - unSelectSize) * selectPercent);
        }
    }
}
