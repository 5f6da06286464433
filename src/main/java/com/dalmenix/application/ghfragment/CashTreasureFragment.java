/*
 * Drives the cash-wallet screen, which shows balances, yields, auto-invest status and a fund yield
 * chart, and routes taps to the presenter or to other screens. The presenter pushes data in
 * through the view setters (setHeadInfo, setButton, setSaveAvaliable, setInvestManager, initBean,
 * setFundName, setLineChart). The fields those setters fill (money, mRedeemable,
 * investManangerType, bean) are what the tap handlers later read. As a result, taps that arrive
 * before the data do nothing, or give a fallback. initData fixes mType to the wallet type and
 * requests the first chart, and each resume reloads the wallet assets.
 */
package com.dalmenix.application.ghfragment;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.data.LineData;
import com.dalmenix.application.ghactivity.CashTreasureListActivtiy;
import com.dalmenix.application.ghactivity.CashTreasureProfitDetailActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghapibean.CashTreasureDetailApiBean;
import com.dalmenix.application.ghapibean.CashTreasureFundApiBean;
import com.dalmenix.application.ghapibean.OpenInfo;
import com.dalmenix.application.ghcustomview.CashTreasureChartView;
import com.dalmenix.application.ghfragmentipresenter.CashTreasureFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.CashTreasureFragmentIView;
import com.dalmenix.application.ghfragmentpresenter.CashTreasureFragmentPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@Presenter(CashTreasureFragmentPresenter.class)
public class CashTreasureFragment extends GHFragment<CashTreasureFragmentIPresenter>
        implements CashTreasureFragmentIView, SwipyRefreshLayout.OnRefreshListener, CashTreasureChartView.FundChartTagClickListener {


    /**
     * Assigned by CashTreasureFragment$$ViewInjector and nulled again by its reset.
     */
    LinearLayout llCashStategy;
    View productIntrodutionLine;
    View tradeRudeLine;
    TextView rudesTxt;
    TextView tenThousandIncomeTxt;
    TextView sevenDayIncomeTxt;
    TextView totalMoneyText;
    TextView yesterdayIncomeTxt;
    TextView accumulateTxt;

    View productHeadCard;
    View rlProductInfo;
    TextView drawTxt;
    TextView saveTxt;

    View invsetManagerViewGroup;
    TextView withHoldDateTxt;
    TextView investManagerTxt;
    TextView noInvestManagerTxt;
    TextView tvCashCurrentFund;//货币基金名字

    CashTreasureChartView fundPositionChartView;

    public static final String TYPE = "type";
    public static final String DEFAULT_TYPE = "mine_wallet";
    public static final String PRODUCT_DESCRIPTION_TYPE = "product_description";

    /**
     * Only ever set to DEFAULT_TYPE, in initData. It gates onResume, initProductDetail and the
     * text updates in setInvestManager, and is passed on to every goCashTreasureSave call.
     */
    private String mType;

    /**
     * Written by setButton and read by draw. Until setButton runs, money is 0.0, so draw does
     * nothing.
     */
    private boolean mRedeemable;
    private double money;
    /**
     * Null until setInvestManager runs. manageCashTreasureInvest ignores taps while it is empty.
     */
    private String investManangerType;
    /**
     * Set by initBean. goFundDetail and goWeb return early while it is null.
     */
    CashTreasureFundApiBean bean;
    /**
     * Holds the save button's original look while it is shown as disabled. A non-null value also
     * marks that disabled state for setSaveAvaliable.
     */
    private ColorStateList saveTxtColors;
    private Drawable saveTxtBackground;

    /**
     * Tab switch: highlights this tab's underline, clears the other one, and puts the matching
     * text into the shared rudesTxt view.
     */
    public void productIntroduction(View view) {
        lightLine(productIntrodutionLine);
        unLightLine(tradeRudeLine);
        rudesTxt.setText(getString(R.string.cash_treasure_product_introduce));

    }

    public void tradeRudes(View view) {
        unLightLine(productIntrodutionLine);
        lightLine(tradeRudeLine);
        rudesTxt.setText(getString(R.string.cash_treasure_trade_rudes));
    }

    public void setLlCashStategy() {
        GHHelper.intentTo(CashTreasureProfitDetailActivity.class);
    }

    /**
     * Requests the "save" action for the current screen type. The same presenter call handles
     * "redeem" and the two invest-manager types.
     */
    public void goNext(View view) {
        getPresenter().goCashTreasureSave("save", mType);
    }

    private void lightLine(View view) {
        view.setBackgroundColor(getResources().getColor(R.color.line_6192b3));
    }

    private void unLightLine(View view) {
        view.setBackgroundColor(getResources().getColor(R.color.bg_ffffff));
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_cash_treasure;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because mType only ever holds DEFAULT_TYPE after initData, this reload runs on every
        // resume.
        if (DEFAULT_TYPE.equals(mType))
            getPresenter().getMinePurseAsset();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
          mType = DEFAULT_TYPE;//我的钱包（默认）

        initViewByType();
        fundPositionChartView.setFundChartTagListener(this);
        // Initial chart request. Later tag taps on the chart re-request it through
        // getFundChartTagChange, and the result arrives in setLineChart.
        getPresenter().getSuperCashFundGraph("YEARLY_ROE", "DURING_WEEK");
    }

    /**
     * Loads product details only for the product-description type, which mType is never set to
     * here.
     */
    private void initProductDetail() {
        if (PRODUCT_DESCRIPTION_TYPE.equals(mType)) {
            getPresenter().getProductDetail();
        }
    }

    private void initViewByType() {
        drawTxt.setText(GHHelper.getString(R.string.move_str));
        invsetManagerViewGroup.setVisibility(View.VISIBLE);
        productHeadCard.setVisibility(View.VISIBLE);
        rlProductInfo.setVisibility(View.GONE);
    }


    @Override
    public void setTenThousanIncome(double income) {
        // The double is turned into text with Java's default formatting before parsing. Values
        // under 0.001 arrive in exponent form; for example 0.0001 becomes "1.0E-4".
        tenThousandIncomeTxt.setText(GHStringUtils.DecimalNumberParse(income + "", 4, 4));
    }

    @Override
    public void setSevenDayIncome(double sevenDayIncome) {
        sevenDayIncomeTxt.setText(GHStringUtils.DecimalNumberParse(sevenDayIncome + "", 2, 4));

    }

    @Override
    public void setHeadInfo(double currentMoney, double yesterdayIncome, double accumulateIncome) {
        totalMoneyText.setText(GHStringUtils.DecimalNumberParse(currentMoney + "", 2, 4));

        // Only positive gains get an explicit "+". A negative value already carries its minus sign
        // in the string, and zero gets no sign. For example, 1.5 shows with a leading "+", while
        // -1.5 goes in as "-1.5".
        if (yesterdayIncome > 0) {
            yesterdayIncomeTxt.setText("+" + GHStringUtils.DecimalNumberParse(yesterdayIncome + "", 2, 4));
        } else {
            yesterdayIncomeTxt.setText(GHStringUtils.DecimalNumberParse(yesterdayIncome + "", 2, 4));
        }

        if (accumulateIncome > 0) {
            accumulateTxt.setText("+" + GHStringUtils.DecimalNumberParse(accumulateIncome + "", 2, 4));
        } else {
            accumulateTxt.setText(GHStringUtils.DecimalNumberParse(accumulateIncome + "", 2, 4));

        }

    }

    @Override
    public void setButton(double money, boolean redeemAble) {
        // Stores the values that draw checks. The button colours change only in the not-redeemable
        // case.
        mRedeemable = redeemAble;
        this.money = money;
        if (!redeemAble) {
            drawTxt.setTextColor(getResources().getColor(R.color.btn_dedede));
            drawTxt.setBackgroundColor(getResources().getColor(R.color.GHFFFFFF));
        }


    }

    @Override
    public void setSaveAvaliable(boolean avaliable, String toast) {
        // When saving is unavailable, this listener replaces the one bound to save_txt in the view
        // injector, so goNext no longer runs. A tap only shows the toast, and only if the toast
        // text is non-empty. When saving becomes available again, the original look and goNext return.
        if (!avaliable) {
            // The original look is captured only on the first disable, so repeated disable calls
            // do not overwrite it with the grey style.
            if (saveTxtColors == null) {
                saveTxtColors = saveTxt.getTextColors();
                saveTxtBackground = saveTxt.getBackground();
            }
            saveTxt.setTextColor(getResources().getColor(R.color.GHFFFFFF));
            saveTxt.setBackgroundColor(getResources().getColor(R.color.btn_dedede));
            saveTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(toast))
                        GHToast.show(toast);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (saveTxtColors != null) {
            saveTxt.setTextColor(saveTxtColors);
            saveTxt.setBackground(saveTxtBackground);
            saveTxtColors = null;
            saveTxtBackground = null;
            // This listener calls goNext directly, without the debouncing of the injector's
            // listener.
            saveTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goNext(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }


    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    // Pull-to-refresh triggers no reload on this screen
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        SwipyRefreshLayoutDirection top = SwipyRefreshLayoutDirection.TOP;
    }

    /**
     * The presenter's fund code is passed under "fund_code", which CashTreasureListFragment reads
     * from its activity intent.
     */
    public void getRecord(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("fund_code", getPresenter().getFundCode());
        intent2Activity(CashTreasureListActivtiy.class, bundle);
    }

    public void draw(View view) {
        // A zero or negative balance, including the default before setButton, makes the tap a
        // silent no-op. The can't-withdraw toast appears only when there is money that is not
        // redeemable.
        if (money <= 0) return;
        if (mRedeemable) {
            getPresenter().goCashTreasureSave("redeem", mType);
        } else {
            GHToast.show(getString(R.string.cash_treasure_can_not_draw));
        }

    }

    @Override
    public void setInvestManager(CashTreasureDetailApiBean.Aip aip, OpenInfo openInfo) {
        // A "NORMAL" plan leads to the management flow and shows its next debit date. A "PAUSE"
        // plan also maps to "invest_manger", and anything else maps to "set_invest". The type is
        // stored whatever mType is, but the texts change only for the wallet type.
        if (aip != null && aip.status.equals("NORMAL")) {
            investManangerType = "invest_manger";
            if (DEFAULT_TYPE.equals(mType)) {
                investManagerTxt.setText(GHHelper.getString(R.string.manager_investment_setting));
                // next_time is parsed as an ISO 8601 date, then reformatted into the medium
                // display form.
                withHoldDateTxt.setText(getString(R.string.cash_treasure_next_debit_date, GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(aip.next_time))));
                withHoldDateTxt.setVisibility(View.VISIBLE);
                noInvestManagerTxt.setText("");
            }


        } else {
            investManangerType = "set_invest";
            if (aip != null && aip.status.equals("PAUSE")) {
                investManangerType = "invest_manger";

            }
            if (DEFAULT_TYPE.equals(mType)) {
                investManagerTxt.setText(GHHelper.getString(R.string.fixed_investment_manger));
                withHoldDateTxt.setVisibility(View.GONE);
                // The order of checks sets priority: an unopened account message wins over the
                // paused label, and both win over the default prompt.
                if (openInfo != null && !openInfo.is_open_account) {
                    noInvestManagerTxt.setText(getString(R.string.not_open_jjd_account));
                } else if (aip != null && aip.status.equals("PAUSE")) {
                    noInvestManagerTxt.setText("已暂停");
                    investManangerType = "invest_manger";
                } else {
                    noInvestManagerTxt.setText(getString(R.string.fixed_investment_manger_set));
                }
            }

        }
    }

    //货币基金名字
    @Override
    public void setFundName(String fundName, String fundCode) {
        tvCashCurrentFund.setText(fundName);
    }

    @Override
    public void initBean(CashTreasureFundApiBean cashTreasureApiBean) {
            this.bean = cashTreasureApiBean;
    }

    public void goFundList() {
        GHAppUtils.urlGoActivity("gh://pdt_list_fund",false,"超级现金宝-前往投资");
    }


    public void manageCashTreasureInvest(View view) {
        if (!TextUtils.isEmpty(investManangerType)) {
            getPresenter().goCashTreasureSave(investManangerType, mType);
        }
    }

    @Override
    public void setLineChart(LineData lineData, double max, double min, String chart_type) {
        // Only lineData and chart_type reach the chart view; max and min are not passed on.
        fundPositionChartView.setSevenDayAnnualChart(lineData, chart_type);
    }

    @Override
    public void getFundChartTagChange(String chartType, String lineType) {
        getPresenter().getSuperCashFundGraph(chartType,lineType);
    }

    public void goFundDetail() {
        // Does nothing until initBean has stored bean; its nested data are read without checks.
        if (bean == null) return;
        GHGoActivityUtils.go2SingleFundDetails(bean.data.product_info.current_code,"现金宝详情");
    }

    public void goWeb() {
        // Opens the operation-and-fee page URL from bean. Like goFundDetail, it reads the nested
        // fields without null checks.
        if (bean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString(WebForParameterActivity.URL, bean.data.product_info.operation_and_fee_url);
        intent2Activity(WebForParameterActivity.class, bundle);
    }
}
