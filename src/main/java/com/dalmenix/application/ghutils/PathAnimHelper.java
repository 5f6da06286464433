/*
 * Drives a linear animation whose value runs from 0 to the length of a path, and on each frame
 * hands the view, path, PathMeasure and animator to a callback, which can place the view with
 * getPosTan. startAnim cancels any earlier animator and then builds a fresh one; stopAnim cancels
 * it. isStarted follows both calls and the animator's own end and cancel events. The callback is
 * read on every frame, so it can be set or replaced while the animation runs.
 */
package com.dalmenix.application.ghutils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 沿路径运动的动画：数值从 0 到路径长度，每帧回调给 view 取位置。
 */
public class PathAnimHelper {

    public interface PathAnimCallback {
        void onPathAnimCallback(View view, Path path, PathMeasure pathMeasure, ValueAnimator animation);
    }

    private final View mView;
    private final Path mPath;
    private final long mDuration;
    /**
     * When true the animation repeats without end, each pass restarting from 0, so only stopAnim
     * ends it.
     */
    private final boolean mInfinite;
    private ValueAnimator mAnimator;
    private PathAnimCallback mCallback;
    private boolean isStarted;

    public PathAnimHelper(View view, Path path, long duration, boolean infinite) {
        this.mView = view;
        this.mPath = path;
        this.mDuration = duration;
        this.mInfinite = infinite;
    }

    public void setPathAnimCallback(PathAnimCallback callback) {
        this.mCallback = callback;
    }

    public boolean isStarted() {
        return isStarted;
    }

    public void startAnim(long delay) {
        if (mPath == null) {
            return;
        }
        // Cancels any earlier animator so only one drives the view at a time.
        stopAnim();
        // Only the current (first) contour of the path is measured, so the animated range is that
        // contour's length; for a contour 300 px long the value goes from 0 to 300 over mDuration.
        final PathMeasure pathMeasure = new PathMeasure(mPath, false);
        mAnimator = ValueAnimator.ofFloat(0f, pathMeasure.getLength());
        mAnimator.setDuration(mDuration);
        mAnimator.setStartDelay(delay);
        mAnimator.setInterpolator(new LinearInterpolator());
        if (mInfinite) {
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setRepeatMode(ValueAnimator.RESTART);
        }
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (mCallback != null) {
                    mCallback.onPathAnimCallback(mView, mPath, pathMeasure, animation);
                }
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isStarted = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isStarted = false;
            }
        });
        // Set before start so it already reads true during a start delay.
        isStarted = true;
        mAnimator.start();
    }

    public void stopAnim() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        isStarted = false;
    }
}
