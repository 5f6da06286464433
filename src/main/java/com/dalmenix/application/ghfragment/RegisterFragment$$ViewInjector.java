/*
 * Connects the registration layout to RegisterFragment. Six fields receive their views, and five
 * views get debounced click handlers. The code button and the register button are both stored and
 * clickable. The login link and the two agreement links are only clickable, which is why reset
 * clears just the six fields.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * Binds the register form and routes clicks to the fragment's handler methods; every id is required.
 */
public class RegisterFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.RegisterFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the declared field type, so a layout whose et_phone is not an EditText
    // fails right here, with the field named in the message.
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    target.etVerificationCode = finder.castView(finder.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode'"), R.id.et_verification_code, "field 'etVerificationCode'");
    target.etPassword = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'");
    target.cbAgreement = finder.castView(finder.findRequiredView(source, R.id.cb_agreement, "field 'cbAgreement'"), R.id.cb_agreement, "field 'cbAgreement'");
    // view is a reused local: each lookup is stored and given its listener before the next
    // findRequiredView overwrites it.
    view = finder.findRequiredView(source, R.id.tv_get_verification, "field 'tvGetVerification' and method 'getVerification'");
    target.tvGetVerification = finder.castView(view, R.id.tv_get_verification, "field 'tvGetVerification'");
    // Debouncing guards against a quick double tap requesting two verification codes, or
    // submitting the registration twice from the listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.getVerification(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'register'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.register(clicked);
      }
    });
    // No field is kept for the login link because only its click matters; reset therefore has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_to_login, "method 'toLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.toLogin(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "method 'agreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.agreement(clicked);
      }
    });
    // The privacy link calls agreement1 and the user agreement link calls agreement; the method
    // names do not follow the ids, so keep this mapping when renaming.
    view = finder.findRequiredView(source, R.id.tv_privacy_agreement, "method 'agreement1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.agreement1(clicked);
      }
    });
  }

  /**
   * Listeners set in inject stay on the views; only the field references are dropped.
   */
  @Override public void reset(T target) {
    target.etPhone = null;
    target.etVerificationCode = null;
    target.etPassword = null;
    target.cbAgreement = null;
    target.tvGetVerification = null;
    target.tvRegister = null;
  }
}
