/*
 * Auto-advances pages: start posts a runnable that moves to the next page, wrapping from the last
 * page to the first, and reposts itself after delay. stop clears the flag and removes any pending
 * run.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class BannerViewPager extends ViewPager {
    private int delay = 3000;

    private long lastRun = 0;
    //true 调用了start()方法，false 调用stop()方法
    private boolean isStarted;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void start() {
        if (isStarted) {
            return;
        }
        isStarted = true;
        this.postDelayed(autoScroll, delay);
    }


    public void stop() {
        isStarted = false;
        this.removeCallbacks(autoScroll);
    }

    private Runnable autoScroll = new Runnable() {
        @Override
        public void run() {


            long now = System.currentTimeMillis();

            // A run that arrives sooner than delay after the last one returns without reposting.
            if ((now - lastRun) < delay) {
                return;
            }
            lastRun = now - 1;

            // With fewer than two pages nothing is reposted while isStarted stays true, so start
            // does nothing until stop is called.
            if (getAdapter().getCount() > 1) {
                int index = getCurrentItem();
                if (index == getAdapter().getCount() - 1) {
                    setCurrentItem(0, true);
                } else {
                    setCurrentItem(index + 1, true);
                }
                BannerViewPager.this.postDelayed(autoScroll, delay);
            }
        }
    };

}
