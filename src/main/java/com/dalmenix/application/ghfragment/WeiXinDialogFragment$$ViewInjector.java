/*
 * Binds the three text views of WeiXinDialogFragment's layout into its fields and wires the cancel
 * view to cancle and the confirm view to confim. Every lookup is required, so a missing id makes
 * inject fail.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class WeiXinDialogFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.WeiXinDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'cancle'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    // The debouncing listener ignores a click that follows another too closely, so one tap leads
    // to a single call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.cancle(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confim'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.confim(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_wexin, "field 'tvWexin'");
    target.tvWexin = finder.castView(view, R.id.tv_wexin, "field 'tvWexin'");
  }

  /**
   * Nulls the three fields; the listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.tvCancle = null;
    target.tvConfirm = null;
    target.tvWexin = null;
  }
}
