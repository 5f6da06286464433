/*
 * Shows one fund's details. The fund code and an optional held share arrive as intent extras;
 * initData sets up the line chart and asks the presenter for the bonus type, the details and a
 * one-month chart. The FundDetailsIView setters then fill the texts, performance figures, company
 * data, chart, legend and purchase button. Clicks on the period buttons, bonus value, history
 * link, redeem and purchase buttons go to the presenter or open other screens. The noShowPurchase
 * flag, read once from the intent, controls the bottom bar and which history screen opens, while
 * fundShare, parsed in initBottom, decides whether redeem goes ahead.
 */
package com.dalmenix.application.ghactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.dalmenix.application.ghactivityipresenter.FundDetailsIPresenter;
import com.dalmenix.application.ghactivityiview.FundDetailsIView;
import com.dalmenix.application.ghactivitypresenter.FundDetailsPresenter;
import com.dalmenix.application.ghbean.LegendBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

/**
 * 货币基金详情
 */
@Presenter(FundDetailsPresenter.class)
public class SMFundDetailsActivity extends GHABActivity<FundDetailsIPresenter> implements FundDetailsIView {

    @InjectView(R.id.tv_fund_name)
    TextView tvFundName; //基金名称
    @InjectView(R.id.tv_year_return_content)
    TextView tvYearReturnContent;//年化收益
    @InjectView(R.id.tv_net_worth_content)
    TextView tvNetWorthContent; //单位净值
    @InjectView(R.id.tv_fund_type)
    TextView tvFundType; //基金类型
    @InjectView(R.id.tv_fund_type_content)
    TextView tvFundTypeContent;//基金类型内容
    @InjectView(R.id.tv_fund_bonus_type_content)
    TextView tvFundBonusTypeContent; //分红方式
    @InjectView(R.id.tv_fund_bonus_type)
    TextView tvFundBonusType; //分红方式
    @InjectView(R.id.v_fund_bonus_type)
    View vFundBonusType; //分红方式
    @InjectView(R.id.lc_fund_details_chart)
    LineChart lcFundDetailsChart;//基金走势图
    @InjectView(R.id.tv_one_year_performance_content)
    TextView tvOneYearPerformanceContent; //一个月收益
    @InjectView(R.id.tv_two_year_performance_content)
    TextView tvTwoYearPerformanceContent;//三个月收益
    @InjectView(R.id.tv_three_year_performance_content)
    TextView tvThreeYearPerformanceContent;//一年收益
    @InjectView(R.id.tv_since_the_establishment_performance_content)
    TextView tvSinceTheEstablishmentPerformanceContent;//成立以来收益
    @InjectView(R.id.tv_fund_company_content)
    TextView tvFundCompanyContent; //基金公司
    @InjectView(R.id.tv_fund_manager_content)
    TextView tvFundManagerContent; //基金经理
    @InjectView(R.id.tv_fund_scale_content)
    TextView tvFundScaleContent; //基金规模
    @InjectView(R.id.tv_establish_time_content)
    TextView tvEstablishTimeContent; //成立时间
    @InjectView(R.id.ll_legend)
    LinearLayout llLegend; //标签
    @InjectView(R.id.rl_bottom)
    RelativeLayout rlBottom;//底部

    @InjectView(R.id.tv_redemption)
    TextView tvRedemption; //赎回
    @InjectView(R.id.tv_purchase)
    TextView tvPurchase; //我要购买

    @InjectView(R.id.tv_title)
    TextView tv_title;


    /**
     * Intent extra keys shared by the static starters and initData, so both sides must use the
     * same strings. The other two flags use the literal keys "not_show_purchase" and "show_bonus".
     */
    public static String SMFUNDDETAILS_FUNDCODE = "SMFundDetailsFundCode";

    public static String SMFUNDDETAILS_FUNDSHARE = "SMFundDetailsFundShare";

    /**
     * When this is missing or empty, initData skips the chart setup and all initial requests, and
     * the bonus, history and purchase handlers do nothing.
     */
    private String fundCode;

    /**
     * Held share parsed from the extra. It stays 0 when the extra is missing, the user has no
     * login or account, or parsing fails, and 0 makes goRedeemtion show the zero-share toast.
     */
    private double fundShare;

