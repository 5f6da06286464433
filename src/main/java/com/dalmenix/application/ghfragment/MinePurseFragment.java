/*
 * Shows the user's wallet: yesterday's gains with a separate sign, total assets, accumulated
 * gains, income per ten thousand units, and a line chart, plus redemption, upgrade and
 * transaction-record actions. The view fields are filled by the generated injector, and the
 * presenter named in the annotation is asked for fresh data on resume, when the fragment is shown
 * again, and on a top pull-to-refresh. Results come back through the MinePurseIView setters, which
 * fill the texts and chart and switch button styles. A successful upgrade event moves the screen
 * into its processing state through setUpgraded.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.dalmenix.application.ghactivity.PurseRecordListActivity;
import com.dalmenix.application.ghevent.MonetaryFundUpgradeEvent;
import com.dalmenix.application.ghfragmentipresenter.MinePurseIPresenter;
import com.dalmenix.application.ghfragmentiview.MinePurseIView;
import com.dalmenix.application.ghfragmentpresenter.MinePursePresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

@Presenter(MinePursePresenter.class)
public class MinePurseFragment extends GHFragment<MinePurseIPresenter> implements MinePurseIView, SwipyRefreshLayout.OnRefreshListener {

    /**
     * These fields are package-private because the injector assigns them directly; they are null
     * before injection and after reset.
     */
    SwipyRefreshLayout swipeContainer;
        TextView            tvSymbol;//加减symbol
        TextView            tvYesterdayGainsContent;//昨日收益
        TextView            tvYesterdayGains;//昨日收益  左边文字
        View                mTenThousandIncome; //万份收益
        TextView            tvAmountContent;//资产
        TextView            tvMillionIncomeContent;//万份收益
        TextView            tvAccumulatedGainsContent;//累计额
        LineChart           lcDayVariety; //折线图
        TextView            tvRedemption;//赎回
        TextView            tvSubscription; //升级

    /**
     * Created on the first upgrade click and reused for every later one.
     */
    private MonetaryFundUpgradeDialogFragment dialogFragment;

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_mine_purse;
    }

    /**
     * Reloads the asset data each time the fragment resumes; onHiddenChanged covers show and hide
     * switches, which do not trigger onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getMinePurseAsset();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setColorSchemeResources(R.color.bg_6192b3);

        // Redemption starts non-clickable and only becomes clickable once setPurseMoveClickable is
        // called.
        tvRedemption.setClickable(false);
    }

    @Override
    public void setLineChart(LineData lineData, double maxYear, double minYear) {
        // The null check skips all chart setup when the chart is not bound; otherwise the whole
        // configuration is applied again on every call.
        if (lcDayVariety != null) {
            lcDayVariety.setNoDataTextDescription("没有获取到数据，请等待");
            lcDayVariety.getAxisRight().setEnabled(false);
            lcDayVariety.setDescription("");
            lcDayVariety.setGridBackgroundColor(getResources().getColor(R.color.bg_ffffff));
            lcDayVariety.setTouchEnabled(false);
            lcDayVariety.setScaleEnabled(false);
            lcDayVariety.setPinchZoom(false);

            XAxis xAxis = lcDayVariety.getXAxis();

            xAxis.setTextSize(8f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            xAxis.setGridColor(getResources().getColor(R.color.line_c6c6c6));
            xAxis.setTextColor(getResources().getColor(R.color.text_c6c6c6));
            xAxis.setAxisLineColor(getResources().getColor(R.color.line_c6c6c6));

            xAxis.setLabelsToSkip(0);

            YAxis axisLeft = lcDayVariety.getAxisLeft();
            // With equal bounds the spread would be zero, so a fixed range is used: min and max
            // both 2 give an axis from 0 to 4, and both 0 give 0 to 5.
            if (maxYear == minYear) {
                if (minYear != 0) {
                    axisLeft.setAxisMinValue(0f);
                    axisLeft.setAxisMaxValue((float) (maxYear + minYear));
                }
                else {
                    axisLeft.setAxisMinValue(0f);
                    axisLeft.setAxisMaxValue(5f);
                }
            }
            else {
                // pad the range by a third of the spread, never going below zero
                double offset = (maxYear - minYear) / 3;
                // Example: min 2 and max 5 give an offset of 1 and an axis from 1 to 6; min 0.5
                // and max 2 give an offset of 0.5, and 0 - 0 is clamped, so the axis runs from 0
                // to 2.5.
                axisLeft.setAxisMinValue((float) ((minYear - offset) > 0 ? (minYear - offset) : 0));
                axisLeft.setAxisMaxValue((float) (maxYear + offset));
            }
            // Forcing exactly five labels spreads them evenly across the range set above, and
            // turning off start-at-zero keeps that explicit minimum in place.
            axisLeft.setLabelCount(5, true);
            axisLeft.setStartAtZero(false);
            axisLeft.setShowOnlyMinMax(false);
            axisLeft.setGridColor(getResources().getColor(R.color.line_c6c6c6));
            axisLeft.setAxisLineColor(getResources().getColor(R.color.line_c6c6c6));
            axisLeft.setTextColor(getResources().getColor(R.color.text_c6c6c6));

            Legend legend = lcDayVariety.getLegend();
            lcDayVariety.setEnabled(false);
            legend.setTextColor(getResources().getColor(R.color.text_9b9b9b));
            legend.setForm(Legend.LegendForm.LINE);
            legend.setEnabled(false);
            // The data is set last, after touch, the legend and the chart itself are switched off,
            // so the chart is display only.
            lcDayVariety.setData(lineData);
        }
    }

    //昨日收益  textView
    @Override
    public void setMineGains(double yesterday, double purseProperty, double accumulated) {
        if (yesterday > 0) {
            tvSymbol.setText("+");
        }
        else if (yesterday < 0) {
            tvSymbol.setText("-");
        }
        else {
            tvSymbol.setText("");
        }

        //昨日收益
        tvYesterdayGainsContent.setText(GHStringUtils.DecimalNumberParse(Math.abs(yesterday) + "", 2, 4));
        //总资产
        tvAmountContent.setText(GHStringUtils.DecimalNumberParse(purseProperty + "", 2, 4));
        //累计收益
        tvAccumulatedGainsContent.setText(GHStringUtils.DecimalNumberParse(accumulated + "", 2, 4));
    }

    @Override
    public void setMillionIncome(double millionfund) { //万份基金收益
        // Formatted with 4 and 4 here, while the gain and asset amounts use 2 and 4.
        tvMillionIncomeContent.setText(GHStringUtils.DecimalNumberParse(millionfund + "", 4, 4));
    }

    /**
     * Bound by the injector to the transaction-record view; it logs an analytics click event and
     * then opens the record list screen.
     */
    public void goSxbRecord(View view) {
        GHAppUtils.UmengoOnClickEvent("click_wallet_transactions");
        intent2Activity(PurseRecordListActivity.class);
    }

    @Override
    public void setPurseMoveClickable(boolean b) {
        // Clickability is set to true whatever b is; b only chooses between the blue style and the
        // gray style.
        tvRedemption.setClickable(true);
        if (b) {
            tvRedemption.setBackgroundResource(R.drawable.selector_btn_blue);
            // getColorStateList is tried first, and if it throws, the same resource is read as a
            // plain color.
            try {
                tvRedemption.setTextColor(getResources().getColorStateList(R.color.text_ffffff));
            } catch (Exception e) {
                tvRedemption.setTextColor(getResources().getColor(R.color.text_ffffff));
            }

        }
        else {
            tvRedemption.setBackgroundResource(R.drawable.shape_btn_gray_normal);
            tvRedemption.setTextColor(getResources().getColor(R.color.text_ffffff));
        }
    }

    @Override
    public void setUpgradeClickable(boolean b) {
        // Unlike redemption, the upgrade button's clickability follows b.
        tvSubscription.setClickable(b);
        if (b) {
            tvSubscription.setBackgroundResource(R.drawable.selector_btn_blue);
            try {
                tvSubscription.setTextColor(getResources().getColorStateList(R.color.text_ffffff));
            } catch (Exception e) {
                tvSubscription.setTextColor(getResources().getColor(R.color.text_ffffff));
            }
        }
        else {
            tvSubscription.setBackgroundResource(R.drawable.shape_btn_gray_normal);
            tvSubscription.setTextColor(getResources().getColor(R.color.text_ffffff));
        }
    }

    @Override
    public void setUpgraded() {
        tvSubscription.setBackgroundResource(R.drawable.shape_btn_gray_normal);
        tvSubscription.setTextColor(getResources().getColor(R.color.text_ffffff));
        tvSubscription.setText(R.string.transaction_processing);
        tvSubscription.setClickable(false);
        tvRedemption.setVisibility(View.GONE);
    }

    @Override
    public void setIsCanSubscription(boolean b) {
        tvSubscription.setText(GHHelper.getInstance().getString(R.string.product_upgrade));
        tvSubscription.setBackgroundResource(R.drawable.selector_btn_blue);
    }

    public void redemption(View view) {
        //赎回
        getPresenter().goMove();
    }

    public void subscription(View view) {
        // The dialog is shown with a null tag using the fragment manager from getFManager.
        if (dialogFragment == null) {
            dialogFragment = MonetaryFundUpgradeDialogFragment.getInstance();
        }

        dialogFragment.show(getFManager(), null);
    }

    public void tenThousandIncome(View view) {
        getPresenter().goTenThousandIncome();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getPresenter().getMinePurseAsset();
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a pull from the top reloads data; a pull in any other direction starts nothing
        // here, and the indicator stays until setRefreshing(false) is called.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().getMinePurseAsset();
        }
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        swipeContainer.setRefreshing(isRefreshing);
    }

    public void onEvent(MonetaryFundUpgradeEvent event) {
        // Only a successful upgrade changes the buttons; a failed event leaves them as they were.
        if (event.isSuccess()) {
            setUpgraded();
        }
    }

}
