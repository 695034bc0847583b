// Stand-in for the ViewPagerIndicator library, written for this project, with only the members the app calls.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionListener;

/**
 * Tabs side by side in equal shares of the width (or at their own width when the view wraps its
 * content), with the scroll bar drawn under the selected tab.
 */
public class FixedIndicatorView extends LinearLayout implements Indicator {

    private OnItemSelectedListener onItemSelectedListener;
    private ScrollBar scrollBar;
    private OnTransitionListener onTransitionListener;
    private int currentItem;
    private int scrollPosition;
    private float scrollOffset;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tab = adapter.getViewForTab(i, null, this);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemSelectedListener != null) {
                        // Only the tapped position is passed here, while the library's listener is
                        // also given the tab view and the previously selected position.
                        onItemSelectedListener.onItemSelected(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentItem(currentItem);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean wraps = getLayoutParams() != null && getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT;
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
            params.width = wraps ? LayoutParams.WRAP_CONTENT : 0;
            params.weight = wraps ? 0 : 1;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public void setCurrentItem(int item) {
        currentItem = item;
        onPageScrolled(item, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        updateTabs();
        invalidate();
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        onTransitionListener = listener;
        updateTabs();
    }

    /** Styles each tab by how much of it is selected: the pair being scrolled between shares it. */
    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            float percent = i == scrollPosition ? 1 - scrollOffset : i == scrollPosition + 1 ? scrollOffset : 0;
            tab.setSelected(i == currentItem);
            if (onTransitionListener != null) {
                onTransitionListener.onTransition(tab, i, percent);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar == null || scrollPosition < 0 || scrollPosition >= getChildCount()) {
            return;
        }
        View tab = getChildAt(scrollPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (scrollOffset > 0 && scrollPosition + 1 < getChildCount()) {
            View next = getChildAt(scrollPosition + 1);
            left += (next.getLeft() - left) * scrollOffset;
            right += (next.getRight() - right) * scrollOffset;
        }
        scrollBar.draw(canvas, left, right, getHeight());
    }
}
