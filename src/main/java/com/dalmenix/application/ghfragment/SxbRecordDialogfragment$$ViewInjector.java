/*
 * Binds the dialog's layout views into the fragment's package-private fields and wires three click
 * handlers. Each view is looked up by id in the source with ButterKnife's Finder and cast to the
 * field's type. The inject method must run after the layout exists. The reset method clears the
 * same eleven fields that inject fills.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SxbRecordDialogfragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.SxbRecordDialogfragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted text names the
    // field in that error, so a layout missing any of these ids fails at bind time rather than
    // later.
    view = finder.findRequiredView(source, R.id.scev_security_code, "field 'scev_security_code'");
    target.scev_security_code = finder.castView(view, R.id.scev_security_code, "field 'scev_security_code'");
    view = finder.findRequiredView(source, R.id.rl_security, "field 'rl_security'");
    target.rl_security = finder.castView(view, R.id.rl_security, "field 'rl_security'");
    view = finder.findRequiredView(source, R.id.rl_loding, "field 'rl_loding'");
    target.rl_loding = finder.castView(view, R.id.rl_loding, "field 'rl_loding'");
    view = finder.findRequiredView(source, R.id.rl_security_content, "field 'rl_security_content'");
    target.rl_security_content = finder.castView(view, R.id.rl_security_content, "field 'rl_security_content'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'iv_loding'");
    target.iv_loding = finder.castView(view, R.id.iv_loading, "field 'iv_loding'");
    view = finder.findRequiredView(source, R.id.rl_loading_content, "field 'rl_loading_content'");
    target.rl_loading_content = finder.castView(view, R.id.rl_loading_content, "field 'rl_loading_content'");
    view = finder.findRequiredView(source, R.id.rl_security_content_white, "field 'rl_security_content_white'");
    target.rl_security_content_white = finder.castView(view, R.id.rl_security_content_white, "field 'rl_security_content_white'");
    // tv_resend is both a stored field and a click target, so one lookup serves both, and the
    // error text names both uses.
    view = finder.findRequiredView(source, R.id.tv_resend, "field 'tv_resend' and method 'resend'");
    target.tv_resend = finder.castView(view, R.id.tv_resend, "field 'tv_resend'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so a fast double tap calls resend only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.resend(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_security_code, "field 'tvSecurityCode'");
    target.tvSecurityCode = finder.castView(view, R.id.tv_security_code, "field 'tvSecurityCode'");
    view = finder.findRequiredView(source, R.id.iv_success, "field 'ivSuccess'");
    target.ivSuccess = finder.castView(view, R.id.iv_success, "field 'ivSuccess'");
    view = finder.findRequiredView(source, R.id.tv_loding_content, "field 'tvLodingContent'");
    target.tvLodingContent = finder.castView(view, R.id.tv_loding_content, "field 'tvLodingContent'");
    // tv_comfirm and tv_cancle are click targets only, with no field stored, so reset has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.tv_comfirm, "method 'complete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.complete(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cancle, "method 'cancle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.cancle(clicked);
        }
      });
  }

  /**
   * Once these references are nulled, the dialog's animation callbacks test iv_loding for null to
   * detect that the views are gone.
   */
  @Override public void reset(T target) {
    target.scev_security_code = null;
    target.rl_security = null;
    target.rl_loding = null;
    target.rl_security_content = null;
    target.iv_loding = null;
    target.rl_loading_content = null;
    target.rl_security_content_white = null;
    target.tv_resend = null;
    target.tvSecurityCode = null;
    target.ivSuccess = null;
    target.tvLodingContent = null;
  }
}
