/*
 * Draws the letters A to Z in equal-height rows down the view and turns a touch into the letter
 * under the finger. A press or slide sets touchIndex, repaints so that letter takes the app
 * colour, and calls the listener. setTouchIndex moves the same mark from outside without calling
 * the listener back. Because both paths share touchIndex, a slide that starts on the letter the
 * list already marked reports nothing until it reaches another letter.
 */
package com.obvirel.zusanjiao.widget.words.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obvirel.zusanjiao.R;

/**
 * Side index of letters A-Z. Touching or sliding over a letter reports it to the listener; the
 * list can mark the letter of the group on top with setTouchIndex.
 */
public class WordsNavigation extends View {

    private static final String[] WORDS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index into WORDS of the highlighted letter; -1 means none is highlighted.
     */
    private int touchIndex = -1;
    private onWordsChangeListener listener;

    public WordsNavigation(Context context) {
        this(context, null);
    }

    public WordsNavigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordsNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public interface onWordsChangeListener {
        void wordsChange(String words);
    }

    public void setOnWordsChangeListener(onWordsChangeListener listener) {
        this.listener = listener;
    }

    /** Marks the given letter; a word that is not a letter of the index clears the mark. */
    public void setTouchIndex(String word) {
        // Stays -1 for null or any string not in WORDS, such as "#", which clears the highlight.
        int index = -1;
        for (int i = 0; i < WORDS.length; i++) {
            if (WORDS[i].equals(word)) {
                index = i;
                break;
            }
        }
        // Repaints only on a real change, so the list can call this on every scroll step cheaply.
        if (index != touchIndex) {
            touchIndex = index;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal share of the height, e.g. 520 px / 26 = 20 px per row.
        float itemHeight = (float) getHeight() / WORDS.length;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < WORDS.length; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == touchIndex ? R.color.app_color : R.color.colorTextG3));
            float x = (getWidth() - paint.measureText(WORDS[i])) / 2;
            // Baseline that centres the glyph in its row: ascent is negative, so with itemHeight
            // 20, ascent -11 and descent 3 the first letter sits at 10 + 4 = 14.
            float y = itemHeight * i + itemHeight / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(WORDS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Row under the finger, e.g. y 130 of height 520 gives 130 / 520 * 26 = 6.5, so 6,
            // "G".
            int index = (int) (event.getY() / getHeight() * WORDS.length);
            // A slide that leaves the view above or below is clamped to "A" or "Z" instead of
            // indexing outside WORDS.
            index = Math.max(0, Math.min(WORDS.length - 1, index));
            // A press always reports its letter; a slide reports only a new one.
            if (action == MotionEvent.ACTION_DOWN || index != touchIndex) {
                touchIndex = index;
                invalidate();
                if (listener != null) {
                    listener.wordsChange(WORDS[index]);
                }
            }
        }
        // Consumes every event, including UP, so the whole gesture keeps coming to this view.
        return true;
    }
}
