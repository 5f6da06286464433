/*
 * Finds each view of a MainProductItem row in the given source, stores it in the matching field,
 * and hooks the buy button to goBuy through a debounced listener. inject has to run before
 * bindData reads these fields, and reset later clears all ten. Every lookup is required, so the
 * row layout must contain each id, and castView fails if a view's type does not match its field.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class MainProductItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.MainProductItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_year_return_content, "field 'tv_year_return_content'");
    target.tv_year_return_content = finder.castView(view, R.id.tv_year_return_content, "field 'tv_year_return_content'");
    view = finder.findRequiredView(source, R.id.tv_buy_month_limit, "field 'tv_buy_month_limit'");
    target.tv_buy_month_limit = finder.castView(view, R.id.tv_buy_month_limit, "field 'tv_buy_month_limit'");
    view = finder.findRequiredView(source, R.id.tv_buy_month_limit_company, "field 'tv_buy_month_limit_company'");
    target.tv_buy_month_limit_company = finder.castView(view, R.id.tv_buy_month_limit_company, "field 'tv_buy_month_limit_company'");
    // tv_buy is looked up once, stored in its field and reused for the listener, so a quick repeat
    // tap reaches goBuy only once.
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'goBuy'");
    target.tv_buy = finder.castView(view, R.id.tv_buy, "field 'tv_buy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goBuy(p0);
        }
      });
    // Unlike the mine card, this row has no handler on the whole item; only the buy button reacts
    // to taps.
    view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
    target.tvItemTitle = finder.castView(view, R.id.tv_item_title, "field 'tvItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_content, "field 'tvItemContent'");
    target.tvItemContent = finder.castView(view, R.id.tv_item_content, "field 'tvItemContent'");
    // rlItemTitle is cast to RelativeLayout, and setItemRecommend and setItemDefault toggle its
    // visibility.
    view = finder.findRequiredView(source, R.id.rl_item_title, "field 'rlItemTitle'");
    target.rlItemTitle = finder.castView(view, R.id.rl_item_title, "field 'rlItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_year_return, "field 'tvYearReturn'");
    target.tvYearReturn = finder.castView(view, R.id.tv_year_return, "field 'tvYearReturn'");
    view = finder.findRequiredView(source, R.id.tv_year_return_content_unit, "field 'tv_year_return_content_unit'");
    target.tv_year_return_content_unit = finder.castView(view, R.id.tv_year_return_content_unit, "field 'tv_year_return_content_unit'");
    view = finder.findRequiredView(source, R.id.tv_coupon_used, "field 'tvCouponUsed'");
    target.tvCouponUsed = finder.castView(view, R.id.tv_coupon_used, "field 'tvCouponUsed'");
  }

  /**
   * Only the field references are cleared; the listener on tv_buy stays on the view.
   */
  @Override public void reset(T target) {
    target.tv_year_return_content = null;
    target.tv_buy_month_limit = null;
    target.tv_buy_month_limit_company = null;
    target.tv_buy = null;
    target.tvItemTitle = null;
    target.tvItemContent = null;
    target.rlItemTitle = null;
    target.tvYearReturn = null;
    target.tv_year_return_content_unit = null;
    target.tvCouponUsed = null;
  }
}
