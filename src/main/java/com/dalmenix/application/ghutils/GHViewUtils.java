/*
 * Static helpers that convert between dp and pixels with the app's display density, build a
 * spinner rotation, and measure one view dimension from a MeasureSpec and a drawable's intrinsic
 * size.
 */
package com.dalmenix.application.ghutils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.dalmenix.framework.mvp.presenter.GHHelper;

/**
 * 视图尺寸换算与常用动画。
 */
public class GHViewUtils {

    /**
     * dp 转像素。
     */
    public static float dp2px(float dp) {
        // With density 3, 10 dp gives 30 px.
        return dp * GHHelper.getInstance().getResources().getDisplayMetrics().density;
    }

    /**
     * 像素转 dp（用于 setTextSize 等以 sp/dp 为单位的接口）。
     */
    public static float px2dp(float px) {
        // With density 3, 30 px gives 10.
        return px / GHHelper.getInstance().getResources().getDisplayMetrics().density;
    }

    /**
     * 加载中图标的无限旋转动画（每圈 1 秒）。
     */
    public static Animation getRotateAnimation() {
        // Pivoting at half the view's own width and height spins it in place. The linear
        // interpolator keeps the speed even across repeats.
        RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    /**
     * 按 MeasureSpec 计算尺寸：EXACTLY 取给定值；否则取内容（drawable 的固有尺寸，可为 null）加内边距，
     * AT_MOST 时不超过给定值。
     */
    public static int getMeasuredSize(int measureSpec, boolean isWidth, Drawable content, View view) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            return size;
        }
        int padding = isWidth ? view.getPaddingLeft() + view.getPaddingRight() : view.getPaddingTop() + view.getPaddingBottom();
        int contentSize = 0;
        if (content != null) {
            // A drawable without an intrinsic size reports -1, which is clamped to 0.
            contentSize = Math.max(0, isWidth ? content.getIntrinsicWidth() : content.getIntrinsicHeight());
        }
        int result = contentSize + padding;
        int minimum = isWidth ? view.getMinimumWidth() : view.getMinimumHeight();
        // The view's minimum is applied before the AT_MOST cap, so the cap still wins.
        result = Math.max(result, minimum);
        // For example, with AT_MOST 100, a 40 px drawable and 10 px padding the result is 50, and
        // with no drawable it is 100. UNSPECIFIED returns 50 with no cap.
        if (mode == View.MeasureSpec.AT_MOST) {
            // 内容为空时占满父布局给的空间
            result = content == null ? size : Math.min(result, size);
        }
        return result;
    }
}
