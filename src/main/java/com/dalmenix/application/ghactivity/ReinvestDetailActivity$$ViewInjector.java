/*
 * Binds the views of the reinvest detail screen to fields of a ReinvestDetailActivity and routes
 * three click targets to its handler methods. inject looks up each id in the source through the
 * finder, casts the view to the field's declared type and stores it on the target. A click on
 * tv_right goes to onViewClicked, on tv_next to onNext, and on tv_left to finish, each through a
 * debouncing listener. reset nulls the same fields so the target stops holding the views.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class ReinvestDetailActivity$$ViewInjector<T extends ReinvestDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws if an id is absent from the source, and the description string only
   * serves that error message, so the layout must contain every id listed here. target is final so
   * the anonymous listeners below can capture it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    // The listener goes on the view just cast to tv_right. DebouncingOnClickListener ignores a
    // click that arrives before its re-enable post has run, so a fast double tap calls
    // onViewClicked once instead of twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.onViewClicked(view);
        }
      });
    // The next fields are only looked up and cast; none of them gets a listener.
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = finder.castView(view, R.id.tv_rate, "field 'tvRate'");
    view = finder.findRequiredView(source, R.id.tv_expect, "field 'tvExpect'");
    target.tvExpect = finder.castView(view, R.id.tv_expect, "field 'tvExpect'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_recom_amount, "field 'tvRecomAmount'");
    target.tvRecomAmount = finder.castView(view, R.id.tv_recom_amount, "field 'tvRecomAmount'");
    view = finder.findRequiredView(source, R.id.tv_recom_rate, "field 'tvRecomRate'");
    target.tvRecomRate = finder.castView(view, R.id.tv_recom_rate, "field 'tvRecomRate'");
    view = finder.findRequiredView(source, R.id.tv_recom_expect, "field 'tvRecomExpect'");
    target.tvRecomExpect = finder.castView(view, R.id.tv_recom_expect, "field 'tvRecomExpect'");
    view = finder.findRequiredView(source, R.id.tv_recom_time, "field 'tvRecomTime'");
    target.tvRecomTime = finder.castView(view, R.id.tv_recom_time, "field 'tvRecomTime'");
    view = finder.findRequiredView(source, R.id.tv_recom_desc, "field 'tvRecomDesc'");
    target.tvRecomDesc = finder.castView(view, R.id.tv_recom_desc, "field 'tvRecomDesc'");
    // tv_next is both stored in tvNext and given a click listener, the same pattern as tv_right.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.onNext(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend'");
    target.llRecommend = finder.castView(view, R.id.ll_recommend, "field 'llRecommend'");
    view = finder.findRequiredView(source, R.id.tv_recom_period, "field 'tvRecomPeriod'");
    target.tvRecomPeriod = finder.castView(view, R.id.tv_recom_period, "field 'tvRecomPeriod'");
    view = finder.findRequiredView(source, R.id.tv_period, "field 'tvPeriod'");
    target.tvPeriod = finder.castView(view, R.id.tv_period, "field 'tvPeriod'");
    // tv_left is never stored in a field, only given a listener, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.finish(view);
        }
      });
  }

  /**
   * Clears the fields that inject set, in the same order; the click listeners stay attached to the
   * views themselves.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.tv_right = null;
    target.tvAmount = null;
    target.tvRate = null;
    target.tvExpect = null;
    target.tvTime = null;
    target.tvRecomAmount = null;
    target.tvRecomRate = null;
    target.tvRecomExpect = null;
    target.tvRecomTime = null;
    target.tvRecomDesc = null;
    target.tvNext = null;
    target.tvProductName = null;
    target.llRecommend = null;
    target.tvRecomPeriod = null;
    target.tvPeriod = null;
  }
}
