/*
 * Binds the views of CashTreasureFragment's layout to its package-private fields and attaches its
 * tap handlers. inject looks each id up in source, casts it where the field has a narrower type,
 * and for clickable views sets a debouncing listener that calls the matching fragment method.
 * reset nulls only the stored fields; views bound just for clicks keep no reference, so there is
 * nothing to clear for them. Every lookup uses findRequiredView, so each of these ids must exist
 * in the inflated layout.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmenix.application.ghcustomview.CashTreasureChartView;
import com.bratalio.app.R;

public class CashTreasureFragment$$ViewInjector<T extends CashTreasureFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only labels the ButterKnife error raised when the id is missing
        // or the cast fails.
        view = finder.findRequiredView(source, R.id.ll_cash_stategy, "field 'llCashStategy' and method 'setLlCashStategy'");
        target.llCashStategy = finder.castView(view, R.id.ll_cash_stategy, "field 'llCashStategy'");
        // DebouncingOnClickListener filters rapid repeat taps, so a double tap runs
        // setLlCashStategy once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setLlCashStategy();
            }
        });
        // These two underline views are stored as plain View, so no cast is needed; the fragment
        // recolours them when switching between the introduction and trade-rules tabs.
        target.productIntrodutionLine = finder.findRequiredView(source, R.id.v_product_introduction, "field 'productIntrodutionLine'");
        target.tradeRudeLine = finder.findRequiredView(source, R.id.v_trade_rules, "field 'tradeRudeLine'");
        target.rudesTxt = finder.castView(finder.findRequiredView(source, R.id.rudes_txt, "field 'rudesTxt'"), R.id.rudes_txt, "field 'rudesTxt'");
        target.tenThousandIncomeTxt = finder.castView(finder.findRequiredView(source, R.id.tv_custom_product_date_content, "field 'tenThousandIncomeTxt'"), R.id.tv_custom_product_date_content, "field 'tenThousandIncomeTxt'");
        target.sevenDayIncomeTxt = finder.castView(finder.findRequiredView(source, R.id.tv_year_return_content, "field 'sevenDayIncomeTxt'"), R.id.tv_year_return_content, "field 'sevenDayIncomeTxt'");
        target.totalMoneyText = finder.castView(finder.findRequiredView(source, R.id.tv_hoard_assistant_detail_total_money, "field 'totalMoneyText'"), R.id.tv_hoard_assistant_detail_total_money, "field 'totalMoneyText'");
        target.yesterdayIncomeTxt = finder.castView(finder.findRequiredView(source, R.id.tv_hoard_assistant_detail_yesterday_gains, "field 'yesterdayIncomeTxt'"), R.id.tv_hoard_assistant_detail_yesterday_gains, "field 'yesterdayIncomeTxt'");
        target.accumulateTxt = finder.castView(finder.findRequiredView(source, R.id.tv_hoard_assistant_detail_accumulate_gains, "field 'accumulateTxt'"), R.id.tv_hoard_assistant_detail_accumulate_gains, "field 'accumulateTxt'");
        target.productHeadCard = finder.findRequiredView(source, R.id.product_head_card, "field 'productHeadCard'");
        target.rlProductInfo = finder.findRequiredView(source, R.id.rl_product_info, "field 'rlProductInfo'");
        view = finder.findRequiredView(source, R.id.draw_txt, "field 'drawTxt' and method 'draw'");
        target.drawTxt = finder.castView(view, R.id.draw_txt, "field 'drawTxt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.draw(v);
            }
        });
        // This listener is swapped out later by CashTreasureFragment.setSaveAvaliable, which
        // replaces it with a toast-only handler while saving is unavailable.
        view = finder.findRequiredView(source, R.id.save_txt, "field 'saveTxt' and method 'goNext'");
        target.saveTxt = finder.castView(view, R.id.save_txt, "field 'saveTxt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goNext(v);
            }
        });
        // The field is typed View, so the found view is assigned directly without castView.
        view = finder.findRequiredView(source, R.id.ll_invest_manger, "field 'invsetManagerViewGroup' and method 'manageCashTreasureInvest'");
        target.invsetManagerViewGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.manageCashTreasureInvest(v);
            }
        });
        target.withHoldDateTxt = finder.castView(finder.findRequiredView(source, R.id.withhold_date_txt, "field 'withHoldDateTxt'"), R.id.withhold_date_txt, "field 'withHoldDateTxt'");
        target.investManagerTxt = finder.castView(finder.findRequiredView(source, R.id.invest_manager_txt, "field 'investManagerTxt'"), R.id.invest_manager_txt, "field 'investManagerTxt'");
        target.noInvestManagerTxt = finder.castView(finder.findRequiredView(source, R.id.no_invset_manager_txt, "field 'noInvestManagerTxt'"), R.id.no_invset_manager_txt, "field 'noInvestManagerTxt'");
        target.tvCashCurrentFund = finder.castView(finder.findRequiredView(source, R.id.tv_cash_current_fund, "field 'tvCashCurrentFund'"), R.id.tv_cash_current_fund, "field 'tvCashCurrentFund'");
        // castView fails with the given description if the view at this id is not a
        // CashTreasureChartView.
        target.fundPositionChartView = finder.castView(finder.findRequiredView(source, R.id.rl_fund_position_chart, "field 'fundPositionChartView'"), R.id.rl_fund_position_chart, "field 'fundPositionChartView'");
        // From here on, views are bound for clicks only; they get no field, and reset does not
        // mention them.
        view = finder.findRequiredView(source, R.id.product_introduction_rb, "method 'productIntroduction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.productIntroduction(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.trade_rules_rd, "method 'tradeRudes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tradeRudes(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.record, "method 'getRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getRecord(p0);
            }
        });
        // goFundList, goFundDetail and goWeb take no argument, so the clicked view p0 is dropped.
        view = finder.findRequiredView(source, R.id.ll_purchase_fee, "method 'goFundList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goFundList();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_cash_fund_name, "method 'goFundDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goFundDetail();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_cash_fee, "method 'goWeb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goWeb();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Each stored field is nulled so the fragment holds no views once they are gone. The
        // listeners stay attached to those views.
        target.llCashStategy = null;
        target.productIntrodutionLine = null;
        target.tradeRudeLine = null;
        target.rudesTxt = null;
        target.tenThousandIncomeTxt = null;
        target.sevenDayIncomeTxt = null;
        target.totalMoneyText = null;
        target.yesterdayIncomeTxt = null;
        target.accumulateTxt = null;
        target.productHeadCard = null;
        target.rlProductInfo = null;
        target.drawTxt = null;
        target.saveTxt = null;
        target.invsetManagerViewGroup = null;
        target.withHoldDateTxt = null;
        target.investManagerTxt = null;
        target.noInvestManagerTxt = null;
        target.tvCashCurrentFund = null;
        target.fundPositionChartView = null;
    }
}
