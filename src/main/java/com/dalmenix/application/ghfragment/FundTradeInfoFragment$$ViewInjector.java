/*
 * Binds the views of FundTradeInfoFragment's fund-info layout to its package-private fields, which
 * setFundData fills in later. Every lookup goes through findRequiredView, so a layout missing any
 * of these ids fails during injection instead of leaving a null field. castView then converts each
 * view to the field's declared type, such as LinearLayout or CollapsibleTextView. reset nulls
 * every field bound here, so the fragment stops holding the views once reset is called.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghcustomview.CollapsibleTextView;
import com.bratalio.app.R;

public class FundTradeInfoFragment$$ViewInjector<T extends FundTradeInfoFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.trade_fund_info_tv_type, "field 'tradeFundInfoTvType'");
    target.tradeFundInfoTvType = finder.castView(view, R.id.trade_fund_info_tv_type, "field 'tradeFundInfoTvType'");
    view = finder.findRequiredView(source, R.id.trade_fund_info_tv_risk, "field 'tradeFundInfoTvRisk'");
    target.tradeFundInfoTvRisk = finder.castView(view, R.id.trade_fund_info_tv_risk, "field 'tradeFundInfoTvRisk'");
    // The confirm-nav and shares views use ids with a trade_record_details prefix, unlike the
    // trade_fund_info ids around them, so the layout must define both id families.
    view = finder.findRequiredView(source, R.id.trade_record_details_tv_confirm_nav, "field 'tradeRecordDetailsTvConfirmNav'");
    target.tradeRecordDetailsTvConfirmNav = finder.castView(view, R.id.trade_record_details_tv_confirm_nav, "field 'tradeRecordDetailsTvConfirmNav'");
    view = finder.findRequiredView(source, R.id.trade_fund_info_tv_company, "field 'tradeFundInfoTvCompany'");
    target.tradeFundInfoTvCompany = finder.castView(view, R.id.trade_fund_info_tv_company, "field 'tradeFundInfoTvCompany'");
    view = finder.findRequiredView(source, R.id.trade_fund_info_tv_scale, "field 'tradeFundInfoTvScale'");
    target.tradeFundInfoTvScale = finder.castView(view, R.id.trade_fund_info_tv_scale, "field 'tradeFundInfoTvScale'");
    view = finder.findRequiredView(source, R.id.trade_record_details_ll_shares, "field 'tradeRecordDetailsLlShares'");
    target.tradeRecordDetailsLlShares = finder.castView(view, R.id.trade_record_details_ll_shares, "field 'tradeRecordDetailsLlShares'");
    view = finder.findRequiredView(source, R.id.trade_fund_info_tv_create_date, "field 'tradeFundInfoTvCreateDate'");
    target.tradeFundInfoTvCreateDate = finder.castView(view, R.id.trade_fund_info_tv_create_date, "field 'tradeFundInfoTvCreateDate'");
    view = finder.findRequiredView(source, R.id.trade_fund_info_tv_invest_object, "field 'tradeFundInfoTvInvestObject'");
    target.tradeFundInfoTvInvestObject = finder.castView(view, R.id.trade_fund_info_tv_invest_object, "field 'tradeFundInfoTvInvestObject'");
  }

  /**
   * Clears exactly the fields that inject assigned; any field added to inject needs a matching
   * null here.
   */
  @Override public void reset(T target) {
    target.tradeFundInfoTvType = null;
    target.tradeFundInfoTvRisk = null;
    target.tradeRecordDetailsTvConfirmNav = null;
    target.tradeFundInfoTvCompany = null;
    target.tradeFundInfoTvScale = null;
    target.tradeRecordDetailsLlShares = null;
    target.tradeFundInfoTvCreateDate = null;
    target.tradeFundInfoTvInvestObject = null;
  }
}
