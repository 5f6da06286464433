/*
 * Binds the payment result screen into SxbSuccessActivity: its icon, status text, order row
 * container, confirm button, title, share panel, scroll view and payment panel. It also attaches
 * debounced click handlers for confirm, the share button and the left action bar view.
 * SxbSuccessActivity runs this through ButterKnife.inject in onCreate. reset nulls the eight bound
 * fields, while the listeners stay on the views.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SxbSuccessActivity$$ViewInjector<T extends SxbSuccessActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_successful, "field 'ivSuccessful'");
    target.ivSuccessful = finder.castView(view, R.id.iv_successful, "field 'ivSuccessful'");
    view = finder.findRequiredView(source, R.id.tv_your_are_pruse_successful, "field 'tvYourArePruseSuccessful'");
    target.tvYourArePruseSuccessful = finder.castView(view, R.id.tv_your_are_pruse_successful, "field 'tvYourArePruseSuccessful'");
    view = finder.findRequiredView(source, R.id.ll_contnet, "field 'llContnet'");
    target.llContnet = finder.castView(view, R.id.ll_contnet, "field 'llContnet'");
    // tv_confirm is both a field and a click target, so one lookup serves both. Its description
    // names both in the error thrown when the id is missing.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.confirm(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_save_assistant_successful, "field 'llSaveAssistantSuccessful'");
    target.llSaveAssistantSuccessful = finder.castView(view, R.id.ll_save_assistant_successful, "field 'llSaveAssistantSuccessful'");
    view = finder.findRequiredView(source, R.id.sv_sxb, "field 'svSxb'");
    target.svSxb = finder.castView(view, R.id.sv_sxb, "field 'svSxb'");
    view = finder.findRequiredView(source, R.id.rl_pay_sxb_success, "field 'rlPaySxbSuccess'");
    target.rlPaySxbSuccess = finder.castView(view, R.id.rl_pay_sxb_success, "field 'rlPaySxbSuccess'");
    // The share handler takes no View argument, so the clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.tv_save_assistant_share_and_receive_successful, "method 'setTvSaveAssistantShareAndReceiveSuccessful'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.setTvSaveAssistantShareAndReceiveSuccessful();
      }
    });
    // Both this handler and the confirm handler end in goMain, whose flag keeps the navigation
    // from running twice.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.finish(v);
      }
    });
  }

  @Override public void reset(T target) {
    target.ivSuccessful = null;
    target.tvYourArePruseSuccessful = null;
    target.llContnet = null;
    target.tvConfirm = null;
    target.tvTitle = null;
    target.llSaveAssistantSuccessful = null;
    target.svSxb = null;
    target.rlPaySxbSuccess = null;
  }
}
