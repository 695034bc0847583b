/*
 * Abstract base for popups built on BasePopupWindow. The constructor fixes the order of steps: it
 * inflates the layout whose id the subclass gives, then calls findView, initView and initEvent, so
 * the last two can rely on bound views. The gravity and size flags are stored by chainable
 * setters. They take effect only in toShow, which sizes the window, picks a slide or scale
 * animation from the gravity and shows the popup against the given anchor.
 */
package com.obvirel.zusanjiao.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.obvirel.zusanjiao.listener.OnclickListener;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * PopWindow抽象基类
 */

public abstract class MyPopWindow extends BasePopupWindow {
    //默认滑动方向
    private int gravity = Gravity.BOTTOM;
    //是否宽度匹配
    private boolean widthMatch = true,
            //是否高度匹配
            heightMatch;
    /**
     * Only the second constructor sets this, before the hooks run, so the hooks can read it; with
     * the first constructor it stays null.
     */
    protected OnclickListener onclickListener;

    /**
     * The hooks run inside the super constructor, before a subclass's own field initializers. A
     * field with an initializer therefore overwrites any value a hook gave it.
     */
    public MyPopWindow(Context context) { //初始化
        super(context);
        setContentView(onCreateContentView());
        findView();
        initView();
        initEvent();
    }

    public MyPopWindow(Context context, OnclickListener onclickListener) { //初始化
        super(context);
        this.onclickListener = onclickListener;
        setContentView(onCreateContentView());
        findView();
        initView();
        initEvent();
    }

    /**
     * Returns this for chaining. The value is read only in toShow, so a change applies at the next
     * showing.
     */
    public MyPopWindow setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public MyPopWindow setWidthMatch(boolean widthMatch) {
        this.widthMatch = widthMatch;
        return this;
    }

    public MyPopWindow setHeightMatch(boolean heightMatch) {
        this.heightMatch = heightMatch;
        return this;
    }

    protected abstract void initView();

    protected abstract void findView();

    protected abstract int setContentViewLayoutId();

    protected abstract void initEvent();

    // BasePopup 3.x does not call this: the constructor sets it with setContentView.
    public View onCreateContentView() {
        return createPopupById(setContentViewLayoutId());
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
    }

    /**
     * Defaults to a centred scale animation, which is replaced by a slide when the gravity has a
     * left, right, top or bottom component. For BOTTOM (horizontal bits 0, so showX stays 0),
     * showY is -1: the popup enters from one of its own heights above its resting place and leaves
     * the same way. CENTER matches none of the cases, so the scale animation is kept. START masks
     * to LEFT, so it counts as LEFT.
     */
    public void toShow(View parent) {
        Animation showAnimation, dismissAnimation;
        //创建显示隐藏动画
        showAnimation = AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow();
        dismissAnimation = AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss();
        //设置小窗大小
        setWidth(widthMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(heightMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        float showX = 0,
                showY = 0;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                showX = 1f;
                break;
            case Gravity.RIGHT:
                showX = -1f;
                break;
            default:
                break;
        }
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                showY = 1f;
                break;
            case Gravity.BOTTOM:
                showY = -1f;
                break;
            default:
                break;
        }
        if (showX != 0 || showY != 0) {
            showAnimation = createTranslateAnimation(showX, 0f, showY, 0f);
            dismissAnimation = createTranslateAnimation(0f, showX, 0f, showY);
        }
        setAlignBackground(true);
        setPopupGravity(gravity);
        setShowAnimation(showAnimation);
        setDismissAnimation(dismissAnimation);
        showPopupWindow(parent);
    }

    /**
     * The offsets are fractions of the popup's own width and height. Each slide lasts 300 ms and
     * slows down towards its end.
     */
    private Animation createTranslateAnimation(float fromX, float toX, float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }
}
