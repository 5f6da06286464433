/*
 * Shows the detail screen of one target product. On each resume it asks the presenter for the
 * product named by the intent extras, and the presenter's setData callback fills the title, fund
 * rows, rates, progress dates and bottom button. setStatus turns the server status string into a
 * display mode, decides whether buying is allowed and, for a purchasable product near its build
 * time, starts a one-second countdown. The timer, purchase parameters and web links are shared
 * between setData and the click handlers that the view injector wires in onCreate.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghactivityipresenter.SmallTargetDetailActivityIPresenter;
import com.dalmenix.application.ghactivityiview.SmallTargetDetailActivityIView;
import com.dalmenix.application.ghactivitypresenter.SmallTargetDetailActivityPresenter;
import com.dalmenix.application.ghapibean.SmallTargetDetailApiBean;
import com.dalmenix.application.ghbean.FundPurchaseParmBean;
import com.dalmenix.application.ghfragmentiview.TargetProgressView;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 目标详情
 *
 */
@Presenter(SmallTargetDetailActivityPresenter.class)
public class SmallTargetDetailActivity extends GHABActivity<SmallTargetDetailActivityIPresenter> implements SmallTargetDetailActivityIView {

    TextView tvTitle;

    LinearLayout llSmallTargetDetailFunds;

    TextView tvSmallTargetDetailActualRate;
    TextView tvSmallTargetDetailActualTime;
    TextView tvSmallTargetDetailTargetRate;
    TextView tvSmallTargetDetailEstTime;
    TargetProgressView targetprogressview;
    TextView tvSmallTargetDetailPurchase;
    TextView tvSmallTargetDetailPurchaseTime;


    /**
     * Fee and FAQ page addresses from the last loaded data; they stay null until setData runs and
     * are passed on as they are by goWebFee and goWebFaq.
     */
    private String fee_url;
    private String faq_url;
    /**
     * Purchase parameters rebuilt by setBean on every load; goBuy does nothing while this is null.
     */
    private FundPurchaseParmBean fundPurchaseParmBean;
    LinearLayout llBottomButton;
    ImageView ivSmallTargetDetailStatus;
    TextView tvSmallTargetDetailActualRateName;
    TextView tvSmallTargetDetailActualTimeName;
    TextView tvSmallTargetDetailActualTimeUnit;
    TextView tvSmallTargetDetailTip;

    /**
     * The title must be a String or null, because it is cast before being shown in the custom
     * action bar's title view.
     */
    @Override
    public void setActionbarTitle(Object title, int titleNo) {
        super.setActionbarTitle(title, titleNo);
        tvTitle.setText((String) title);
    }

    public void finish(View view) {
        activityFinish();
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    /**
     * The product code and source come from the launching intent in initData and are sent
     * unchanged, possibly null, to the presenter on each resume.
     */
    String fund_code;
    /**
     * Replaced with a new Timer on every setData, and cancelled but not cleared by cancelTimer.
     */
    private Timer timer;
    private String source;
    /**
     * Set to true only by setStatus for the CAN_PURCHASE_REDEEM status and checked by goBuy; every
     * other status resets it to false.
     */
    boolean canBuy = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        fund_code = getIntent().getStringExtra("product_code");
        source = getIntent().getStringExtra("source");
    }

    /**
     * Reloads on every return to the foreground, so setData may run many times on one instance.
     * That is why it clears the fund rows and cancels the old timer first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().getSmallTargetDetail(fund_code, source);
    }

    /**
     * Copies the fields the purchase flow needs from the response. start_amount and noSupportCrash
     * are stored here, but goBuy itself reads only the code, name, risk level and buy URL.
     */
    private void setBean(SmallTargetDetailApiBean data) {
        fundPurchaseParmBean = new FundPurchaseParmBean();
        fundPurchaseParmBean.name = data.data.product_name;
        fundPurchaseParmBean.fof_code = data.data.product_code;
        fundPurchaseParmBean.start_amount = data.data.start_amount;
        fundPurchaseParmBean.risk_level = data.data.risk_ability;
        fundPurchaseParmBean.buy_h5_url = data.data.buy_h5_url;
        fundPurchaseParmBean.noSupportCrash = true;
    }

