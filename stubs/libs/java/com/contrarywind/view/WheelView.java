// Stand-in for the Android-PickerView wheelview library, written for this project; only the members the app calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of text rows. The selected row sits in the middle between two divider lines.
 * Dragging and flinging move the wheel, which then snaps to a row and reports it.
 * position is measured in rows: 0 means the first item is centred.
 */
public class WheelView extends View {
    private static final int TEXT_COLOR_CENTER = 0xFF2A2A2A;
    private static final int TEXT_COLOR_OUT = 0xFFA8A8A8;
    private static final int SNAP_DURATION = 250;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic;
    private int visibleCount = 5;
    private float position;
    private int itemHeight;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private boolean settling;

    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean dragged;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(2);
        setTextSize(18);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        settling = false;
        position = index;
        invalidate();
    }

    /** An even count is rounded up so the selected row stays in the middle. */
    public void setItemsVisibleCount(int count) {
        visibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setDividerWidth(int px) {
        dividerPaint.setStrokeWidth(px);
        invalidate();
    }

    public void setTextSize(float sp) {
        // This stub converts the size as sp, so it follows the font scale, and it applies a zero
        // or negative size as given. The library's WheelView instead multiplies the size by the
        // display density and ignores sizes that are not positive.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        itemHeight = (int) Math.ceil((fm.descent - fm.ascent) * 1.8f);
        requestLayout();
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        position = clamp(Math.round(position));
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private String text(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    private int wrap(int row, int n) {
        return ((row % n) + n) % n;
    }

    /** Keeps a non-cyclic wheel within its first and last row. */
    private float clamp(float rows) {
        int n = count();
        if (cyclic || n == 0) {
            return rows;
        }
        return Math.max(0, Math.min(n - 1, rows));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (int i = 0; i < count(); i++) {
            textWidth = Math.max(textWidth, textPaint.measureText(text(i)));
        }
        int width = (int) textWidth + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * visibleCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float half = itemHeight / 2f;
        int n = count();
        if (n > 0) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baselineShift = -(fm.ascent + fm.descent) / 2f;
            int rowsEachSide = (int) Math.ceil(centerY / itemHeight) + 1;
            int base = Math.round(position);
            for (int row = base - rowsEachSide; row <= base + rowsEachSide; row++) {
                int index = cyclic ? wrap(row, n) : row;
                if (index < 0 || index >= n) {
                    continue;
                }
                float y = centerY + (row - position) * itemHeight;
                textPaint.setColor(Math.abs(y - centerY) < half ? TEXT_COLOR_CENTER : TEXT_COLOR_OUT);
                canvas.drawText(text(index), centerX, y + baselineShift, textPaint);
            }
        }
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, dividerPaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                downY = y;
                lastY = y;
                dragged = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragged && Math.abs(y - downY) > touchSlop) {
                    dragged = true;
                }
                if (dragged) {
                    position = clamp(position - (y - lastY) / itemHeight);
                    invalidate();
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                if (!dragged) {
                    // A tap moves the tapped row to the middle.
                    performClick();
                    settleTo(Math.round(position) + Math.round((y - getHeight() / 2f) / itemHeight));
                } else if (Math.abs(velocity) > minFlingVelocity) {
                    fling(-velocity);
                } else {
                    settleTo(Math.round(position));
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                settleTo(Math.round(position));
                recycleVelocityTracker();
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleVelocityTracker() {
        velocityTracker.recycle();
        velocityTracker = null;
    }

    private void settleTo(int row) {
        if (count() == 0) {
            return;
        }
        int start = Math.round(position * itemHeight);
        int target = Math.round(clamp(row)) * itemHeight;
        scroller.startScroll(0, start, 0, target - start, SNAP_DURATION);
        settling = true;
        removeCallbacks(settleStep);
        postOnAnimation(settleStep);
    }

    /** Flings in pixels per second, with the end point moved onto a row. */
    private void fling(float velocity) {
        int n = count();
        if (n == 0) {
            return;
        }
        int start = Math.round(position * itemHeight);
        int min = cyclic ? Integer.MIN_VALUE / 4 : 0;
        int max = cyclic ? Integer.MAX_VALUE / 4 : (n - 1) * itemHeight;
        scroller.fling(0, start, 0, (int) velocity, 0, 0, min, max);
        scroller.setFinalY(Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight);
        settling = true;
        removeCallbacks(settleStep);
        postOnAnimation(settleStep);
    }

    /** Moves the wheel along the scroller each frame, then reports the row it stopped on. */
    private final Runnable settleStep = new Runnable() {
        @Override
        public void run() {
            if (!settling) {
                return;
            }
            if (scroller.computeScrollOffset()) {
                position = scroller.getCurrY() / (float) itemHeight;
                invalidate();
                postOnAnimation(this);
            } else {
                settling = false;
                onSettled();
            }
        }
    };

    private void onSettled() {
        int n = count();
        if (n == 0) {
            return;
        }
        int row = Math.round(position);
        int index = cyclic ? wrap(row, n) : row;
        // A cyclic wheel keeps its position small; the picture is the same.
        position = index;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(index);
        }
    }
}
