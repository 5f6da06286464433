/*
 * Turns repeated start calls on a ScrollView into one onStart and one onStop by polling its scroll
 * offset every 200 ms. The runnable keeps rescheduling itself while the offset changes and reports
 * IDLE once two reads in a row match. setState calls the listener only when the state really
 * changes, and it does so without a null check, so a listener must be set before start is first
 * called.
 */
package com.dalmenix.application.ghcustomview;

import android.os.Handler;
import android.widget.ScrollView;

public class ScrollViewStopDetector {

    private ScrollView scrollView;
    private OnScrollStateListener listener;

    private int lastScrollY;
    private Handler handler=new Handler();
    private final static int SCROLLING=0;
    private final static int IDLE=1;

    private int state=IDLE;
    
    // 滚动开始和停止的回调接口
    public interface OnScrollStateListener {  
        void onStart();  
        void onStop();
    }

    // 每 200ms 检查一次位置，位置不再变化即视为停止
    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            int newY=scrollView.getScrollY();
            if(newY==lastScrollY){
                setState(IDLE);
            }else{
                handler.postDelayed(this, 200);
            }
            lastScrollY=newY;
        }
    };

    public ScrollViewStopDetector(ScrollView scrollView){
        this.scrollView=scrollView;
    }

    public OnScrollStateListener getListener() {
        return listener;
    }

    public void setListener(OnScrollStateListener listener) {
        this.listener = listener;
    }

    public void start(){
        setState(SCROLLING);
        // Removing every pending message keeps a single polling chain alive when start is called
        // again during a scroll.
        handler.removeCallbacksAndMessages(null);
        lastScrollY=scrollView.getScrollY();
        handler.postDelayed(runnable, 200);
    }

    private void setState(int state){
        if(this.state!=state){
            this.state=state;
            if(state==SCROLLING){
                listener.onStart();
            }else{
                listener.onStop();
            }
        }
    }
}
