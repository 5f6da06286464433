/*
 * Binds the views of ManageDepositoryPasswordActivity by id and wires its clicks. The title is
 * cast to the target's field type, while the two password rows are stored as plain Views. A click
 * on the second row calls manageGuangfaPassword, and a click on tv_left calls left. reset clears
 * the three fields afterwards.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ManageDepositoryPasswordActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.ManageDepositoryPasswordActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_hengfeng_password, "field 'hengfengPasswordView'");
    // This row is kept only as a field and gets no click listener, so the activity can change its
    // state but tapping it does nothing.
    target.hengfengPasswordView = view;
    view = finder.findRequiredView(source, R.id.tv_guangfa_password, "field 'guangfaPasswordView' and method 'manageGuangfaPassword'");
    target.guangfaPasswordView = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.manageGuangfaPassword(p0);
        }
      });
    // tv_left is looked up only to attach its listener, so no field is kept for it and reset has
    // nothing to clear.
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
    // Only the fields are nulled; the listeners set in inject stay on the views themselves.
    target.tvTitle = null;
    target.hengfengPasswordView = null;
    target.guangfaPasswordView = null;
  }
}
