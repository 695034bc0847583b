/*
 * Takes a touch gesture away from its children once the finger has moved vertically farther than
 * the system touch slop since the down event; until then the base ScrollView decides.
 */
package com.obvirel.zusanjiao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 拦截纵向滑动的ScrollView
 */

public class MyScrollViewScroll extends ScrollView {
    private int downY;
    /**
     * The platform's scaled slop distance in pixels, read in every constructor so it is set
     * whichever one inflation uses.
     */
    private int touchSlop;

    public MyScrollViewScroll(Context context) {
        super(context);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public MyScrollViewScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public MyScrollViewScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * Raw screen Y is used, so this view's own scrolling does not shift the reference point. With
     * a slop of 24, a down at 500 and a move to 530 give 30 > 24 and the gesture is taken. A move
     * to 510 is not taken.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                if (Math.abs(moveY - downY) > touchSlop) {
                    return true;
                }
            // A move within the slop falls through to here and, like up and cancel, ends at the
            // base decision.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }
}
