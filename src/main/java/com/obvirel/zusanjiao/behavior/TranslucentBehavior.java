/*
 * Fades in a Toolbar's background as a TextView in the same CoordinatorLayout moves down. The
 * first callback fixes a reference distance of twice the toolbar's bottom. Each callback divides
 * the TextView's Y by that distance, caps the result at 1 and uses it as the alpha of one fixed
 * RGB colour.
 */
package com.obvirel.zusanjiao.behavior;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class TranslucentBehavior extends CoordinatorLayout.Behavior<Toolbar>{
    private int mToolbarHeight = 0 ;

    /**
     * 必须重写这个构造方法
     */
    public TranslucentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 获取依赖的view
     * @return false 不依赖 true 依赖
     */
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, Toolbar child, View dependency) {
        // Every TextView sibling matches, so a move of any of them triggers the callback.
        return dependency instanceof TextView;
    }

    /**
     * 依赖的view发生变化时回调，比如滑动事件，回调的次数取决于系统measure和layout的次数
     * @param parent 这里是CoordinatorLayout
     * @param child 这里用到的是Toolbar
     * @param dependency 这里用到的是TextView
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, Toolbar child, View dependency) {

        // 初始化toolbar的高度，在第一次回调该方法时会首先进入
        if(mToolbarHeight == 0){
            mToolbarHeight = child.getBottom() *2 ; //toolbar底部位置的两倍
        }

        //获取依赖view的Y坐标，值可以大于等于0
        float currentY = dependency.getY() ;

        //白话文:依赖的view 产生了变化
        //计算Y坐标与toolbar高度的比率，当比率到达1时，表示两者重合，此时差值不再有意义
        float percentY = currentY / mToolbarHeight  ;

        if(percentY >= 1){
            // A bottom of 112 gives a reference of 224, so Y 112 gives 0.5 and alpha 127, and Y
            // 224 or more gives alpha 255.
            percentY = 1 ;
        }
        //更新透明度
        child.setBackgroundColor(Color.argb((int) (255 * percentY), 63, 81, 181));

        return true ;
    }
}
