package com.obvirel.zusanjiao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A notice list that scrolls itself one row at a time and goes back to the top after the last
 * row. It runs while it is attached and visible, and pauses while the user touches it.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long INTERVAL = 3000;
    private boolean running;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (canScrollVertically(1)) {
                // Scrolling by the first row's bottom brings the next row to the top.
                View first = getChildAt(0);
                if (first != null) {
                    smoothScrollBy(0, first.getBottom() > 0 ? first.getBottom() : first.getHeight());
                }
            } else {
                scrollToPosition(0);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        postDelayed(poll, INTERVAL);
    }

    public void stop() {
        running = false;
        removeCallbacks(poll);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (isVisible && isAttachedToWindow()) {
            start();
        } else {
            stop();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stop();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                start();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
