/*
 * Binds the fund password dialog's views for ButterKnife. inject finds the number password view,
 * the confirm and cancel texts, and the loading icon and text, storing each on the target.
 * Debounced clicks on confirm and cancel go to onConfirm and onCancle. reset nulls all five fields
 * but leaves the click listeners on the views.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundPasswordDialogFragment$$ViewInjector<T extends FundPasswordDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_number_password, "field 'mNumberPasswordView'");
    target.mNumberPasswordView = finder.castView(view, R.id.view_number_password, "field 'mNumberPasswordView'");
    view = finder.findRequiredView(source, R.id.tv_comfirm, "field 'confirmTxt' and method 'onConfirm'");
    target.confirmTxt = finder.castView(view, R.id.tv_comfirm, "field 'confirmTxt'");
    // The same looked-up view is both the confirmTxt field and the click source, which is why its
    // description names both the field and the method.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onConfirm(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'cancelTxt' and method 'onCancle'");
    target.cancelTxt = finder.castView(view, R.id.tv_cancle, "field 'cancelTxt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onCancle(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'iv_loding'");
    target.iv_loding = finder.castView(view, R.id.iv_loading, "field 'iv_loding'");
    view = finder.findRequiredView(source, R.id.tv_loding_content, "field 'tv_loding_content'");
    target.tv_loding_content = finder.castView(view, R.id.tv_loding_content, "field 'tv_loding_content'");
  }

  @Override public void reset(T target) {
    target.mNumberPasswordView = null;
    target.confirmTxt = null;
    target.cancelTxt = null;
    target.iv_loding = null;
    target.tv_loding_content = null;
  }
}
