/*
 * Binds the redeem details screen's title, heading, heading text and info container onto a
 * RedeemDetailsActivity, and routes tv_left clicks to finish(View). Each required view is looked
 * up in source and cast to its field's type. A missing id makes the finder fail with the quoted
 * field name. reset nulls the four fields and leaves the listener attached.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class RedeemDetailsActivity$$ViewInjector<T extends RedeemDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_integral_title, "field 'tvIntegralTitle'");
    target.tvIntegralTitle = finder.castView(view, R.id.tv_integral_title, "field 'tvIntegralTitle'");
    view = finder.findRequiredView(source, R.id.tv_integral_title_content, "field 'tvIntegralTitleContent'");
    target.tvIntegralTitleContent = finder.castView(view, R.id.tv_integral_title_content, "field 'tvIntegralTitleContent'");
    view = finder.findRequiredView(source, R.id.ll_integral_content, "field 'llIntegralContent'");
    target.llIntegralContent = finder.castView(view, R.id.ll_integral_content, "field 'llIntegralContent'");
    // tv_left has no field here; the listener passes the tapped view to the activity's
    // one-argument finish.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.finish(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvIntegralTitle = null;
    target.tvIntegralTitleContent = null;
    target.llIntegralContent = null;
  }
}
