/*
 * Binds the integral dialog's content text and its two buttons into IntegralDialogFragment with
 * ButterKnife. inject casts each view it finds to its field type. The cancel button passes the
 * clicked view to target.cancle, while the confirm button calls target.comfirm with no argument;
 * both go through debouncing listeners. reset nulls the three fields.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class IntegralDialogFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.IntegralDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The tv_signed view is bound to tvRedeemContent, whose text and visibility initData sets.
    target.tvRedeemContent = finder.castView(finder.findRequiredView(source, R.id.tv_signed, "field 'tvRedeemContent'"), R.id.tv_signed, "field 'tvRedeemContent'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'cancle'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.cancle(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'comfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.comfirm();
      }
    });
  }

  @Override public void reset(T target) {
    target.tvRedeemContent = null;
    target.tvCancle = null;
    target.tvConfirm = null;
  }
}
