/*
 * Connects the password-recovery screen's layout to its activity's fields and click handlers.
 * inject looks up each required view by id, casts it to the field's type and stores it on the
 * target. Both show-password checkboxes route state changes to showPasswordChanged and then report
 * the click to the analytics helper. Three clickable views get debouncing listeners that call
 * getVerification, goNext and left. reset clears the stored fields. inject must run before the
 * activity touches any field, because the activity reads them without null checks in initData and
 * changeView.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class FindPasswordActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.FindPasswordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the quoted description when the id is absent
    // from the inflated layout, so a layout edit that drops a view breaks here rather than later.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.vLineVerifyPhoneRight = finder.findRequiredView(source, R.id.v_line_verify_phone_right, "field 'vLineVerifyPhoneRight'");
    target.tvVerifyIdentity = finder.castView(finder.findRequiredView(source, R.id.tv_verify_identity, "field 'tvVerifyIdentity'"), R.id.tv_verify_identity, "field 'tvVerifyIdentity'");
    target.vLineVerifyIdentityRight = finder.findRequiredView(source, R.id.v_line_verify_identity_right, "field 'vLineVerifyIdentityRight'");
    target.vLineVerifyIdentityLeft = finder.findRequiredView(source, R.id.v_line_verify_identity_left, "field 'vLineVerifyIdentityLeft'");
    target.tvVerifyIdentityContent = finder.castView(finder.findRequiredView(source, R.id.tv_verify_identity_content, "field 'tvVerifyIdentityContent'"), R.id.tv_verify_identity_content, "field 'tvVerifyIdentityContent'");
    target.tvModifyPassword = finder.castView(finder.findRequiredView(source, R.id.tv_modify_password, "field 'tvModifyPassword'"), R.id.tv_modify_password, "field 'tvModifyPassword'");
    target.vLineModifyPasswordLeft = finder.findRequiredView(source, R.id.v_line_modify_password_left, "field 'vLineModifyPasswordLeft'");
    target.tvModifyPasswordContent = finder.castView(finder.findRequiredView(source, R.id.tv_modify_password_content, "field 'tvModifyPasswordContent'"), R.id.tv_modify_password_content, "field 'tvModifyPasswordContent'");
    target.etOne = finder.castView(finder.findRequiredView(source, R.id.et_one, "field 'etOne'"), R.id.et_one, "field 'etOne'");
    View view;
    // One lookup serves both the field and the listener, so the description names both and the
    // error message covers either use.
    view = finder.findRequiredView(source, R.id.cb_show_one, "field 'cbShowOne' and method 'showPasswordChanged'");
    target.cbShowOne = finder.castView(view, R.id.cb_show_one, "field 'cbShowOne'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton button,
          boolean isChecked
        ) {
          // The checkbox itself is passed on, and the activity picks the matching EditText by the
          // button's id.
          target.showPasswordChanged(button, isChecked);
          // Tracking runs after the activity's handler, so the analytics event fires even when
          // that handler returns early for an unknown id.
          SensorsDataAutoTrackHelper.trackViewOnClick(button);
        }
      });
    target.etTwo = finder.castView(finder.findRequiredView(source, R.id.et_two, "field 'etTwo'"), R.id.et_two, "field 'etTwo'");
    view = finder.findRequiredView(source, R.id.cb_show_two, "field 'cbShowTwo' and method 'showPasswordChanged'");
    target.cbShowTwo = finder.castView(view, R.id.cb_show_two, "field 'cbShowTwo'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton button,
          boolean isChecked
        ) {
          target.showPasswordChanged(button, isChecked);
          SensorsDataAutoTrackHelper.trackViewOnClick(button);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_get_verification, "field 'tvGetVerification' and method 'getVerification'");
    target.tvGetVerification = finder.castView(view, R.id.tv_get_verification, "field 'tvGetVerification'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not request two SMS codes.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.getVerification(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_go_next, "field 'tvGoNext' and method 'goNext'");
    target.tvGoNext = finder.castView(view, R.id.tv_go_next, "field 'tvGoNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.goNext(clicked);
        }
      });
    // The back view is looked up only to attach a click handler and is never stored, which is why
    // reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'left'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.left(clicked);
        }
      });
  }

  /**
   * Only the field references are nulled; the listeners stay attached to the views and still hold
   * the target.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.vLineVerifyPhoneRight = null;
    target.tvVerifyIdentity = null;
    target.vLineVerifyIdentityRight = null;
    target.vLineVerifyIdentityLeft = null;
    target.tvVerifyIdentityContent = null;
    target.tvModifyPassword = null;
    target.vLineModifyPasswordLeft = null;
    target.tvModifyPasswordContent = null;
    target.etOne = null;
    target.cbShowOne = null;
    target.etTwo = null;
    target.cbShowTwo = null;
    target.tvGetVerification = null;
    target.tvGoNext = null;
  }
}
