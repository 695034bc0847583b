// Stand-in for the ViewPagerIndicator library, written for this project, with only the members the app calls.
package com.shizhefei.view.indicator.slidebar;

import android.graphics.Canvas;

/**
 * The mark under the selected tab.
 */
public interface ScrollBar {
    /** Draws the bar under the tab spanning left..right, at the bottom of an indicator this high. */
    void draw(Canvas canvas, float left, float right, int indicatorHeight);
}
