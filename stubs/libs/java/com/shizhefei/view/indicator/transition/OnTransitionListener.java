// Stand-in for the ViewPagerIndicator library, written for this project, with only the members the app calls.
package com.shizhefei.view.indicator.transition;

import android.view.View;

/**
 * Styles a tab by how selected it is.
 */
public interface OnTransitionListener {
    /** selectPercent: 1 for the selected tab, 0 for the others, in between while paging. */
    void onTransition(View tab, int position, float selectPercent);
}
