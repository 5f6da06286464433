/*
 * Binds the wallet fragment's views and click handlers from a layout source for ButterKnife.
 * inject looks up each required view by resource id, stores most of them in the fragment's
 * package-private fields, and attaches debounced click listeners that forward to the fragment's
 * handler methods. reset clears the stored fields again.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.LineChart;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class MinePurseFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.MinePurseFragment>
implements ButterKnife.Injector<T>
{
  /**
   * Every lookup goes through findRequiredView, so a layout without one of these ids fails here
   * with an error quoting the description string, which names the field or method that needed it.
   */
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source)
  {
    target.tvSymbol = finder.castView(finder.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'"), R.id.tv_symbol, "field 'tvSymbol'");
    target.tvYesterdayGainsContent = finder.castView(finder.findRequiredView(source, R.id.tv_yesterday_gains_content, "field 'tvYesterdayGainsContent'"), R.id.tv_yesterday_gains_content, "field 'tvYesterdayGainsContent'");
    target.tvYesterdayGains = finder.castView(finder.findRequiredView(source, R.id.tv_yesterday_gains, "field 'tvYesterdayGains'"), R.id.tv_yesterday_gains, "field 'tvYesterdayGains'");
    // This view is stored as a plain View, so no cast is needed; the same lookup both fills the
    // field and receives the click listener.
    View view = finder.findRequiredView(source, R.id.ten_thousand_income, "field 'mTenThousandIncome' and method 'tenThousandIncome'");
    target.mTenThousandIncome = view;
    // The debouncing listener turns rapid repeated taps into a single tenThousandIncome call
    // instead of several.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.tenThousandIncome(clicked);
      }
    });
    target.tvAmountContent = finder.castView(finder.findRequiredView(source, R.id.tv_amount_content, "field 'tvAmountContent'"), R.id.tv_amount_content, "field 'tvAmountContent'");
    target.tvMillionIncomeContent = finder.castView(finder.findRequiredView(source, R.id.tv_million_income_content, "field 'tvMillionIncomeContent'"), R.id.tv_million_income_content, "field 'tvMillionIncomeContent'");
    target.tvAccumulatedGainsContent = finder.castView(finder.findRequiredView(source, R.id.tv_accumulated_gains_content, "field 'tvAccumulatedGainsContent'"), R.id.tv_accumulated_gains_content, "field 'tvAccumulatedGainsContent'");
    target.lcDayVariety = finder.castView(finder.findRequiredView(source, R.id.lc_day_variety, "field 'lcDayVariety'"), R.id.lc_day_variety, "field 'lcDayVariety'");
    // The view variable is reused: the found view is cast into the field and then the same object
    // gets the listener for redemption.
    view = finder.findRequiredView(source, R.id.tv_redemption, "field 'tvRedemption' and method 'redemption'");
    target.tvRedemption = finder.castView(view, R.id.tv_redemption, "field 'tvRedemption'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.redemption(clicked);
      }
    });
    target.swipeContainer = finder.castView(finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'"), R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.tv_subscription, "field 'tvSubscription' and method 'subscription'");
    target.tvSubscription = finder.castView(view, R.id.tv_subscription, "field 'tvSubscription'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.subscription(clicked);
      }
    });
    ((View)finder.findRequiredView(source, R.id.tv_transaction_record, "method 'goSxbRecord'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // The transaction-record view is never stored in a field, so only this listener holds it and
      // reset has nothing to clear for it.
      @Override
      public void doClick(View clicked)
      {
        target.goSxbRecord(clicked);
      }
    });
  }
  
  /**
   * Only the stored fields are set to null; the click listeners attached in inject stay on their
   * views.
   */
  @Override
  public void reset(T target)
  {
    target.tvSymbol = null;
    target.tvYesterdayGainsContent = null;
    target.tvYesterdayGains = null;
    target.mTenThousandIncome = null;
    target.tvAmountContent = null;
    target.tvMillionIncomeContent = null;
    target.tvAccumulatedGainsContent = null;
    target.lcDayVariety = null;
    target.tvRedemption = null;
    target.swipeContainer = null;
    target.tvSubscription = null;
  }
}
