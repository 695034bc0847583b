// Stand-in for the StickLayout library, written for this project, with only the members the app calls.
package com.wkp.sticklayout_lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

/**
 * A vertical scroll view whose children are stacked like a vertical LinearLayout. The child with
 * app:wkp_stick="true" stays pinned to the top once scrolled past. Scrolls of nested children
 * (a RecyclerView in a page) first scroll this layout up to its end, then the child. Once this
 * layout is at its end, a finger drawn further up is left to the child under it (a page's list
 * and its load-more footer).
 */
public class StickLayout extends NestedScrollView {

    private static final String NAMESPACE = "http://schemas.android.com/apk/res-auto";

    private final LinearLayout content;
    private View stickView;
    private OnScrollChangeListener onScrollChangeListener;
    private float downY;

    public StickLayout(Context context) {
        this(context, null);
    }

    public StickLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stuck child is drawn last, so it covers the children scrolled under it and gets
        // touches first.
        content = new LinearLayout(context) {
            {
                setChildrenDrawingOrderEnabled(true);
            }

            @Override
            protected int getChildDrawingOrder(int childCount, int drawingPosition) {
                int stick = indexOfChild(stickView);
                if (stick < 0 || drawingPosition < stick) {
                    return drawingPosition;
                }
                return drawingPosition == childCount - 1 ? stick : drawingPosition + 1;
            }
        };
        content.setOrientation(LinearLayout.VERTICAL);
        super.addView(content, 0, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    // Children given to this layout go into the inner column, with LinearLayout params.

    @Override
    public void addView(View child) {
        content.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        content.addView(child, index);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (params instanceof LayoutParams) {
            LayoutParams stickParams = (LayoutParams) params;
            LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(stickParams);
            columnParams.gravity = stickParams.gravity;
            if (stickParams.stick) {
                stickView = child;
            }
            params = columnParams;
        }
        content.addView(child, index, params);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    private void updateStick() {
        if (stickView != null) {
            stickView.setTranslationY(Math.max(0, getScrollY() - content.getTop() - stickView.getTop()));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateStick();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateStick();
        if (onScrollChangeListener == null) {
            return;
        }
        int position = -1;
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child.getVisibility() != GONE && t >= content.getTop() + child.getTop()
                    && t < content.getTop() + child.getBottom()) {
                position = i;
                break;
            }
        }
        onScrollChangeListener.onScrollChange(this, position < 0 ? null : content.getChildAt(position),
                position, l, t, oldl, oldt);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() < downY && !canScrollVertically(1)) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(target, dx, dy, consumed, type);
        int rest = dy - consumed[1];
        if (rest > 0) {
            int before = getScrollY();
            scrollBy(0, rest);
            consumed[1] += getScrollY() - before;
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        onScrollChangeListener = listener;
    }

    public interface OnScrollChangeListener {
        /** position: index of the child at the top of the scrolled area, or -1; currentView is that child. */
        void onScrollChange(StickLayout v, View currentView, int position, int scrollX, int scrollY,
                            int oldScrollX, int oldScrollY);
    }

    /** Params of a child given in XML: size, margins, gravity and app:wkp_stick. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        boolean stick;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            stick = "true".equals(attrs.getAttributeValue(NAMESPACE, "wkp_stick"));
        }
    }
}
