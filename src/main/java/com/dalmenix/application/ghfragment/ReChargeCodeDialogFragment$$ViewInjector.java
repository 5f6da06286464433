/*
 * Binds the recharge-code dialog's views and buttons onto a ReChargeCodeDialogFragment. inject
 * finds seven required views and stores them in the fragment. Typed ones are cast, and the loading
 * and content containers are kept as plain View. It also attaches debouncing listeners for
 * confirm, resend and cancel. reset nulls all seven fields, which is why the fragment's countdown
 * checks tv_resend for null.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class ReChargeCodeDialogFragment$$ViewInjector<T extends ReChargeCodeDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scev_security_code, "field 'scev_security_code'");
    target.scev_security_code = finder.castView(view, R.id.scev_security_code, "field 'scev_security_code'");
    // tv_resend is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_resend, "field 'tv_resend' and method 'resend'");
    target.tv_resend = finder.castView(view, R.id.tv_resend, "field 'tv_resend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.resend(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recharge_money, "field 'tvRechargeMoney'");
    target.tvRechargeMoney = finder.castView(view, R.id.tv_recharge_money, "field 'tvRechargeMoney'");
    view = finder.findRequiredView(source, R.id.tv_bank_phone_number, "field 'tvBankPhoneNumber'");
    target.tvBankPhoneNumber = finder.castView(view, R.id.tv_bank_phone_number, "field 'tvBankPhoneNumber'");
    // The field types are plain View, so no cast is needed for loadingView and contentView.
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'loadingView'");
    target.loadingView = view;
    view = finder.findRequiredView(source, R.id.rl_content, "field 'contentView'");
    target.contentView = view;
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'loadingIv'");
    target.loadingIv = finder.castView(view, R.id.iv_loading, "field 'loadingIv'");
    // The confirm and cancel buttons are looked up only to attach listeners and are not stored.
    view = finder.findRequiredView(source, R.id.tv_comfirm, "method 'complete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.complete(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancle, "method 'cancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancle(p0);
      }
    });
  }

  /**
   * Once tv_resend is null, the running TimeCount's ticks skip their updates.
   */
  @Override public void reset(T target) {
    target.scev_security_code = null;
    target.tv_resend = null;
    target.tvRechargeMoney = null;
    target.tvBankPhoneNumber = null;
    target.loadingView = null;
    target.contentView = null;
    target.loadingIv = null;
  }
}
