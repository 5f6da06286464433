/*
 * Connects the reinvest confirmation layout to ConfirmReinvestFragment. inject fills five TextView
 * fields and attaches click handlers to the cancel and confirm buttons and to two container views,
 * and reset nulls the five fields. The fragment calls inject from onCreateView and reset from
 * onDestroyView.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class ConfirmReinvestFragment$$ViewInjector<T extends ConfirmReinvestFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails if its id is missing from the inflated layout, putting the
    // description string in the failure message.
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'cancle'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    // Debounced so a rapid second tap on cancel does not call cancle again straight away.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.cancle(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confim'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.confim(p0);
      }
    });
    // The rate, period and amount views are display-only: they are bound to fields with no
    // listener.
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tv_rate'");
    target.tv_rate = finder.castView(view, R.id.tv_rate, "field 'tv_rate'");
    view = finder.findRequiredView(source, R.id.tv_period, "field 'tv_period'");
    target.tv_period = finder.castView(view, R.id.tv_period, "field 'tv_period'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
    target.tv_amount = finder.castView(view, R.id.tv_amount, "field 'tv_amount'");
    // The background and frame get handlers but no fields, and the fragment dismisses on them only
    // when it is cancelable.
    view = finder.findRequiredView(source, R.id.rl_confirm_cancel, "method 'bgConfirmCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.bgConfirmCancel(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_confirm_cancel, "method 'dialogConfirmCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.dialogConfirmCancel(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.tvCancle = null;
    target.tvConfirm = null;
    target.tv_rate = null;
    target.tv_period = null;
    target.tv_amount = null;
  }
}
