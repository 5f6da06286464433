/*
 * Wires LoginFragment to its login layout. inject finds each required view by id, assigns ten
 * fields, and attaches listeners that forward events to the fragment's handler methods. The
 * show-password checkbox forwards check changes to showPasswordChanged and then reports the click
 * to SensorsDataAutoTrackHelper. The login, forgot-password, register and two agreement views
 * forward their clicks through debouncing listeners.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class LoginFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.LoginFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.etAccount = finder.castView(finder.findRequiredView(source, R.id.et_account, "field 'etAccount'"), R.id.et_account, "field 'etAccount'");
    target.etPassword = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'");
    View view;
    // The description names both the field and the method, and findRequiredView reports it if the
    // id is not found in the layout.
    view = finder.findRequiredView(source, R.id.cb_showpassword, "field 'cbShowpassword' and method 'showPasswordChanged'");
    target.cbShowpassword = finder.castView(view, R.id.cb_showpassword, "field 'cbShowpassword'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        // The fragment handler runs before the tracking call, so by the time tracking runs the
        // password field's input type has already changed.
        @Override public void onCheckedChanged(CompoundButton button, boolean checked) {
          target.showPasswordChanged(button, checked);
          SensorsDataAutoTrackHelper.trackViewOnClick(button);
        }
      });
    target.vLineAccount = finder.findRequiredView(source, R.id.v_line_account, "field 'vLineAccount'");
    target.vLinePassword = finder.findRequiredView(source, R.id.v_line_password, "field 'vLinePassword'");
    target.rlLogo = finder.castView(finder.findRequiredView(source, R.id.rl_logo_login, "field 'rlLogo'"), R.id.rl_logo_login, "field 'rlLogo'");
    target.llPlace = finder.castView(finder.findRequiredView(source, R.id.ll_place, "field 'llPlace'"), R.id.ll_place, "field 'llPlace'");
    target.llInContent = finder.castView(finder.findRequiredView(source, R.id.ll_in_content, "field 'llInContent'"), R.id.ll_in_content, "field 'llInContent'");
    target.cbAgreement = finder.castView(finder.findRequiredView(source, R.id.cb_agreement, "field 'cbAgreement'"), R.id.cb_agreement, "field 'cbAgreement'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'login'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    // DebouncingOnClickListener drops clicks that arrive right after one has been handled, so a
    // quick double tap triggers only a single login.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.login(clicked);
        }
      });
    // This view and the following ones have a click handler but no field on the fragment, so reset
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_forget_password, "method 'tvForgetPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.tvForgetPassword(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_to_register, "method 'toRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.toRegister(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "method 'agreement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.agreement(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_privacy_agreement, "method 'agreement1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.agreement1(clicked);
        }
      });
  }

  /**
   * Clears only the fields. The anonymous listeners set in inject still capture target, so the
   * fragment stays reachable from those views afterwards.
   */
  @Override public void reset(T target) {
    target.etAccount = null;
    target.etPassword = null;
    target.cbShowpassword = null;
    target.vLineAccount = null;
    target.vLinePassword = null;
    target.rlLogo = null;
    target.llPlace = null;
    target.llInContent = null;
    target.cbAgreement = null;
    target.tvLogin = null;
  }
}