    /**
     * Casts pObject to String, so a non-String title throws ClassCastException; the int argument
     * is only passed to the superclass. tv_title must already be bound when this runs.
     */
    @Override
    public void setActionbarTitle(Object pObject, int pInt) {
        super.setActionbarTitle(pObject, pInt);
        tv_title.setText((String) pObject);
    }

    /**
     * Order matters here. The intent is read first, the chart is configured before the first chart
     * request, and initBottom runs only after noShowPurchase has been assigned from the extra.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setActionbarTitle(getString(R.string.fund_detail), 0);

        fundCode = getIntent().getStringExtra(SMFUNDDETAILS_FUNDCODE);

        String fundShareStr = getIntent().getStringExtra(SMFUNDDETAILS_FUNDSHARE);
        // Missing extras default to false, so the single-argument starter shows the purchase bar
        // and does not force the bonus row on.
        noShowPurchase = getIntent().getBooleanExtra("not_show_purchase", false);
        boolean showBonus = getIntent().getBooleanExtra("show_bonus", false);

        if (StringUtils.isNotEmpty(fundCode)) {
            initChartLine();
            getPresenter().getFundBonusType(fundCode);
            getPresenter().getFundDetails(fundCode);
            // "DURING_MONTH" is the same key the one-month button sends in chartLine, so the first
            // chart shows the one-month period.
            getPresenter().getFundChartLine(fundCode, "DURING_MONTH");
        }

        initBottom(fundShareStr);

        //是否显示底部购买tab
        if (noShowPurchase) {
            // The bar uses GONE and gives up its space, while the three bonus views use INVISIBLE
            // and keep theirs.
            rlBottom.setVisibility(View.GONE);
            tvFundBonusTypeContent.setVisibility(View.INVISIBLE);
            tvFundBonusType.setVisibility(View.INVISIBLE);
            vFundBonusType.setVisibility(View.INVISIBLE);

        } else {
            rlBottom.setVisibility(View.VISIBLE);
            tvFundBonusTypeContent.setVisibility(View.VISIBLE);
            tvFundBonusType.setVisibility(View.VISIBLE);
            vFundBonusType.setVisibility(View.VISIBLE);
        }
        // Runs after the block above, so show_bonus true brings the bonus views back even when
        // noShowPurchase hid them. The boolean starter passes not_show_purchase true with it,
        // giving a screen with no purchase bar but with the bonus row.
        if (showBonus) {
            tvFundBonusTypeContent.setVisibility(View.VISIBLE);
            tvFundBonusType.setVisibility(View.VISIBLE);
            vFundBonusType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the same bottom-bar visibility that initData sets again afterwards. Redeem shows only
     * for a logged-in user with an account and a non-empty share string. For example, "12.5"
     * parses to 12.5 and gets the red background, "0" stays visible with the gray one, and an
     * unparseable string shows a toast and leaves the button as the layout set it.
     */
    @Override
    public void initBottom(String fundShareStr) {
        if (noShowPurchase) {
            rlBottom.setVisibility(View.GONE);
        } else {
            rlBottom.setVisibility(View.VISIBLE);
        }

        if (LocalContantsConfig.getIntance().isLogn && LocalUserBean.getIntance().has_jijindou_account) {
            if (StringUtils.isNotEmpty(fundShareStr)) {
                try {
                    fundShare = Double.parseDouble(fundShareStr);
                    tvRedemption.setVisibility(View.VISIBLE);
                    if (fundShare > 0) {
                        tvRedemption.setBackgroundResource(R.drawable.selector_btn_red);
                    } else {
                        tvRedemption.setBackgroundResource(R.drawable.shape_btn_gray_pressed);
                    }
                } catch (NumberFormatException e) {
                    GHToast.show("......");
                }
            } else {
                tvRedemption.setVisibility(View.GONE);
            }
        } else {
            tvRedemption.setVisibility(View.GONE);
        }

    }

    @Override
    public int layoutId() {
        return R.layout.activity_fund_details;
    }


    /**
     * Asks for the bonus type again each time the screen comes back to the foreground, so a change
     * made through goChangeBonus appears without reopening the page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (StringUtils.isNotEmpty(fundCode)) {
            getPresenter().getFundBonusType(fundCode);
        }
    }

    /**
     * Maps each period button to the key string the presenter receives. An id outside the four
     * cases does nothing, and fundCode is passed on without a check.
     */
    @OnClick({R.id.rb_one_month, R.id.rb_three_month, R.id.rb_six_month, R.id.rb_one_year})
    public void chartLine(View view) {
        switch (view.getId()) {
            case R.id.rb_one_month:
                getPresenter().getFundChartLine(fundCode, "DURING_MONTH");
                break;

            case R.id.rb_three_month:
                getPresenter().getFundChartLine(fundCode, "DURING_3_MONTH");
                break;

            case R.id.rb_six_month:
                getPresenter().getFundChartLine(fundCode, "DURING_HALF_YEAR");
                break;

            case R.id.rb_one_year:
                getPresenter().getFundChartLine(fundCode, "DURING_YEAR");
                break;
        }
    }


