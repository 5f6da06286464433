/*
 * A RelativeLayout that shows a three-column preview of a fund's data in one of three modes: unit
 * net value with daily change, ten-thousand-unit income with a seven-day annualised rate, or
 * performance ranking. It inflates its layout and binds its widgets through ButterKnife when
 * constructed, clears the bindings on detach and binds them again on attach. Callers push data
 * through the set methods. Each one clears dataListParent, adds up to three rows built from
 * item_history_net_value, and shows a "see more" link only when more than three items arrive. The
 * two radio buttons switch the indicator and the headings, then report the choice to the optional
 * listener.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghactivity.PerformanceActivity;
import com.dalmenix.application.ghactivity.TenThousandIncomeActivtiy;
import com.dalmenix.application.ghapibean.FundPositionHistoryWortyApiBean;
import com.dalmenix.application.ghapibean.PerformanRankingApiBean;
import com.dalmenix.application.ghapibean.TenThousandApiBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

/**
 * Description :  基金净值列表及以此为基础的控件
 * 有历史净值三项显示 有业绩排名
 */
public class FundRecordListView extends RelativeLayout {
    /**
     * Receives tab-button clicks. It stays null until setListener is called, and while it is null
     * a click only changes the headings and indicators.
     */
    private FundRecordListViewOnClickListener mListener;//监听对象

    /**
     * Package-private rather than private because the generated injector assigns these fields
     * directly.
     */
    RadioButton rb1;
    RadioButton rb2;

    View tab1;//历史净值选中指示
    View tab2;//业绩排名选中指示


    TextView dataListHead1;
    TextView dataListHead2;
    TextView dataListHead3;

    LinearLayout dataListParent;

    TextView seeMoreTxt;

    /**
     * The net-value and income setters hide this together with titleLine1View, and the ranking
     * setters show it.
     */
    View formRg;

    View titleLine1View;


    public FundRecordListView(Context context) {
        super(context);
        // Every constructor ends in init, so the layout exists and the fields are bound whether
        // the view is created from code or from XML.
        init();
    }

