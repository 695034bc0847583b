/*
 * Slides an ImageView toward the vertical centre of the toolbar with id R.id.toolbar as a Toolbar
 * sibling moves. The first callback captures the start Y, the centred end Y and their gap. Each
 * callback then maps the dependency's Y onto three times that gap, caps the fraction at 1, and
 * places the image that fraction of the way from start to end.
 */
package com.obvirel.zusanjiao.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.obvirel.zusanjiao.R;

public class TransferHeaderBehavior extends CoordinatorLayout.Behavior<ImageView>{

    private Toolbar toolbar ;//依赖的view

    /**
     * Zero means the positions have not been captured yet, so an image that really starts at Y 0
     * is captured again on every callback.
     */
    private float mStartY = 0;

    private float mEndY = 0;

    private float verticalOffset = 0;




    /**
     * 必须重写这个构造方法
     */
    public TransferHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 获取依赖的view
     */
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ImageView child, View dependency) {
        return dependency instanceof Toolbar;
    }

    /**
     * 依赖的view发生变化时回调，比如滑动事件，回调的次数取决于系统measure和layout的次数
     *
     * @param parent     这里是CoordinatorLayout
     * @param child      这里用到的是头像的Image
     * @param dependency 这里用到的是Toolbar
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ImageView child, View dependency) {
        // 初始化y坐标
        if (mStartY == 0) {
            mStartY = child.getY();
            toolbar = parent.findViewById(R.id.toolbar) ;
            // Both halves use integer division, so a toolbar of 112 and an image of 60 give 56 -
            // 30 = 26.
            mEndY = (toolbar.getHeight()/2) - (child.getHeight()/2) ;
            // 初始化差值
            verticalOffset = mStartY - mEndY;

        }

        float dependencyY = dependency.getY() ;

        // A start of 300 and an end of 26 give a gap of 274 and a divisor of 822, so a dependency
        // Y of 411 gives 0.5 and moves the image to 300 - 137 = 163.
        float mPercentY = dependencyY /(verticalOffset*3);

        Log.i("yk", "dependency.getY()="+dependencyY+ " verticalOffset ="+ (verticalOffset * 3) + "mPercentY="+mPercentY);


        if (mPercentY >= 1) {
            // Past the cap the image stays at the end Y instead of overshooting it.
            mPercentY = 1;
        }
        child.setY(mStartY - verticalOffset*mPercentY);
        Log.i("yk", "mPercentY=" + mPercentY+"child.getY()" + child.getY());
        return true;
    }

}
