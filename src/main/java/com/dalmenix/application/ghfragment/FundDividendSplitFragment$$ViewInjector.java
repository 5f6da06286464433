/*
 * Looks up the four views of the dividend and split screen and casts them into the fragment's
 * fields. It fails with the quoted description if any ID is missing, and reset sets those fields
 * back to null.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class FundDividendSplitFragment$$ViewInjector<T extends FundDividendSplitFragment> implements ButterKnife.Injector<T> {
  /**
   * target is not final here because there are no click listeners, so no anonymous class captures
   * it.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fund_details_dividend_line, "field 'fundDetailsDividendLine'");
    target.fundDetailsDividendLine = finder.castView(view, R.id.fund_details_dividend_line, "field 'fundDetailsDividendLine'");
    view = finder.findRequiredView(source, R.id.fund_details_dividend_listview, "field 'fundDetailsDividendListview'");
    target.fundDetailsDividendListview = finder.castView(view, R.id.fund_details_dividend_listview, "field 'fundDetailsDividendListview'");
    view = finder.findRequiredView(source, R.id.fund_details_dividend_tv_empty, "field 'fundDetailsDividendTvEmpty'");
    target.fundDetailsDividendTvEmpty = finder.castView(view, R.id.fund_details_dividend_tv_empty, "field 'fundDetailsDividendTvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_devided, "field 'llDevided'");
    target.llDevided = finder.castView(view, R.id.ll_devided, "field 'llDevided'");
  }

  /**
   * This must clear the same four fields that inject assigns, so the two lists have to change
   * together.
   */
  @Override public void reset(T target) {
    target.fundDetailsDividendLine = null;
    target.fundDetailsDividendListview = null;
    target.fundDetailsDividendTvEmpty = null;
    target.llDevided = null;
  }
}
