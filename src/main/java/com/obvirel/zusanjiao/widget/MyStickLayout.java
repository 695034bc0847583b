/*
 * Passes each scroll change of this StickLayout on to one optional listener, after the base
 * handling, with the view typed as MyStickLayout.
 */
package com.obvirel.zusanjiao.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.wkp.sticklayout_lib.widget.StickLayout;

/**
 * 自定义StickLayout
 */

public class MyStickLayout extends StickLayout {

    /**
     * Holds a single listener; a new call replaces the old one, and null stops the callbacks.
     */
    private OnScrollChangedListener mOnScrollChangedListener;
    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {mOnScrollChangedListener = onScrollChangedListener;}

    public MyStickLayout(Context context) {
        super(context);
    }

    public MyStickLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyStickLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The base runs first. The listener gets this as a MyStickLayout, so it needs no cast.
     */
    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(MyStickLayout stickLayout, int x, int y, int oldX, int oldY);
    }
}
