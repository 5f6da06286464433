/*
 * Binds the views of CashTreasureProfitDetailFragment by resource id into its package-level
 * fields, and sends clicks on the five period labels to the fragment's filter method. The labels
 * are the all, week, one-month, three-month and one-year ones. inject has to run against a source
 * whose layout is already inflated, and reset clears the same eight fields so the fragment holds
 * no stale views.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * ButterKnife finds this class by its name and calls it on the fragment's behalf, so the fragment
 * itself holds no lookup code.
 */
public class CashTreasureProfitDetailFragment$$ViewInjector<T extends CashTreasureProfitDetailFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // filterView is stored as a plain View with no cast, because the fragment only needs
    // visibility and click handling from it.
    view = finder.findRequiredView(source, R.id.filter_rl, "field 'filterView'");
    target.filterView = view;
    // findRequiredView fails with the quoted description if the id is not in the layout, so
    // renaming a field or id means editing these strings too.
    view = finder.findRequiredView(source, R.id.all_txt, "field 'allTxt' and method 'filter'");
    target.allTxt = finder.castView(view, R.id.all_txt, "field 'allTxt'");
    ((android.view.View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.filter(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week_profit, "field 'tvWeekProfit' and method 'filter'");
    target.tvWeekProfit = finder.castView(view, R.id.tv_week_profit, "field 'tvWeekProfit'");
    ((android.view.View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.filter(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one_month_profit, "field 'tvOneMonthProfit' and method 'filter'");
    target.tvOneMonthProfit = finder.castView(view, R.id.tv_one_month_profit, "field 'tvOneMonthProfit'");
    ((android.view.View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.filter(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_three_month_profit, "field 'tvThreeMonthProfit' and method 'filter'");
    target.tvThreeMonthProfit = finder.castView(view, R.id.tv_three_month_profit, "field 'tvThreeMonthProfit'");
    ((android.view.View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.filter(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one_year_profit, "field 'tvOneYearProfit' and method 'filter'");
    target.tvOneYearProfit = finder.castView(view, R.id.tv_one_year_profit, "field 'tvOneYearProfit'");
    ((android.view.View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.filter(clicked);
      }
    });
    // The empty view and refresh container get no listeners; the fragment only toggles them in
    // showEmptyView.
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipyRefreshLayout'");
    target.swipyRefreshLayout = finder.castView(view, R.id.swipe_container, "field 'swipyRefreshLayout'");
  }

  /**
   * Call this when the view is destroyed; after it runs, any use of these fields throws
   * NullPointerException until inject runs again.
   */
  @Override public void reset(T target) {
    target.filterView = null;
    target.allTxt = null;
    target.tvWeekProfit = null;
    target.tvOneMonthProfit = null;
    target.tvThreeMonthProfit = null;
    target.tvOneYearProfit = null;
    target.rlEmpty = null;
    target.swipyRefreshLayout = null;
  }
}
