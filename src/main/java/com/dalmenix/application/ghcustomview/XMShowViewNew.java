/*
 * A countdown overlay that drives itself. startAnimatioin spins ivCircle one full turn per second,
 * for four runs. Each repeat increments currentRepeat and, while it is below 3, rewrites tvTime
 * through updateCallBack. When the animator ends, endCallBack hides the view and calls
 * xmShowViewCallBack through post. That callback must be set before the animation ends.
 */
package com.dalmenix.application.ghcustomview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratalio.app.R;

/**
 * 倒计时提示视图
 */

public class XMShowViewNew extends RelativeLayout {

    public XMShowViewNew(Context context) {
        super(context);
        init();
    }

    public XMShowViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XMShowViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TextView tvTime;
    public ImageView ivCircle;
    /**
     * Counts animator repeats from 0; nothing in this class resets it, so it keeps counting across
     * calls on the same view.
     */
    public int currentRepeat;

    public void init() {
        View root = View.inflate(getContext(), R.layout.view_xm_show_view_new, null);
        root.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tvTime = root.findViewById(R.id.tv_time);
        ivCircle = root.findViewById(R.id.iv_circle);
        addView(root);
    }

    public void startAnimatioin() {
        // With only one value given, the animator reads the start rotation from ivCircle when it
        // starts and turns it to 360 degrees.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivCircle, "rotation", 360f);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                endCallBack();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                currentRepeat++;
                // Repeats arrive with currentRepeat at 1, 2 and 3, showing "02 sec..." and "01
                // sec..."; the third repeat is skipped, and onAnimationEnd follows one second
                // later.
                if (currentRepeat < 3) {
                    updateCallBack(currentRepeat);
                }
            }
        });


        objectAnimator.setDuration(1000);
        // A repeat count of 3 means three runs after the first, so at 1000 ms each the countdown
        // lasts about 4 seconds.
        objectAnimator.setRepeatCount(3);
        // A linear interpolator keeps the spin speed constant, so each turn matches one second on
        // the label.
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    public void updateCallBack(int count) {
        int time;
        // For example, count 1 gives time 2, so the text reads "02 sec...".
        time = 3 - count;
        String timeText = "0" + time + " sec...";
        tvTime.setText(timeText);
    }

    public void endCallBack() {
        post(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
                xmShowViewCallBack.showCompleted();
            }
        });
    }

    public XMShowViewCallBack xmShowViewCallBack;

    public void setXMShowViewCallBack(XMShowViewCallBack xmShowViewCallBack) {
        this.xmShowViewCallBack = xmShowViewCallBack;
    }

    public interface XMShowViewCallBack {
        void showCompleted();
    }
}
