/*
 * Draws the image clipped to a rounded rectangle the size of the view, with a fixed 8dp corner
 * radius.
 */
package com.obvirel.zusanjiao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image with all four corners rounded (avatars, logos).
 */
public class RoundAngleImageViewAll extends AppCompatImageView {

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private final float radius;

    public RoundAngleImageViewAll(Context context) {
        this(context, null);
    }

    public RoundAngleImageViewAll(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted once to pixels: density 2.75 gives 22px.
        radius = 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        // The path is rebuilt on each draw so it follows size changes; save and restore keep the
        // clip from reaching later drawing on this canvas.
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
