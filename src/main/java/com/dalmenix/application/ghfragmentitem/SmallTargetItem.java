/*
 * Renders one small-target history row from a SmallTargetHistoryItemBean and handles its taps.
 * init binds the views, then bindData stores the bean and switches on its status string to set
 * labels, visibility and button styling. For a purchasable item close to its end_time, bindData
 * starts a one-second Timer; its MyTimerTask posts countdown text back through handlePlanTime
 * until end_time passes. goPurchase and goSmallTargetDetail are the click targets wired by the
 * view injector. They read the bean stored by the last bindData, so bindData must have run first.
 */
package com.dalmenix.application.ghfragmentitem;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghactivity.SmallTargetDetailActivity;
import com.dalmenix.application.ghbean.SmallTargetHistoryItemBean;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class SmallTargetItem extends GHAdapterItem<SmallTargetHistoryItemBean> {

    /**
     * View fields are filled by inject in SmallTargetItem$$ViewInjector and nulled by its reset;
     * they are package-private so the binder can assign them.
     */
    TextView tvSmallTargetHistoryName;
    TextView tvSmallTargetHistoryStatus;
    TextView tvSmallTargetHistoryRate;
    TextView tvSmallTargetHistoryTime;
    TextView tvSmallTargetHistoryTimeUnit;
    TextView tvSmallTargetHistoryTargetRate;
    TextView tvSmallTargetHistoryExpertTime;
    TextView tvSmallTargetHistoryPurchase;
    ImageView ivSmallTargetHistoryStatus;
    LinearLayout llSmallTargetHistoryTarget;
    LinearLayout llBottomButton;
    TextView tvSmallTargetHistpryTime;
    TextView tvSmallTargetHistoryRateName;
    TextView tvSmallTargetHistoryTimeName;
    /**
     * Last bound data, read by both click handlers.
     */
    SmallTargetHistoryItemBean bean;

    @Override
    public void init(View itemView) {
        ButterKnife.inject(this, itemView);
    }

    /**
     * Countdown timer for the current binding; replaced on each CAN_PURCHASE_REDEEM bind and
     * cancelled by cancelTimer once the end time passes.
     */
    Timer timer;

    @Override
    public int getItemLayout() {
        return R.layout.item_small_target_history;
    }

    @Override
    public void bindData(SmallTargetHistoryItemBean data, int position) {
        bean = data;
        tvSmallTargetHistoryName.setText(data.product_name);
        // target_rate is multiplied by 100 before formatting, so 0.085 is passed as 8.5.
        tvSmallTargetHistoryRate.setText(GHStringUtils.getDoubleToString1(data.target_rate * 100));
        // Keeps only the text of hold_time before the first '个', so "6个月" shows as "6" next to the
        // unit label; a hold_time with no '个' shows whole, and a null hold_time throws.
        String[] split = data.hold_time.split("个");
        tvSmallTargetHistoryTime.setText(split[0]);
        // Only the five known status strings change these views; any other status leaves whatever
        // a previous binding set on a reused row.
        if ("CAN_PURCHASE_REDEEM".equals(data.status)) {//刚开始小目标，可申购
            // Cancelling an earlier timer first keeps a rebound row from running two countdowns
            // that write to the same text view.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            tvSmallTargetHistoryPurchase.setText("立即申购");
            tvSmallTargetHistoryStatus.setText("限时申购中...");
            tvSmallTargetHistoryTimeName.setText("预计持有时长");
            tvSmallTargetHistoryRateName.setText("目标收益率");
            tvSmallTargetHistoryStatus.setVisibility(View.VISIBLE);
            // gapCount compares now with end_time parsed as ISO 8601. Above 3, the countdown view
            // stays hidden; otherwise it is shown and updated by the timer.
            int gapCount = GHStringUtils.getGapCount(new Date(System.currentTimeMillis()), GHStringUtils.getDateForISO8601(data.end_time));
            if (gapCount > 3) {
                tvSmallTargetHistpryTime.setVisibility(View.GONE);
            } else {
                tvSmallTargetHistpryTime.setVisibility(View.VISIBLE);
                long time = GHStringUtils.getDateForISO8601(bean.end_time).getTime();
                // The first tick comes after one second, then one every second; time is end_time
                // in epoch milliseconds.
                timer.schedule(new MyTimerTask(time), 1000, 1000);
            }
            tvSmallTargetHistoryTimeUnit.setText("个月");
            ivSmallTargetHistoryStatus.setVisibility(View.GONE);
            llSmallTargetHistoryTarget.setVisibility(View.GONE);
            llBottomButton.setVisibility(View.VISIBLE);
            llBottomButton.setBackgroundResource(R.drawable.selector_btn_red);
        } else if ("CANNOT_PURCHASE_CAN_REDEEM".equals(data.status) || "CANNOT_PURCHASE_REDEEM".equals(data.status)) {//满标了，小目标已建仓
            if ("CANNOT_PURCHASE_CAN_REDEEM".equals(data.status)) {
                tvSmallTargetHistoryStatus.setText("产品状态：收益中");
            } else {
                tvSmallTargetHistoryStatus.setText("产品状态：建仓中");
            }
            tvSmallTargetHistoryStatus.setVisibility(View.VISIBLE);
            tvSmallTargetHistoryPurchase.setText("申购结束");
            tvSmallTargetHistoryTimeUnit.setText("天");
            tvSmallTargetHistoryRateName.setText("目标收益率");
            tvSmallTargetHistoryTimeName.setText("已运行");
            tvSmallTargetHistoryTime.setText(data.run_days);
            tvSmallTargetHistpryTime.setVisibility(View.GONE);
            llBottomButton.setBackgroundResource(R.drawable.shape_btn_gray_pressed);
            ivSmallTargetHistoryStatus.setVisibility(View.GONE);
            llSmallTargetHistoryTarget.setVisibility(View.GONE);
            llBottomButton.setVisibility(View.VISIBLE);
        } else if ("END_TARGET".equals(data.status)) {//小目标已结束达到达标
            llBottomButton.setVisibility(View.GONE);
            tvSmallTargetHistoryPurchase.setText("申购结束");
            tvSmallTargetHistpryTime.setVisibility(View.GONE);
            llSmallTargetHistoryTarget.setVisibility(View.VISIBLE);
            tvSmallTargetHistoryRateName.setText("实际收益率");
            tvSmallTargetHistoryRate.setText(GHStringUtils.getDoubleToString1(data.real_rate * 100));
            tvSmallTargetHistoryTime.setText(data.run_days);
            tvSmallTargetHistoryTimeUnit.setText("天");
            tvSmallTargetHistoryTargetRate.setText(GHStringUtils.getDoubleToString1(bean.target_rate * 100) + "%");
            tvSmallTargetHistoryExpertTime.setText(bean.hold_time);
            tvSmallTargetHistoryTimeName.setText("实际持有时长");
            tvSmallTargetHistoryStatus.setVisibility(View.GONE);
            ivSmallTargetHistoryStatus.setBackgroundResource(R.drawable.small_target_standard);
            ivSmallTargetHistoryStatus.setVisibility(View.VISIBLE);
        } else if ("END_NOT_TARGET".equals(data.status)) {//小目标已结束未达标
            llBottomButton.setVisibility(View.GONE);
            tvSmallTargetHistoryPurchase.setText("申购结束");
            tvSmallTargetHistpryTime.setVisibility(View.GONE);
            llSmallTargetHistoryTarget.setVisibility(View.VISIBLE);
            tvSmallTargetHistoryRateName.setText("实际收益率");
            tvSmallTargetHistoryRate.setText(GHStringUtils.getDoubleToString1(data.real_rate * 100));
            tvSmallTargetHistoryTime.setText(data.run_days);
            tvSmallTargetHistoryTimeUnit.setText("天");
            tvSmallTargetHistoryTargetRate.setText(GHStringUtils.getDoubleToString1(bean.target_rate * 100) + "%");
            tvSmallTargetHistoryExpertTime.setText(bean.hold_time);
            tvSmallTargetHistoryTimeName.setText("实际持有时长");
            tvSmallTargetHistoryStatus.setVisibility(View.GONE);
            ivSmallTargetHistoryStatus.setBackgroundResource(R.drawable.small_target_end);
            ivSmallTargetHistoryStatus.setVisibility(View.VISIBLE);
        } else if ("NOT_OPEN".equals(data.status)) {//小目标未开售
            // The button text is start_time formatted by getStringForMediuHour, followed by a
            // fixed suffix.
            tvSmallTargetHistoryPurchase.setText(GHStringUtils.getStringForMediuHour(GHStringUtils.getDateForISO8601(data.start_time)) + "点开售");
            llBottomButton.setBackgroundResource(R.drawable.selector_btn_gray);
            tvSmallTargetHistpryTime.setVisibility(View.GONE);
            llBottomButton.setVisibility(View.VISIBLE);
            tvSmallTargetHistoryRateName.setText("目标收益率");
            tvSmallTargetHistoryTimeName.setText("预计持有时长");
            tvSmallTargetHistoryStatus.setText("敬请期待...");
            tvSmallTargetHistoryStatus.setVisibility(View.VISIBLE);
            tvSmallTargetHistoryTimeUnit.setText("个月");
            // This later call replaces the background set a few lines above, so NOT_OPEN ends with
            // shape_btn_gray_pressed.
            llBottomButton.setBackgroundResource(R.drawable.shape_btn_gray_pressed);
            ivSmallTargetHistoryStatus.setVisibility(View.GONE);
            llSmallTargetHistoryTarget.setVisibility(View.GONE);
        }
    }

    // Updates the countdown to the given end time on the main thread
    class MyTimerTask extends TimerTask {
        /**
         * Epoch milliseconds at which the countdown stops.
         */
        private long time;

        public MyTimerTask(long time) {
            this.time = time;
        }

        @Override
        public void run() {
            // run executes on the Timer's own thread, so the view update is handed to
            // GHHelper.getMainLooper(). The time check happens there, just before writing.
            GHHelper.getMainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    // While now is before time, the remaining milliseconds go to FormatTime; for
                    // example, 90000 ms left passes 90000. Once time is reached the timer is
                    // cancelled, so no further ticks are scheduled.
                    if (System.currentTimeMillis() < time) {
                        String stringTime = GHStringUtils.FormatTime(time - System.currentTimeMillis(), true);
                        handlePlanTime(stringTime);
                    } else {
                        cancelTimer();
                    }
                }
            });
        }
    }


    public void goPurchase() {
        // The click is tracked before any status check, so taps that open nothing are still
        // reported.
        SensorsUtils.trackFundApplyClick(bean.fof_code,bean.product_name,"purchase","");
        if ("NOT_OPEN".equals(bean.status)) {//小目标未开售
            return;
        }
        if ("CANNOT_PURCHASE_CAN_REDEEM".equals(bean.status) || "CANNOT_PURCHASE_REDEEM".equals(bean.status)) {//满标了，小目标已建仓
            return;
        }
        // Reached for CAN_PURCHASE_REDEEM and for any status not rejected above; END_TARGET and
        // END_NOT_TARGET already hide this button in bindData.
        GHGoActivityUtils.goOpenFundAccount(bean.risk_level, bean.buy_h5_url, "基金");
    }


    public void handlePlanTime(String s) {
        // Called on the main thread from MyTimerTask.
        tvSmallTargetHistpryTime.setText("倒计时：" + s);
    }

    public void cancelTimer() {
        // Only cancels. The field keeps the cancelled Timer, and bindData cancels it again with no
        // effect before replacing it.
        if (null != timer) {
            timer.cancel();
        }
    }


    public void goSmallTargetDetail() {
        // Passes fof_code as product_code, plus a fixed source label, to
        // SmallTargetDetailActivity; bean must have been set by bindData first.
        Bundle bundle = new Bundle();
        bundle.putString("product_code", bean.fof_code);
        bundle.putString("source", "理财-基金专区");
        GHHelper.intentTo(SmallTargetDetailActivity.class, bundle);
    }
}
