/*
 * Compound layout that shows a target rate and an expected holding period. Each constructor
 * inflates the layout into the view itself and binds the two text views through the generated
 * injector. The views are bound again on every attach and their fields are nulled on detach.
 * setSmallTargetRuntime therefore works before the first detach and while the view is attached,
 * but not between a detach and the next attach.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghapibean.FundPositionApiBean;
import com.bratalio.app.R;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SmallTargetRuntimeView extends RelativeLayout {
    TextView tvTargetRateTxt;
    TextView runDaysTxt;
    private List<FundPositionApiBean.PositionFund> mPositionFunds;


    public SmallTargetRuntimeView(Context context) {
        super(context);
        init();

    }

    public SmallTargetRuntimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmallTargetRuntimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ButterKnife.inject(this, this);
    }

    private void init() {
        inflate(getContext(), R.layout.small_target_run_time_view, this);
        ButterKnife.inject(this, this);
    }


    /**
     * rate is shown as given, while a null or empty time falls back to a fixed default
     * holding-period text.
     */
    public void setSmallTargetRuntime(String rate, String time) {
        tvTargetRateTxt.setText(rate);

        if (StringUtils.isNotEmpty(time)) {
            runDaysTxt.setText(time);
        } else {
            runDaysTxt.setText("预计持有时长3-8个月");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.reset(this);
    }

}
