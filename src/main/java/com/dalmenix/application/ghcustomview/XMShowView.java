/*
 * A countdown overlay wrapped around a LoadShowView. init inflates the layout and registers this
 * view as the LoadShowView's callback. startAnimatioin starts that view's animation. Each
 * updateCallBack turns a tick count into a seconds label, and endCallBack hides the overlay and
 * calls xmShowViewCallBack. That callback must be set before the animation ends, because
 * endCallBack calls it directly.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenix.framework.common.log.L;
import com.bratalio.app.R;

/**
 * 倒计时提示视图
 */

public class XMShowView extends RelativeLayout implements LoadShowView.LoadShowViewCallBack {


    public XMShowView(Context context) {
        super(context);
        init();
    }

    public XMShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XMShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TextView tvTime;
    public LoadShowView loadShowView;

    public void init() {
        // Inflating with a null parent drops the root's layout params, so MATCH_PARENT is set here
        // before addView.
        View root = View.inflate(getContext(), R.layout.view_xm_show_view, null);
        root.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));


        loadShowView = root.findViewById(R.id.lsv_load);
        tvTime = root.findViewById(R.id.tv_time);
        addView(root);
        loadShowView.setShowViewCallBack(this);
    }

    public void startAnimatioin() {
        iscompled = false;
        loadShowView.startAnimatioin();
    }

    @Override
    public void updateCallBack(int count) {
        L.i("timeCallBack》》》》" + count);
        int time;
        // Integer division turns ticks into whole seconds: counts 0–119 give 3, 120–239 give 2 and
        // 240–359 give 1.
        time = 3  - count / 120;
        // For time 3 this builds "03 Sec", six characters long; the span indices below assume a
        // single-digit time.
        String timeText = "0" + time + " " + "Sec";
        SpannableString spannableString = new SpannableString(timeText);
        //设置字体大小
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(20, true);
        // Characters 0–3 ("03 ") are drawn at 20 dip and characters 3–6 ("Sec") at 10 dip; the
        // second argument true selects dip units.
        spannableString.setSpan(sizeSpan, 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan sizeSpanNew = new AbsoluteSizeSpan(10, true);
        spannableString.setSpan(sizeSpanNew, 3, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvTime.setText(spannableString);
    }


    private boolean iscompled;

    @Override
    public void endCallBack() {
        // post puts the hiding and notification on the view's message queue, so they run on the UI
        // thread after the current call returns.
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