    /**
     * There are three outcomes. With a code, a login and an account, the presenter opens the bonus
     * change flow. When logged in but missing the account or the code, a toast is shown. When
     * logged out, the tap is ignored.
     */
    @OnClick(R.id.tv_fund_bonus_type_content)
    public void fundBonusTypeContent(View view) {
        if (StringUtils.isNotEmpty(fundCode)
                && LocalContantsConfig.getIntance().isLogn && LocalUserBean.getIntance().has_jijindou_account) {
            getPresenter().goChangeBonus(fundCode);
        } else {
            if (LocalContantsConfig.getIntance().isLogn) {
                GHToast.show(GHHelper.getInstance().getString(R.string.sm_fund_no_account_bonus_type));
            }

        }
    }

    /**
     * noShowPurchase chooses both the target screen and the bundle key, so each history screen
     * must read the key its branch writes.
     */
    @OnClick(R.id.tv_history_worth)
    public void historyWorth(View view) {
        if (StringUtils.isNotEmpty(fundCode)) {
            Bundle bundle = new Bundle();
            if (noShowPurchase) {
                bundle.putString("SMFundHistoryWorthTag", fundCode);
                intent2Activity(SMFundHistoryWorthActivtiy.class, bundle);
            } else {
                bundle.putString("FundHistoryWorthTag", fundCode);
                intent2Activity(FundPositionHistoryWorthActivtiy.class, bundle);
            }

        }
    }

