/*
 * Binds the security-code dialog's views from an inflated layout into the fragment's
 * package-visible fields, and attaches debounced click handlers that call its resend, complete and
 * cancle methods. inject looks up each id through the ButterKnife Finder, which requires the view
 * to be present, and casts it to the field's type. reset nulls the same ten fields so the fragment
 * lets go of its views. The fragment's fields stay null until inject has run.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;
import com.jungly.gridpasswordview.GridPasswordView;

public class SecurityCodeDialogFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.SecurityCodeDialogFragment>
    implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder,
      final T target, Object source) {
    // One local is reused for every lookup, so each click listener must be attached before the
    // next findRequiredView call overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.scev_security_code, "field 'scev_security_code'");
    target.scev_security_code = finder.castView(view, R.id.scev_security_code, "field 'scev_security_code'");
    view = finder.findRequiredView(source, R.id.rl_security, "field 'rl_security'");
    target.rl_security = finder.castView(view, R.id.rl_security, "field 'rl_security'");
    view = finder.findRequiredView(source, R.id.rl_loding, "field 'rl_loding'");
    target.rl_loding = finder.castView(view, R.id.rl_loding, "field 'rl_loding'");
    view = finder.findRequiredView(source, R.id.rl_security_content, "field 'rl_security_content'");
    target.rl_security_content = finder.castView(view, R.id.rl_security_content, "field 'rl_security_content'");
    // The layout id is iv_loading but the field is iv_loding; the description string names the
    // field, so lookup errors point at the field.
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'iv_loding'");
    target.iv_loding = finder.castView(view, R.id.iv_loading, "field 'iv_loding'");
    view = finder.findRequiredView(source, R.id.rl_loading_content, "field 'rl_loading_content'");
    target.rl_loading_content = finder.castView(view, R.id.rl_loading_content, "field 'rl_loading_content'");
    view = finder.findRequiredView(source, R.id.rl_security_content_white, "field 'rl_security_content_white'");
    target.rl_security_content_white = finder.castView(view, R.id.rl_security_content_white, "field 'rl_security_content_white'");
    // This one view is both stored as a field and given a click handler, so its description names
    // both for error messages.
    view = finder.findRequiredView(source, R.id.tv_resend, "field 'tv_resend' and method 'resend'");
    target.tv_resend = finder.castView(view, R.id.tv_resend, "field 'tv_resend'");
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the fragment, so
    // resend is not fired twice for one burst of taps.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.resend(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_success, "field 'ivSuccess'");
    target.ivSuccess = finder.castView(view, R.id.iv_success, "field 'ivSuccess'");
    view = finder.findRequiredView(source, R.id.tv_loding_content, "field 'tvLodingContent'");
    target.tvLodingContent = finder.castView(view, R.id.tv_loding_content, "field 'tvLodingContent'");
    // tv_comfirm is bound only for its click, with no field stored, so reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_comfirm, "method 'complete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.complete(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cancle, "method 'cancle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cancle(p0);
        }
      });
  }

  /**
   * Only fields are cleared and listeners stay on the views. Once this runs, the null checks in
   * the fragment's animation listeners and timer tick see null and return early.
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
    target.ivSuccess = null;
    target.tvLodingContent = null;
  }
}
