/*
 * Binds the password dialog's amount, fee, password input, confirm, error prompt, loading and
 * content views to HengfengDialogfragment's fields. Clicks on the confirm and cancel texts go to
 * its comfirm and cancle methods through debouncing listeners. The cancel text is looked up only
 * for its listener and has no field, so reset clears the eight fields and nothing for it.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmenix.application.ghcustomview.GHPasswordInputView;
import com.bratalio.app.R;

public class HengfengDialogfragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.HengfengDialogfragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.arrival_amount_txt, "field 'arrivalAmountTxt'");
    target.arrivalAmountTxt = finder.castView(view, R.id.arrival_amount_txt, "field 'arrivalAmountTxt'");
    view = finder.findRequiredView(source, R.id.fee_txt, "field 'feeTxt'");
    target.feeTxt = finder.castView(view, R.id.fee_txt, "field 'feeTxt'");
    view = finder.findRequiredView(source, R.id.number_password_edt, "field 'inputView'");
    target.inputView = finder.castView(view, R.id.number_password_edt, "field 'inputView'");
    view = finder.findRequiredView(source, R.id.tv_comfirm, "field 'confirmTxt' and method 'comfirm'");
    // This listener is replaced with findTraPassword by the fragment's error method when the
    // find-password code arrives.
    target.confirmTxt = finder.castView(view, R.id.tv_comfirm, "field 'confirmTxt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.comfirm(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.error_prompt_txt, "field 'errorPromptTxt'");
    target.errorPromptTxt = finder.castView(view, R.id.error_prompt_txt, "field 'errorPromptTxt'");
    // The loading and content containers are held as plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'loadingView'");
    target.loadingView = view;
    view = finder.findRequiredView(source, R.id.rl_content, "field 'contentView'");
    target.contentView = view;
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'loadingIv'");
    target.loadingIv = finder.castView(view, R.id.iv_loading, "field 'loadingIv'");
    // The description names only the method, because tv_cancle is bound to no field here.
    view = finder.findRequiredView(source, R.id.tv_cancle, "method 'cancle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancle(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.arrivalAmountTxt = null;
    target.feeTxt = null;
    target.inputView = null;
    target.confirmTxt = null;
    target.errorPromptTxt = null;
    target.loadingView = null;
    target.contentView = null;
    target.loadingIv = null;
  }
}
