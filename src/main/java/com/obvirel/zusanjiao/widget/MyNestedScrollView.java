/*
 * Passes each change of scroll position on to one optional listener, after the base view has
 * handled it, together with the view itself and the new and old offsets.
 */
package com.obvirel.zusanjiao.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView自定义
 */

public class MyNestedScrollView extends NestedScrollView {

    /**
     * Holds a single listener; a new call replaces the old one, and null stops the callbacks.
     */
    private OnScrollChangedListener mOnScrollChangedListener;
    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {mOnScrollChangedListener = onScrollChangedListener;}

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The base call comes first, so the view's own scroll state is already updated when the
     * listener reads it.
     */
    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY);
    }
}
