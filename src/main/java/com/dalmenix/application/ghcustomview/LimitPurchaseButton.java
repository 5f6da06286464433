/*
 * A purchase button that shows one of three states: server-supplied text and colour, a live
 * day/hour/minute/second countdown, or a grey ended state. init inflates the layout and binds the
 * views. setLimitTime then picks a state by comparing the countdown's current and end times, and
 * starts a TimeCount for the time that remains. TimeCount refreshes the counters every second and
 * switches to the ended state when it finishes. The running timer is kept in mTimeCount and is
 * replaced on each setLimitTime call.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmenix.application.ghapibean.RecommendVipProductApiBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.text.DecimalFormat;

/**
 * 限时购买按钮
 */
public class LimitPurchaseButton extends LinearLayout {

    /**
     * These fields are bound by ButterKnife.inject in init and are null until it runs.
     */
    @InjectView(R.id.tv_limit_day)
    TextView tvLimitDay;
    @InjectView(R.id.tv_limit_hour)
    TextView tvLimitHour;
    @InjectView(R.id.tv_limit_minute)
    TextView tvLimitMinute;
    @InjectView(R.id.tv_limit_second)
    TextView tvLimitSecond;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_end_purchase)
    TextView tvEndPurchase;
    /**
     * Each state setter casts this view's background to GradientDrawable, so the layout must give
     * it a shape drawable or no background at all.
     */
    @InjectView(R.id.ll_button)
    View llButton;
    /**
     * A constraint Group, so one visibility call shows or hides all the countdown views together.
     */
    @InjectView(R.id.group_limit)
    Group groupLimit;

    /**
     * Every constructor calls init, so the views are bound before any setter can run.
     */
    public LimitPurchaseButton(Context context) {
        super(context);
        init();
    }

    public LimitPurchaseButton(Context context,
                               AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LimitPurchaseButton(Context context,
                               AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Sets the click to open url when it is non-empty, then chooses the display state. Example: a
     * current_time of 10:00:00 and an end_time of 10:01:30 leave 90000 ms, so the countdown state
     * is shown and a timer runs for 90 s. An end_time at or before current_time gives the grey
     * state. The remaining time is measured from the server's current_time, not from the device
     * clock.
     */
    public void setLimitTime(RecommendVipProductApiBean.Countdown countdown, RecommendVipProductApiBean.Button button, final String url) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(url))
                    GHAppUtils.urlGoActivity(url, false, "首页-专享推荐");
            }
        });
        // Cancelling first means an earlier timer cannot keep ticking, or later fire onFinish,
        // over the state chosen by this call.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        if (countdown == null || TextUtils.isEmpty(countdown.end_time)) {//结束时间为空   代表没有限时购买时间   遵循正常的业务逻辑走
            setButtonNormal(button);
        } else {//反之 需要进行限时购买的相关逻辑   先判断当前的时间 是否在指定的限时购买时间内
            tvName.setText(countdown.name);
            // mTimeCount is always null at this point because it was cleared above. If either
            // ISO-8601 string fails to parse, no state is applied and the views keep whatever they
            // showed before.
            if (mTimeCount == null && GHStringUtils.getDateForISO8601(countdown.current_time) != null && GHStringUtils.getDateForISO8601(countdown.end_time) != null) {
                long nowTime = GHStringUtils.getDateForISO8601(countdown.current_time).getTime();
                // Despite its name, endTime holds the remaining milliseconds, not an absolute
                // time.
                long endTime = GHStringUtils.getDateForISO8601(countdown.end_time).getTime() - nowTime;
                if (endTime <= 0) {//结束时间当前时间小于当前时间  代表已经结束了   那么代表没有包含
                    setButtonGray();
                } else {//反之代表时间段内
                    // setButtonLimit parses button.color without a null check, so here button must
                    // be non-null and its colour must be a string Color.parseColor accepts.
                    setButtonLimit(button);
                    // A 1000 ms interval makes onTick fire once per second.
                    mTimeCount = new TimeCount(endTime, 1 * 1000);
                    mTimeCount.start();
                }
            }
        }
    }

    /**
     * 设置正常的服务端控制
     */
    private void setButtonNormal(RecommendVipProductApiBean.Button button) {
        // button may be null here; the text colour is still set to white and the counters hidden,
        // but the text and background colour are left unchanged.
        tvEndPurchase.setVisibility(VISIBLE);
        tvEndPurchase.setTextColor(Color.WHITE);
        if (button != null) {
            tvEndPurchase.setText(button.text);
        }
        groupLimit.setVisibility(GONE);
        GradientDrawable drawable = (GradientDrawable) llButton.getBackground();
        if (drawable != null && button != null) {
            drawable.setColor(Color.parseColor(button.color));
        }
    }

    /**
     * 时间有效 限时购买
     */
    private void setButtonLimit(RecommendVipProductApiBean.Button button) {
        // The day label keeps its layout colour; only hour, minute and second take the button
        // colour.
        tvLimitHour.setTextColor(Color.parseColor(button.color));
        tvLimitMinute.setTextColor(Color.parseColor(button.color));
        tvLimitSecond.setTextColor(Color.parseColor(button.color));
        tvEndPurchase.setVisibility(GONE);
        groupLimit.setVisibility(VISIBLE);
        GradientDrawable drawable = (GradientDrawable) llButton.getBackground();
        if (drawable != null) {
            drawable.setColor(Color.parseColor(button.color));
        }
    }

    /**
     * 结束时间 该项目已结束  灰色背景
     */
    private void setButtonGray() {
        tvEndPurchase.setVisibility(VISIBLE);
        tvEndPurchase.setTextColor(Color.WHITE);
        tvEndPurchase.setText("已结束");
        groupLimit.setVisibility(GONE);
        GradientDrawable drawable = (GradientDrawable) llButton.getBackground();
        // The background is repainted only when one exists.
        if (drawable != null) {
            drawable.setColor(GHHelper.getColor(R.color.btn_dedede));
        }
    }

    /**
     * Two-digit formatter created in init and used by TimeCount.
     */
    private DecimalFormat df;
    /**
     * The currently running countdown, or null when none is running.
     */
    private TimeCount mTimeCount;


    /**
     * 初始化控件
     */
    private void init() {
        inflate(getContext(), R.layout.view_limit_purchase_button, this);
        ButterKnife.inject(this, this);
        // The pattern "00" pads to two digits, so 7 is shown as "07".
        df = new DecimalFormat("00");
        // The end text stays hidden until setLimitTime picks a state.
        tvEndPurchase.setVisibility(GONE);
    }

    /**
     * An inner, non-static class, so its callbacks can reach the enclosing view's fields and state
     * setters.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 总时长,计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // When the countdown reaches zero, the button switches to the same grey ended state as
            // an already expired time.
            setButtonGray();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Worked example: 90061000 ms gives second 90061, minute 1501, hour 25 and day 1. The
            // remainders are then 1 hour, 1 minute and 1 second, shown as "1天", "01", "01" and
            // "01".
            long second = millisUntilFinished / 1000;
            long minute = second / 60;
            long hour = minute / 60;
            long day = hour / 24;
            int limitDay = (int) day;
            int limitHour = (int) (hour % 24);
            int limitMinute = (int) (minute % 60);
            int limitSecond = (int) (second % 60);
            // The day text is still updated while hidden, so it is correct as soon as it becomes
            // visible.
            if (limitDay <= 0) {
                tvLimitDay.setVisibility(GONE);
            } else {
                tvLimitDay.setVisibility(VISIBLE);
            }
            tvLimitDay.setText(limitDay + "天");
            tvLimitHour.setText(df.format(limitHour));
            tvLimitMinute.setText(df.format(limitMinute));
            tvLimitSecond.setText(df.format(limitSecond));
        }
    }
}
