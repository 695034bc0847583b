// Stand-in for the ViewPagerIndicator library, written for this project, with only the members the app calls.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionListener;

/**
 * A row of tabs with a bar under the selected one.
 */
public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    /** Selects a tab and moves the bar under it. */
    void setCurrentItem(int item);

    /** Moves the bar and the tab styles between tab position and the next one. */
    void onPageScrolled(int position, float positionOffset);

    void setScrollBar(ScrollBar scrollBar);

    void setOnTransitionListener(OnTransitionListener listener);

    interface IndicatorAdapter {
        int getCount();

        View getViewForTab(int position, View convertView, ViewGroup container);
    }

    interface OnItemSelectedListener {
        /** Called when the tab at position is tapped. */
        void onItemSelected(int position);
    }
}
