/*
 * Binds the gesture-lock screen's nine views onto a GestureLockActivity and attaches click
 * handlers to three of them. reset undoes the binding. inject looks up each required view by id in
 * source, casts it to the field's type and stores it. For the three clickable views (tv_right,
 * tv_forget_lock_password and tv_left), the local view variable is reused, so one lookup feeds
 * both the field and its listener.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class GestureLockActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.GestureLockActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the handler, so a missing view fails with a
    // message that says what depended on it.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'jump'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // DebouncingOnClickListener collapses rapid repeat taps into one call, so a double tap on
    // tvRight runs jump once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.jump(p0);
      }
    });
    target.tvLockTitle = finder.castView(finder.findRequiredView(source, R.id.tv_lock_title, "field 'tvLockTitle'"), R.id.tv_lock_title, "field 'tvLockTitle'");
    target.tvLockPormpt = finder.castView(finder.findRequiredView(source, R.id.tv_lock_pormpt, "field 'tvLockPormpt'"), R.id.tv_lock_pormpt, "field 'tvLockPormpt'");
    target.lpvLock = finder.castView(finder.findRequiredView(source, R.id.lpv_lock, "field 'lpvLock'"), R.id.lpv_lock, "field 'lpvLock'");
    view = finder.findRequiredView(source, R.id.tv_forget_lock_password, "field 'tvForgetLockPassword' and method 'forgetLock'");
    target.tvForgetLockPassword = finder.castView(view, R.id.tv_forget_lock_password, "field 'tvForgetLockPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.forgetLock(p0);
      }
    });
    // lockIndicator is bound from the gensture_path id, so the field name and the id differ.
    // Renaming the view in the layout means changing only the id here.
    target.lockIndicator = finder.castView(finder.findRequiredView(source, R.id.gensture_path, "field 'lockIndicator'"), R.id.gensture_path, "field 'lockIndicator'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'left'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.left(p0);
      }
    });
    target.tvUserPhone = finder.castView(finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'"), R.id.tv_user_phone, "field 'tvUserPhone'");
    target.llGenstureUser = finder.castView(finder.findRequiredView(source, R.id.ll_gensture_user, "field 'llGenstureUser'"), R.id.ll_gensture_user, "field 'llGenstureUser'");
  }

  /**
   * Nulls the same nine fields that inject assigned. The listeners set in inject stay attached to
   * their views.
   */
  @Override public void reset(T target) {
    target.tvRight = null;
    target.tvLockTitle = null;
    target.tvLockPormpt = null;
    target.lpvLock = null;
    target.tvForgetLockPassword = null;
    target.lockIndicator = null;
    target.tvLeft = null;
    target.tvUserPhone = null;
    target.llGenstureUser = null;
  }
}