    @Override
    public void setDate(String fundName, double yield_day, String netWorth, String fundType, String fundTypeContent, String fundBonus) {
        tvFundName.setText(fundName);

        // Zero or a positive yield uses text_da5162, and a negative yield uses text_55a556.
        if (yield_day >= 0) {
            tvYearReturnContent.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_da5162));
        } else {
            tvYearReturnContent.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_55a556));
        }
        // If getDoubleToString gives "2.35", the text is "2.35%" with length 5, so the span range
        // 4 to 5 covers only the trailing %, which gets its size from the 26 and 10 arguments
        // apart from the digits.
        String yearReturnString = GHStringUtils.getDoubleToString(yield_day) + "%";
        SpannableString spannableStringForSize = GHStringUtils.getSpannableStringForSize(yearReturnString, 26, 10, yearReturnString.length() - 1, yearReturnString.length());
        tvYearReturnContent.setText(spannableStringForSize);

        tvNetWorthContent.setText(GHStringUtils.DecimalNumberParse(netWorth, 4));
        tvFundType.setText(fundType);
        tvFundTypeContent.setText(fundTypeContent);
        // The bonus label comes from here, while the tappable bonus value next to it is set by
        // setBonusType.
        tvFundBonusType.setText(fundBonus);
    }

    /**
     * Each figure is colored and sized on its own, so the order of these calls has no effect.
     */
    @Override
    public void setAchievement(double oneYear, double twoYear, double threeYear, double sinceEstablishment) {
        showAchievement(tvThreeYearPerformanceContent, threeYear);
        showAchievement(tvOneYearPerformanceContent, oneYear);
        showAchievement(tvTwoYearPerformanceContent, twoYear);
        showAchievement(tvSinceTheEstablishmentPerformanceContent, sinceEstablishment);
    }

    @Override
    public void setFundCompany(String company, String manager, String scale, String time) {
        tvFundCompanyContent.setText(company);
        tvFundManagerContent.setText(manager);
        tvFundScaleContent.setText(scale);
        tvEstablishTimeContent.setText(time);
    }

    @Override
    public void setChartLine(LineData data) {
        // Null data is ignored and the previous chart stays. resetTracking clears touch tracking
        // before the new data, and invalidate redraws the chart.
        if (data != null) {
            lcFundDetailsChart.resetTracking();
            lcFundDetailsChart.setData(data);
            lcFundDetailsChart.invalidate();
        }
    }

    @Override
    public void setChartLineLegend(ArrayList<LegendBean> legendList) {
        // Cleared first so that switching periods replaces the rows instead of adding to them; a
        // null or empty list leaves the legend empty.
        llLegend.removeAllViews();
        if (legendList != null && legendList.size() > 0) {
            for (LegendBean legendBean : legendList) {
                View view = View.inflate(this, R.layout.item_fund_chart, null);
                // Color.parseColor throws IllegalArgumentException for a color string it cannot
                // parse, which would stop the loop. priceColor is passed as a color int as it is.
                view.findViewById(R.id.v_this_fund).setBackgroundColor(Color.parseColor(legendBean.color));
                ((TextView) view.findViewById(R.id.tv_this_fund)).setText(legendBean.name);
                ((TextView) view.findViewById(R.id.tv_this_number)).setText(legendBean.price);
                ((TextView) view.findViewById(R.id.tv_this_number)).setTextColor(legendBean.priceColor);
                llLegend.addView(view);
            }
        }
    }

    @Override
    public void setBonusType(String bonusType) {
        // A switch on a String throws NullPointerException for null. Values other than CASH and
        // REINVEST leave the previous text in place.
        switch (bonusType) {
            case "CASH":
                tvFundBonusTypeContent.setText(GHHelper.getInstance().getString(R.string.sm_bonus_cash));
                break;

            case "REINVEST":
                tvFundBonusTypeContent.setText(GHHelper.getInstance().getString(R.string.sm_bonus_again));
                break;
        }
    }

    @Override
    public void setPurchaseClickable(boolean isclick) {
        // With clickable false a tap no longer reaches tvPurchase. The two backgrounds are the
        // same pair initBottom uses for the redeem button.
        tvPurchase.setClickable(isclick);
        if (isclick) {
            tvPurchase.setBackgroundResource(R.drawable.selector_btn_red);
        } else {
            tvPurchase.setBackgroundResource(R.drawable.shape_btn_gray_pressed);
        }
    }


    /**
     * Sets the chart up as display only: touch, drag and zoom are off, the right axis is off, and
     * the built-in legend is off because setChartLineLegend draws the legend rows into llLegend.
     */
    private void initChartLine() {
        lcFundDetailsChart.setDrawGridBackground(false);

        lcFundDetailsChart.setDescription("");

        // 无数据时的描述
        lcFundDetailsChart.setNoDataTextDescription("暂时没有数据");

        // 允许点击的项
        lcFundDetailsChart.setHighlightEnabled(true);
        // 设置是否可以触摸
        lcFundDetailsChart.setTouchEnabled(false);

        // 可拖拽
        lcFundDetailsChart.setDragEnabled(false);
        // 可缩放
        lcFundDetailsChart.setScaleEnabled(false);
        lcFundDetailsChart.setPinchZoom(false);


        //  X 坐标设置
        XAxis xAxis = lcFundDetailsChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        //X 坐标每个刻度轴
        xAxis.setSpaceBetweenLabels(1);

        //X 轴线
        xAxis.setAxisLineColor(Color.rgb(235, 235, 235));

        //X 刻度颜色
        xAxis.setTextColor(Color.rgb(209, 208, 208));
        // textSize
        xAxis.setTextSize(8f);

        //  左侧Y轴线配置
        YAxis leftAxis = lcFundDetailsChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        // DecimalFormat treats the full-width sign in the pattern as plain text, unlike ASCII %,
        // so the value is scaled by 100 here: 0.0123 becomes "1.23％".
        leftAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                //设置Y轴格式
                DecimalFormat df = new DecimalFormat("0.00％");
                return df.format(value * 100);
            }

        });

        // Asks for up to 10 labels without forcing that count. setStartAtZero(false) lets the axis
        // range follow the data instead of always including zero.
        leftAxis.setLabelCount(10, false);
        leftAxis.setStartAtZero(false);
        leftAxis.setShowOnlyMinMax(false);
        // Y 轴线宽度
        leftAxis.setAxisLineWidth(0);
        // 网格虚线
        leftAxis.enableGridDashedLine(10, 10, 0);
        // 网格颜色
        leftAxis.setGridColor(Color.rgb(235, 235, 235));
        leftAxis.setAxisLineColor(Color.rgb(235, 235, 235));
        leftAxis.setTextColor(Color.rgb(209, 208, 208));
        //右侧Y轴线配置
        YAxis rightAxis = lcFundDetailsChart.getAxisRight();
        rightAxis.setEnabled(false);

        // 图例 未启用
        Legend l = lcFundDetailsChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_RIGHT);
        l.setForm(Legend.LegendForm.LINE);
        l.setEnabled(false);
    }

    /**
     * An overload that takes the clicked view and calls activityFinish; it does not override
     * Activity.finish().
     */
    @OnClick((R.id.tv_left))
    public void finish(View v) {
        activityFinish();
    }

    //展示赚钱
    private void showAchievement(TextView view, double achievement) {
        // Only a positive value gets text_da5162; zero and negative values get text_55a556,
        // whereas setDate gives zero the first color.
        if (achievement > 0) {
            view.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_da5162));
        } else {
            view.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_55a556));
        }

        String achievementStr = GHStringUtils.getDoubleToString1(achievement);
        getSpannableSize_18_8(view, achievementStr);
    }

    /**
     * The same trailing % span as in setDate, sized by 18 and 8. For example, "1.2" becomes
     * "1.2%", and the range 3 to 4 is the % alone.
     */
    private void getSpannableSize_18_8(TextView view, String content) {
        String s = content + "%";
        SpannableString spannableStringForSize = GHStringUtils.getSpannableStringForSize(s, 18, 8, s.length() - 1, s.length());
        view.setText(spannableStringForSize);
    }


    @OnClick(R.id.tv_redemption)
    public void goRedeemtion(View view) {
        // A fundShare of 0 here also covers the cases where no share was passed or the share could
        // not be parsed.
        if (fundShare > 0) {
            getPresenter().goRedeem(fundShare);
        } else {
            GHToast.show(getString(R.string.redeemable_share_0));
        }
    }

    /**
     * Package-private and declared below its first use. It is false until initData reads the
     * extra, so initBottom must run after that read.
     */
    boolean noShowPurchase;

    @OnClick(R.id.tv_purchase)
    public void tvPurchase(View view) {
        // Without a fund code the tap does nothing.
        if (StringUtils.isNotEmpty(fundCode)) {
            getPresenter().goPurse(fundCode);
        }
    }


    /**
     * 去货币详情页
     */
    public static void startSMFundDetailsActivity(String fundCode) {
        // No flags are set, so both booleans default to false and the purchase bar is shown.
        Bundle bundle = new Bundle();
        bundle.putString(SMFundDetailsActivity.SMFUNDDETAILS_FUNDCODE, fundCode);
        GHHelper.intentTo(SMFundDetailsActivity.class, bundle);
    }

    /**
     * 从基金持仓去货币功能详情页
     */
    public static void startSMFundDetailsActivityFromPosition(String fundCode) {
        Bundle bundle = new Bundle();
        bundle.putString(SMFundDetailsActivity.SMFUNDDETAILS_FUNDCODE, fundCode);
        // Writing false explicitly gives the same result as leaving it out, so this opens the same
        // screen as the single-argument starter.
        bundle.putBoolean("not_show_purchase", false);
        GHHelper.intentTo(SMFundDetailsActivity.class, bundle);
    }

    /**
     * 去货币详情页（无购买功能）
     */
    public static void startSMFundDetailsActivity(String fundCode, String fundShareStr) {
        Bundle bundle = new Bundle();
        bundle.putString(SMFundDetailsActivity.SMFUNDDETAILS_FUNDCODE, fundCode);

        // An empty share is left out of the bundle, which keeps the redeem button hidden in
        // initBottom.
        if (StringUtils.isNotEmpty(fundShareStr)) {
            bundle.putString(SMFUNDDETAILS_FUNDSHARE, fundShareStr);
        }
        bundle.putBoolean("not_show_purchase", true);

        GHHelper.intentTo(SMFundDetailsActivity.class, bundle);
    }

    /**
     * 去货币详情页
     */
    public static void startSMFundDetailsActivity(String fundCode, boolean showBonus) {
        Bundle bundle = new Bundle();
        bundle.putString(SMFundDetailsActivity.SMFUNDDETAILS_FUNDCODE, fundCode);
        bundle.putBoolean("show_bonus", showBonus);
        // Always hides the purchase bar; showBonus then only decides whether the bonus row is
        // shown again.
        bundle.putBoolean("not_show_purchase", true);

        GHHelper.intentTo(SMFundDetailsActivity.class, bundle);
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

}
