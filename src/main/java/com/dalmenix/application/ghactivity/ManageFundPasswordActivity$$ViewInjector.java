/*
 * Binds the views of ManageFundPasswordActivity from the layout it shares with the depository
 * screen. The title and both password rows are cast to the target's TextView fields. Unlike the
 * depository injector, both rows are clickable here: the first calls manageHengfengPassword and
 * the second calls manageGuangfaPassword. tv_left calls left, and reset nulls the three fields.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ManageFundPasswordActivity$$ViewInjector<T extends ManageFundPasswordActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_hengfeng_password, "field 'hengfengPasswordView' and method 'manageHengfengPassword'");
    // castView converts the view to the field's declared type, TextView here, whereas the
    // depository injector stores this same id as a plain View.
    target.hengfengPasswordView = finder.castView(view, R.id.tv_hengfeng_password, "field 'hengfengPasswordView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.manageHengfengPassword(p0);
        }
      });
    // On this screen this handler opens the reset URL rather than going through an account check.
    view = finder.findRequiredView(source, R.id.tv_guangfa_password, "field 'guangfaPasswordView' and method 'manageGuangfaPassword'");
    target.guangfaPasswordView = finder.castView(view, R.id.tv_guangfa_password, "field 'guangfaPasswordView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.manageGuangfaPassword(p0);
        }
      });
    // tv_left is bound only for its click handler, so no field is kept for it.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'left'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.left(p0);
        }
      });
  }

  @Override
  public void reset(T target) {
    // Only fields are cleared; the click listeners stay on the views.
    target.tvTitle = null;
    target.hengfengPasswordView = null;
    target.guangfaPasswordView = null;
  }
}
