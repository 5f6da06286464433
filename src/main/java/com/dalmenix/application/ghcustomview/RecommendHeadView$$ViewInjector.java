/*
 * Binds RecommendHeadView's login groups, earnings text views and earnings container by id, and
 * wires the two click handlers. The target calls inject from init and on attach, and reset on
 * detach. Each lookup is required, so a layout without one of these ids fails during binding.
 * reset clears the fields only; the click listeners stay on their views.
 */
package com.dalmenix.application.ghcustomview;

import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class RecommendHeadView$$ViewInjector<T extends RecommendHeadView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_yesterday_earnings, "field 'yesterdayEarningTxt'");
    // castView turns the found view into the field's declared type, so the id must name a view of
    // that type.
    target.yesterdayEarningTxt = finder.castView(view, R.id.tv_yesterday_earnings, "field 'yesterdayEarningTxt'");
    view = finder.findRequiredView(source, R.id.tv_yesterday_earnings_value, "field 'yesterdayEarningValueTxt'");
    target.yesterdayEarningValueTxt = finder.castView(view, R.id.tv_yesterday_earnings_value, "field 'yesterdayEarningValueTxt'");
    view = finder.findRequiredView(source, R.id.had_login, "field 'hadLogin'");
    target.hadLogin = finder.castView(view, R.id.had_login, "field 'hadLogin'");
    view = finder.findRequiredView(source, R.id.not_login, "field 'notLogin'");
    target.notLogin = finder.castView(view, R.id.not_login, "field 'notLogin'");
    view = finder.findRequiredView(source, R.id.cl_yesterday_earnings, "field 'yesterdayEarningsView'");
    // Stored as a plain View with no cast, because the field is declared as View.
    target.yesterdayEarningsView = view;
    view = finder.findRequiredView(source, R.id.tv_total_assets_content, "method 'go2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed through, although go2 does not use it.
          target.go2(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_login_regist, "method 'login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.login();
        }
      });
  }

  /**
   * Nulls only the injected fields; the private fields found with findViewById in
   * RecommendHeadView keep their views.
   */
  @Override public void reset(T target) {
    target.yesterdayEarningTxt = null;
    target.yesterdayEarningValueTxt = null;
    target.hadLogin = null;
    target.notLogin = null;
    target.yesterdayEarningsView = null;
  }
}
