/*
 * Binds the title and FAQ row onto a HelpAndFeedbackActivity and connects five views to its tap
 * handlers. Only tv_title and rlFaq are stored. tv_left, rl_online_custom, rl_custom_phone and
 * rl_wechat_number are looked up just to attach listeners, which is why reset clears only two
 * fields.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class HelpAndFeedbackActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.HelpAndFeedbackActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rl_faq, "field 'rlFaq' and method 'faq'");
    target.rlFaq = finder.castView(view, R.id.rl_faq, "field 'rlFaq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.faq(p0);
      }
    });
    // tv_left calls the one-argument finish(View), not Activity.finish(), so that tap closes the
    // screen through activityFinish.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.finish(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_online_custom, "method 'onlineCustom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onlineCustom(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_custom_phone, "method 'callToCustomerService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.callToCustomerService(p0);
      }
    });
    // As with the other rows, a debouncing listener collapses rapid repeat taps into one
    // guhuaWeiXin call.
    view = finder.findRequiredView(source, R.id.rl_wechat_number, "method 'guhuaWeiXin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.guhuaWeiXin(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.tv_title = null;
    target.rlFaq = null;
  }
}
