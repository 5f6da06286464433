/*
 * Binds SettingActivity's layout views to its fields and connects their events to its handler
 * methods. inject looks up each view by resource id in the source, casts it where a typed field
 * needs it, stores it on the target, and attaches a listener that calls back into the target.
 * reset clears the stored fields again. Every lookup is required, so if the layout lacks one of
 * these ids, inject throws instead of leaving a field null.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

/**
 * The view fields are assigned directly, so they must stay non-private in SettingActivity and this
 * class must stay in the same package.
 */
public class SettingActivity$$ViewInjector<T extends SettingActivity> implements ButterKnife.Injector<T> {
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error that ButterKnife throws when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.switch_compat, "field 'switchCompat' and method 'tvDrawLock'");
    // castView checks that the view really is a SwitchCompat, so a layout change to another widget
    // type fails here rather than later.
    target.switchCompat = finder.castView(view, R.id.switch_compat, "field 'switchCompat'");
    ((android.support.v7.widget.SwitchCompat) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        // This listener also fires when the state is changed with setChecked, not only on taps.
        // tvDrawLock uses the switch's clickable flag to tell the two cases apart.
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.tvDrawLock(p0, p1);
          // Tracking runs after the handler whether or not tvDrawLock returned early. Programmatic
          // changes made in onResume are therefore tracked too.
          com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(p0);
        }
      });
    // Any setChecked on switchMsg reaches tvMsgLock, which rewrites MSG_FLAG and stops or resumes
    // push by it. Setting the switch from the stored flag writes the same value back and leaves
    // push as the start set it.
    view = finder.findRequiredView(source, R.id.switch_msg, "field 'switchMsg' and method 'tvMsgLock'");
    target.switchMsg = finder.castView(view, R.id.switch_msg, "field 'switchMsg'");
    ((android.support.v7.widget.SwitchCompat) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.tvMsgLock(p0, p1);
          com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_modify_gens_password, "field 'rl_modify_gens_password' and method 'tvModifyDrawLock'");
    target.rl_modify_gens_password = finder.castView(view, R.id.rl_modify_gens_password, "field 'rl_modify_gens_password'");
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // next main-thread pass. A double tap therefore starts only one screen.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.tvModifyDrawLock(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.v_draw_lock, "field 'vDrawLock'");
    // Stored as a plain View with no cast, because SettingActivity only changes its visibility.
    target.vDrawLock = view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.rl_transaction_password, "field 'rlTransactionPassword' and method 'go2ManageTransactionPassword'");
    target.rlTransactionPassword = finder.castView(view, R.id.rl_transaction_password, "field 'rlTransactionPassword'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // go2ManageTransactionPassword takes no arguments, so the clicked view p0 is not passed
          // on.
          target.go2ManageTransactionPassword();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_fund_password, "field 'rlFundPassword' and method 'go2ManageFundPassword'");
    target.rlFundPassword = finder.castView(view, R.id.rl_fund_password, "field 'rlFundPassword'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.go2ManageFundPassword();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_unlock_account, "field 'rlUnlockAccount' and method 'go2unlockAccount'");
    target.rlUnlockAccount = finder.castView(view, R.id.rl_unlock_account, "field 'rlUnlockAccount'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.go2unlockAccount();
        }
      });
    // A divider-style view with no listener; it is bound only so the activity can reach it.
    view = finder.findRequiredView(source, R.id.v_transaction_password, "field 'vTransactionPassword'");
    target.vTransactionPassword = view;
    // tv_left has no field in the activity. Only its click is bound, and it goes to left.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'left'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.left(p0);
        }
      });
    // From here on, the rows are bound for clicks only. Each handler receives the clicked view,
    // and none of them keeps a reference to it.
    view = finder.findRequiredView(source, R.id.rl_modify_password, "method 'modifyPassword'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.modifyPassword(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_modify_phone, "method 'modifyPhone'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.modifyPhone(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_income_history, "method 'incomeHistory'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.incomeHistory(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_trust_history, "method 'trustHistory'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.trustHistory(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_help_feedback, "method 'helpFeedback'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.helpFeedback(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_about_us, "method 'aboutUs'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.aboutUs(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_set_preference, "method 'go2SetPreference'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // go2SetPreference also ignores the clicked view.
          target.go2SetPreference();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_logout, "method 'tvLogout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.tvLogout(p0);
        }
      });
  }

  /**
   * reset nulls only the stored fields. The listeners stay attached to the views and keep a
   * reference to target through the anonymous classes.
   */
  public void reset(T target) {
    target.switchCompat = null;
    target.switchMsg = null;
    target.rl_modify_gens_password = null;
    target.tvTitle = null;
    target.vDrawLock = null;
    target.tvPhone = null;
    target.rlTransactionPassword = null;
    target.rlFundPassword = null;
    target.rlUnlockAccount = null;
    target.vTransactionPassword = null;
  }
}