    @Override
    public void setData(final SmallTargetDetailApiBean bean) {
        setBean(bean);
        fee_url = bean.data.operation_and_fee_url;
        faq_url = bean.data.issue_url;
        setActionbarTitle(bean.data.product_name, 0);
        // The old timer is cancelled before a new one is created, so a countdown from an earlier
        // load cannot keep writing after a refresh.
        cancelTimer();
        timer = new Timer();

        llSmallTargetDetailFunds.removeAllViews();
        // Each component fund becomes one clickable row that opens that fund's detail page; the
        // loop assumes building_funds is not null.
        for (final SmallTargetDetailApiBean.SmallTargetDetailApiBeanContent.SmallTargetDetailBuild build : bean.data.building_funds) {
            View itemView = initGenItemView(build);
            llSmallTargetDetailFunds.addView(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GHGoActivityUtils.go2SingleFundDetails(build.fund_code, "理财-基金专区");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        tvSmallTargetDetailTip.setText(bean.data.small_tip);
        // Rates arrive as fractions: a target_rate of 0.085 becomes 8.5 before formatting, then
        // gets a percent sign.
        tvSmallTargetDetailActualRate.setText(GHStringUtils.getDoubleToString1(bean.data.target_rate * 100) + "%");
        String string = bean.data.during_time_info;
        // Keeps only the text before the first 个, so a during_time_info of "6个月" shows "6" next to
        // the unit label; a string without that character is shown whole.
        String[] strings = string.split("个");
        tvSmallTargetDetailActualTime.setText(strings[0]);

        tvSmallTargetDetailTargetRate.setText("目标收益率   " + GHStringUtils.getDoubleToString1(bean.data.target_rate * 100) + "%");
        tvSmallTargetDetailEstTime.setText("预计持有时长   " + bean.data.during_time_info);

        // The progress view gets four dates in a fixed order: start, build and profit, then a
        // final entry. That entry repeats the profit date only once the period has ended and is an
        // empty string otherwise.
        final ArrayList<String> list = new ArrayList();
        list.add(GHStringUtils.getStringForMediumMonth(GHStringUtils.getDateForISO8601(bean.data.start_time)));
        list.add(GHStringUtils.getStringForMediumMonth(GHStringUtils.getDateForISO8601(bean.data.build_time)));
        list.add(GHStringUtils.getStringForMediumMonth(GHStringUtils.getDateForISO8601(bean.data.profit_time)));
        if ("END_NOT_TARGET".equals(bean.data.status) || "END_TARGET".equals(bean.data.status)) {
            list.add(GHStringUtils.getStringForMediumMonth(GHStringUtils.getDateForISO8601(bean.data.profit_time)));
        } else {
            list.add("");
        }
        targetprogressview.setData(list);

        // setStatus runs last because it overwrites several texts set above, such as the target
        // rate line and, for ended periods, the actual rate and time.
        setStatus(bean);
    }

    private void setStatus(SmallTargetDetailApiBean bean) {
        // Maps the status string to a mode number; an unknown string leaves -1, which matches no
        // case below, so only canBuy is reset. A null status throws, since switching on a null
        // String raises NullPointerException.
        int status = -1;
        canBuy = false;
        switch (bean.data.status) {
            case "NOT_OPEN":
                status = 2;
                break;
            case "END_TARGET":
                status = 1;
                break;
            case "END_NOT_TARGET":
                status = 0;
                break;
            case "CAN_PURCHASE_REDEEM":
                status = 3;
                break;
            case "CANNOT_PURCHASE_CAN_REDEEM":
                status = 4;
                break;
            case "CANNOT_PURCHASE_REDEEM":
                status = 5;
                break;
        }
        // Each case sets its own labels, units and button text; every mode except 3 grays the
        // button, and mode 3 does so only when purchase is stopped or paused.
        switch (status) {
            case 2:
                tvSmallTargetDetailPurchase.setText(GHStringUtils.getStringForMediuHour(GHStringUtils.getDateForISO8601(bean.data.start_time)) + "点开售");
                llBottomButton.setBackgroundResource(R.drawable.shape_btn_gray_pressed);
                tvSmallTargetDetailEstTime.setVisibility(View.GONE);
                tvSmallTargetDetailActualRateName.setText("目标收益率");
                tvSmallTargetDetailActualTimeName.setText("预计持有时长");
                tvSmallTargetDetailActualTimeUnit.setText("个月");
                tvSmallTargetDetailTargetRate.setText(bean.data.achieving_rate_desc);
                tvSmallTargetDetailPurchaseTime.setVisibility(View.GONE);
                break;
            case 3:
                canBuy = true;
                llBottomButton.setClickable(true);
                tvSmallTargetDetailActualRateName.setText("目标收益率");
                tvSmallTargetDetailActualTimeName.setText("预计持有时长");
                tvSmallTargetDetailActualTimeUnit.setText("个月");
                // The countdown appears only when getGapCount between now and the build time is 3
                // or less; the task then fires after one second and every second after that.
                if (GHStringUtils.getGapCount(new Date(System.currentTimeMillis()), GHStringUtils.getDateForISO8601(bean.data.build_time)) > 3) {
                    tvSmallTargetDetailPurchaseTime.setVisibility(View.GONE);
                } else {
                    tvSmallTargetDetailPurchaseTime.setVisibility(View.VISIBLE);
                    long t = GHStringUtils.getDateForISO8601(bean.data.build_time).getTime();
                    timer.schedule(new MyTimerTask(t), 1000, 1000);
                }
                tvSmallTargetDetailEstTime.setVisibility(View.GONE);
                tvSmallTargetDetailTargetRate.setText(bean.data.achieving_rate_desc);
                tvSmallTargetDetailPurchase.setText("立即申购");
                // A stopped or paused purchase grays out and disables the button, though canBuy
                // stays true.
                if ("STOP".equals(bean.data.purchase_status) || "PAUSE".equals(bean.data.purchase_status)) {
                    llBottomButton.setBackgroundResource(R.drawable.shape_btn_gray_pressed);
                    llBottomButton.setClickable(false);
                }
                break;
            case 4:
            // Both statuses that no longer allow buying share this branch and replace the month
            // figure with run_days and a day unit.
            case 5:
                tvSmallTargetDetailActualRateName.setText("目标收益率");
                tvSmallTargetDetailActualTimeName.setText("已运行");
                tvSmallTargetDetailEstTime.setVisibility(View.GONE);
                tvSmallTargetDetailActualTimeUnit.setText("天");
                tvSmallTargetDetailActualTime.setText("" + bean.data.run_days);
                tvSmallTargetDetailTargetRate.setText(bean.data.achieving_rate_desc);
                tvSmallTargetDetailPurchaseTime.setVisibility(View.GONE);
                tvSmallTargetDetailPurchase.setText("申购结束");
                llBottomButton.setBackgroundResource(R.drawable.shape_btn_gray_pressed);
                break;
            case 1:
                tvSmallTargetDetailPurchase.setText("本期已结束");
                llBottomButton.setBackgroundResource(R.drawable.shape_btn_gray_pressed);
                // An ended period shows the realised rate, real_rate times 100, in place of the
                // target rate set in setData.
                tvSmallTargetDetailActualRate.setText(GHStringUtils.getDoubleToString1(bean.data.real_rate * 100) + "%");
                tvSmallTargetDetailActualTime.setText("" + bean.data.run_days);
                tvSmallTargetDetailActualRateName.setText("实际收益率");
                tvSmallTargetDetailActualTimeUnit.setText("天");
                tvSmallTargetDetailActualTimeName.setText("实际持有时长");
                ivSmallTargetDetailStatus.setBackgroundResource(R.drawable.small_target_standard);
                ivSmallTargetDetailStatus.setVisibility(View.VISIBLE);
                break;
            case 0:
                tvSmallTargetDetailActualRateName.setText("实际收益率");
                tvSmallTargetDetailPurchase.setText("本期已结束");
                llBottomButton.setBackgroundResource(R.drawable.shape_btn_gray_pressed);
                tvSmallTargetDetailActualTimeName.setText("实际持有时长");
                tvSmallTargetDetailActualRate.setText(GHStringUtils.getDoubleToString1(bean.data.real_rate * 100) + "%");
                tvSmallTargetDetailActualTimeUnit.setText("天");
                tvSmallTargetDetailActualTime.setText("" + bean.data.run_days);
                ivSmallTargetDetailStatus.setBackgroundResource(R.drawable.small_target_end);
                ivSmallTargetDetailStatus.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 填充产品子项VIEW
     */
    private View initGenItemView(SmallTargetDetailApiBean.SmallTargetDetailApiBeanContent.SmallTargetDetailBuild build) {
        // Inflates one row with no parent, and the caller adds it to llSmallTargetDetailFunds.
        // fund_percent is a fraction, so 0.25 shows as 25 before the percent sign.
        View itemView = View.inflate(getContext(), R.layout.activity_small_target_detail_funds, null);
        TextView fund_name = (TextView) itemView.findViewById(R.id.small_target_detail_fund_name);
        TextView fund_percent = (TextView) itemView.findViewById(R.id.small_target_detail_fund_percent);
        fund_name.setText(build.nickname);
        fund_percent.setText(GHStringUtils.getDoubleToString1(build.fund_percent * 100) + "%");
        return itemView;
    }

    /**
     * Counts down to the build time, given in epoch milliseconds. Each tick hands its view work to
     * GHHelper.getMainLooper().execute instead of running it directly on the Timer's own thread.
     */
    class MyTimerTask extends TimerTask {

        private long time;

        public MyTimerTask(long time) {
            this.time = time;
        }

        @Override
        public void run() {
            GHHelper.getMainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    // Once the build time has passed, the whole timer is cancelled, so the last
                    // countdown text stays as it was.
                    if (System.currentTimeMillis() < time) {
                        // The remaining time is recomputed from the clock on each tick rather than
                        // decremented, so a late tick does not make the countdown drift.
                        String countTime = GHStringUtils.FormatTime(Long.valueOf(time - System.currentTimeMillis()), true);
                        handlePlanTime(countTime);
                    } else {
                        cancelTimer();
                    }
                }
            });
        }
    }

    public void handlePlanTime(String countTime) {
        tvSmallTargetDetailPurchaseTime.setText("倒计时：" + countTime);
    }

    public void goWebFee() {
        Bundle bundle = new Bundle();
        bundle.putString(WebForParameterActivity.URL, fee_url);
        GHHelper.intentTo(WebForParameterActivity.class, bundle);
    }

    public void goWebFaq() {
        Bundle bundle = new Bundle();
        bundle.putString(WebForParameterActivity.URL, faq_url);
        GHHelper.intentTo(WebForParameterActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and before any data arrives; findRequiredView fails if
        // the views are not in place by then.
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        // 关闭界面时停止倒计时，否则计时器会写已释放的视图
        cancelTimer();
        super.onDestroy();
    }

    /**
     * The timer is not nulled, so calling this twice is harmless. A cancelled Timer cannot be
     * rescheduled, which is why setData always makes a new one.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_small_target_detail;
    }

    /**
     * 跳转购买界面
     */
    public void goBuy() {
        // Does nothing until a load has set canBuy and built the purchase parameters, so taps
        // before data arrives or on statuses that do not allow buying are ignored.
        if (canBuy) {
            if (fundPurchaseParmBean != null) {
                SensorsUtils.trackFundApplyClick(fundPurchaseParmBean.fof_code, fundPurchaseParmBean.name, "purchase", "");
                GHGoActivityUtils.goOpenFundAccount(fundPurchaseParmBean.risk_level, fundPurchaseParmBean.buy_h5_url, "基金");
            }
        }
    }
}
