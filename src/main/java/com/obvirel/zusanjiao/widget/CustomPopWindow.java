/*
 * Base for popups built from a layout id: the constructor inflates setContentViewLayoutId, and
 * onViewCreated then calls findView and initView. toShow applies the size and gravity set through
 * the chainable setters. It chooses a slide toward the gravity edge or a centered scale animation,
 * then shows the popup at the anchor view.
 */
package com.obvirel.zusanjiao.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public abstract class CustomPopWindow extends BasePopupWindow {

    /**
     * Only widthMatch has an initializer, so width defaults to match parent and height to wrap
     * content.
     */
    private boolean heightMatch, widthMatch = true;
    private int gravity = Gravity.BOTTOM;

    public CustomPopWindow setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CustomPopWindow setWidthMatch(boolean widthMatch) {
        this.widthMatch = widthMatch;
        return this;
    }

    public CustomPopWindow setHeightMatch(boolean heightMatch) {
        this.heightMatch = heightMatch;
        return this;
    }

    protected abstract int setContentViewLayoutId();

    protected abstract void findView();

    protected abstract void initView();

    public CustomPopWindow(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    // BasePopup 3.x does not call this: the constructor sets it with setContentView.
    public View onCreateContentView() {
        return createPopupById(setContentViewLayoutId());
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // findView runs first because initView uses the views it found.
        findView();
        initView();
    }


    public void toShow(View view){
        Animation showAnimation = AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow();
        Animation dismissAnimation = AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss();
        // Size and gravity are read on each call, so setter changes take effect at the next
        // toShow.
        setWidth(widthMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(heightMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);

        float fromX = 0, toX = 0, fromY = 0, toY = 0;
        // The default Gravity.BOTTOM has no horizontal bits, so fromX stays 0 and fromY becomes
        // -1. Gravity.CENTER matches no case, so the scale animations stay.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                fromX = 1;
                break;
            case Gravity.RIGHT:
                fromX = -1;
                break;
        }

        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                fromY = 1;
                break;
            case Gravity.BOTTOM:
                fromY = -1;
                break;
        }

        if (fromX != 0 || fromY != 0) {
            showAnimation = createTranslateAnimation(fromX, toX, fromY, toY);
            // Dismiss swaps start and end, so the popup leaves the way it came in.
            dismissAnimation = createTranslateAnimation(toX, fromX, toY, fromY);
        }

        setAlignBackground(true);
        setPopupGravity(gravity);
        setShowAnimation(showAnimation);
        setDismissAnimation(dismissAnimation);
        showPopupWindow(view);
    }

    private Animation createTranslateAnimation(float fromX, float toX, float fromY, float toY) {
        // Offsets are fractions of the popup's own size; the slide lasts 300 ms and slows toward
        // its end.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

}