    public FundRecordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FundRecordListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebinds the fields that onDetachedFromWindow cleared, so a view that is detached and
        // then reattached has usable widgets again.
        ButterKnife.inject(this, this);
    }

    /**
     * 布局初始化
     */
    private void init() {
        // Inflates into this view itself, so the layout's children become children of this
        // RelativeLayout and the injector can find them by id on this.
        inflate(getContext(), R.layout.fund_record_list_view, this);
        // The fields are bound here first; onAttachedToWindow binds them again after a reset.
        ButterKnife.inject(this, this);
    }


    /**
     * 设置监听
     *
     * @param mListener
     */
    public void setListener(FundRecordListViewOnClickListener mListener) {
        // Replaces any earlier listener. Passing null stops the callbacks.
        this.mListener = mListener;
    }


    /**
     * Each callback fires only after the view has already switched its own headings and indicator.
     */
    public interface FundRecordListViewOnClickListener {
        void onClickPerformanceRank();

        void onClickHistoryWorth();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nulls every bound field. They are bound again when the view is reattached, so the
        // setters below must not run while this view is detached.
        ButterKnife.reset(this);
    }


    /**
     *   【业绩排名数据】
     */
    public void performanceRanking(View v) {
        // The indicator and headings change first and the listener is told last, so by the time it
        // runs the columns already carry the ranking heading strings.
        tab2.setVisibility(View.VISIBLE);
        tab1.setVisibility(View.GONE);
        dataListHead1.setText(GHHelper.getString(R.string.time_area));
        dataListHead2.setText(GHHelper.getString(R.string.rise_fall));
        dataListHead3.setText(GHHelper.getString(R.string.similar_ranking));
        if (mListener != null) {
            mListener.onClickPerformanceRank();
        }
    }

    /**
     *     【历史净值数据】
     */
    public void historicalNetValue(View v) {
        // Mirror of performanceRanking for the net-value tab, using the same heading strings that
        // setFundPositionHistoryWorth sets.
        tab1.setVisibility(View.VISIBLE);
        tab2.setVisibility(View.GONE);
        dataListHead1.setText(GHHelper.getString(R.string.time));
        dataListHead2.setText(GHHelper.getString(R.string.history_worth_unit));
        dataListHead3.setText(GHHelper.getString(R.string.history_worth_daily_gains));
        if (mListener != null) {
            mListener.onClickHistoryWorth();
        }
    }

    /***
     * @param fundCode
     * @param details  历史净值标题 单位净值 日涨率
     */
    public void setFundPositionHistoryWorth(final String fundCode, ArrayList<FundPositionHistoryWortyApiBean.FundPositionHistoryBean> details) {
        // Hides the tab row and the title line, so this mode shows no tabs.
        // setFundPositionHistoryWorthWithRank shows them again after calling this.
        formRg.setVisibility(GONE);
        titleLine1View.setVisibility(GONE);
        dataListHead1.setText(GHHelper.getString(R.string.time));
        dataListHead2.setText(GHHelper.getString(R.string.history_worth_unit));
        dataListHead3.setText(GHHelper.getString(R.string.history_worth_daily_gains));
        // Old rows are removed first, so repeated calls replace the rows instead of appending to
        // them.
        dataListParent.removeAllViews();
        // At most three rows are added. A list of size 2 adds two rows, a list of size 5 adds its
        // first three, and a null list adds none and hides the link below.
        for (int i = 0; i < 3; i++) {
            if (details != null && details.size() > i) {
                View view = View.inflate(getContext(), R.layout.item_history_net_value, null);
                // The day string is parsed as ISO 8601 and reformatted by GHStringUtils for
                // display.
                String dateStr = GHStringUtils.getStringForMediuTwoYear(GHStringUtils.getDateForISO8601(details.get(i).day));
                ((TextView) view.findViewById(R.id.tv_date)).setText(dateStr);
                ((TextView) view.findViewById(R.id.tv_net_value)).setText(GHStringUtils.DecimalNumberParse(details.get(i).NAV, 4));
                // growth_rate is scaled by 100. For -0.02, riseRatio is -2.0, which takes the last
                // branch: it gets no "+" and is coloured text_689F38. A positive value gets a
                // leading "+" and GHEF5350, and exactly zero gets FF555555.
                double riseRatio = details.get(i).growth_rate * 100;
                // The percentage is passed to DecimalNumberParse in string form with 2 as its
                // digits argument, while NAV above uses 4.
                String riseRatioStr = GHStringUtils.DecimalNumberParse(riseRatio + "", 2);
                if (riseRatio > 0) {
                    ((TextView) view.findViewById(R.id.tv_daily_increase)).setText("+" + riseRatioStr + "%");
                    ((TextView) view.findViewById(R.id.tv_daily_increase)).setTextColor(GHHelper.getColor(R.color.GHEF5350));
                } else if (riseRatio == 0) {
                    ((TextView) view.findViewById(R.id.tv_daily_increase)).setText(riseRatioStr + "%");
                    ((TextView) view.findViewById(R.id.tv_daily_increase)).setTextColor(GHHelper.getColor(R.color.FF555555));
                } else {
                    ((TextView) view.findViewById(R.id.tv_daily_increase)).setTextColor(GHHelper.getColor(R.color.text_689F38));
                    ((TextView) view.findViewById(R.id.tv_daily_increase)).setText(riseRatioStr + "%");
                }
                dataListParent.addView(view);
            }
        }
        // The link appears only for more than three items, so exactly three items fill every row
        // and leave it hidden. Its click opens PerformanceActivity with type 0 and the fund code
        // under FundHistoryWorthTag, the same key that setPerformanceRank uses with type 1.
        if (details != null && details.size() > 3) {
            seeMoreTxt.setVisibility(View.VISIBLE);
            seeMoreTxt.setText(GHHelper.getString(R.string.look_more));
            seeMoreTxt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("FundHistoryWorthTag", fundCode);
                    bundle.putInt("type", 0);
                    GHHelper.intentTo(PerformanceActivity.class, bundle);
                    // Reports the click to the Sensors Data tracker after the activity is started.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            seeMoreTxt.setVisibility(View.GONE);
        }
    }

    /**
     * 万份收益及七日年化收益率
     *
     * @param fundCode
     * @param details
     */
    public void setTenThousandIncome(final String fundCode, ArrayList<TenThousandApiBean.TenThousandItemBean> details) {

        // Follows the same steps as setFundPositionHistoryWorth but with the income headings. The
        // rows reuse item_history_net_value, so the income lands in tv_net_value and the
        // annualised rate in tv_daily_increase.
        formRg.setVisibility(GONE);
        titleLine1View.setVisibility(GONE);
        dataListHead1.setText(GHHelper.getString(R.string.date));
        dataListHead2.setText(GHHelper.getString(R.string.million_income));
        dataListHead3.setText(GHHelper.getString(R.string.seven_day_year_income));
        dataListParent.removeAllViews();
        for (int i = 0; i < 3; i++) {
            if (details != null && details.size() > i) {
                View view = View.inflate(getContext(), R.layout.item_history_net_value, null);
                String dateStr = GHStringUtils.getStringForMediuTwoYear(GHStringUtils.getDateForISO8601(details.get(i).day));
                ((TextView) view.findViewById(R.id.tv_date)).setText(dateStr);
                ((TextView) view.findViewById(R.id.tv_net_value)).setText(details.get(i).yield_10k);
                // apr_7day is scaled by 100 before getDoubleToString1 formats it, so a value such
                // as 0.025 becomes about 2.5. Unlike the net-value list, this column gets no
                // colour.
                String riseRatioStr = GHStringUtils.getDoubleToString1(details.get(i).apr_7day * 100);
                ((TextView) view.findViewById(R.id.tv_daily_increase)).setText(riseRatioStr + "%");
                dataListParent.addView(view);
            }
        }
        // The link opens TenThousandIncomeActivtiy with the code under "fund_code", a different
        // key from the other two modes.
        if (details != null && details.size() > 3) {
            seeMoreTxt.setVisibility(View.VISIBLE);
            seeMoreTxt.setText(GHHelper.getString(R.string.look_more_history_data));
            seeMoreTxt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fund_code", fundCode);
                    GHHelper.intentTo(TenThousandIncomeActivtiy.class, bundle);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            seeMoreTxt.setVisibility(View.GONE);
        }
    }

    /**
     * 业绩排名
     *
     * @param code
     * @param performanRankingApiBeanContent
     */
    public void setPerformanceRank(final String code, PerformanRankingApiBean.PerformanRankingApiBeanContent performanRankingApiBeanContent) {
        // The tabs are shown even when the content is null. In that case the method returns before
        // touching any rows, so the rows and link from an earlier call remain.
        formRg.setVisibility(VISIBLE);
        titleLine1View.setVisibility(VISIBLE);
        if (performanRankingApiBeanContent == null) {
            return;
        }
        // Headings are not set here; the ranking headings come from performanceRanking.
        dataListParent.removeAllViews();
        for (int i = 0; i < 3; i++) {
            // Each rank item fills the three columns with its name, its text (or "--" when that is
            // empty) and its rank.
            if (performanRankingApiBeanContent != null && performanRankingApiBeanContent.yield_rank.size()>i) {
                View view = View.inflate(getContext(), R.layout.item_history_net_value, null);
                ((TextView) view.findViewById(R.id.tv_date)).setText(performanRankingApiBeanContent.yield_rank.get(i).name);

                if(StringUtils.isNotEmpty(performanRankingApiBeanContent.yield_rank.get(i).text)) {
                    ((TextView) view.findViewById(R.id.tv_net_value)).setText(performanRankingApiBeanContent.yield_rank.get(i).text);
                }else{
                    ((TextView) view.findViewById(R.id.tv_net_value)).setText("--");
                }

                ((TextView) view.findViewById(R.id.tv_daily_increase)).setText(performanRankingApiBeanContent.yield_rank.get(i).rank);
                // The middle column's colour comes from yield_data, not from the text it displays.
                setRiseFallTxtColor(((TextView) view.findViewById(R.id.tv_net_value)), performanRankingApiBeanContent.yield_rank.get(i).yield_data);
                dataListParent.addView(view);
            }
        }
        // Opens PerformanceActivity with type 1 when there are more than three rank items.
        if (performanRankingApiBeanContent != null && performanRankingApiBeanContent.yield_rank.size() > 3) {
            seeMoreTxt.setVisibility(View.VISIBLE);
            seeMoreTxt.setText(GHHelper.getString(R.string.look_more));
            seeMoreTxt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("FundHistoryWorthTag", code);
                    bundle.putInt("type", 1);
                    GHHelper.intentTo(PerformanceActivity.class, bundle);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        } else {
            seeMoreTxt.setVisibility(View.GONE);
        }
    }


    /**
     * 根据涨跌数值 设置文案的颜色
     *
     * @param tv
     */
    private void setRiseFallTxtColor(TextView tv, String richFall) {
        // Parses richFall as a double: a positive value uses GHEF5350, a negative one text_689F38
        // and zero FF555555. A null or unparsable string such as "--" throws inside the try, and
        // the colour stays as it was.
        try {
            double riseData = Double.parseDouble(richFall);
            if (riseData > 0) {
                tv.setTextColor(GHHelper.getColor(R.color.GHEF5350));
            } else if (riseData < 0) {
                tv.setTextColor(GHHelper.getColor(R.color.text_689F38));
            } else {
                tv.setTextColor(GHHelper.getColor(R.color.FF555555));
            }
        } catch (Exception e) {
        }
    }


    /**
     * 净值列表带业绩
     *
     * @param code
     * @param data
     */
    public void setFundPositionHistoryWorthWithRank(final String code, ArrayList<FundPositionHistoryWortyApiBean.FundPositionHistoryBean> data) {

        // Order matters here: setFundPositionHistoryWorth hides formRg and titleLine1View, so they
        // must be shown after it returns.
        setFundPositionHistoryWorth(code,data);
        formRg.setVisibility(VISIBLE);
        titleLine1View.setVisibility(VISIBLE);
    }

}
