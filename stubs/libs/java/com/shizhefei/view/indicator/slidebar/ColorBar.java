// Stand-in for the ViewPagerIndicator library, written for this project, with only the members the app calls.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A solid bar of one colour, centred under the tab; as wide as the tab unless setWidth is used.
 */
public class ColorBar implements ScrollBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;
    private int width;

    public ColorBar(Context context, int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void draw(Canvas canvas, float left, float right, int indicatorHeight) {
        float w = width > 0 ? width : right - left;
        float center = (left + right) / 2;
        canvas.drawRect(center - w / 2, indicatorHeight - height, center + w / 2, indicatorHeight, paint);
    }
}
