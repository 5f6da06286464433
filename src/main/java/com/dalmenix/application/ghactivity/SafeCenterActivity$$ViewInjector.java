/*
 * Binds the safety-centre screen's views into the activity and connects four handlers. Checked
 * changes on the switch go first to VdsAgent and then to tvDrawLock. tv_left, rl_modify_password
 * and tv_modify_draw_lock get click listeners only. reset clears the four fields that inject set.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.bratalio.app.R;

public class SafeCenterActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.SafeCenterActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switch_compat, "field 'switchCompat' and method 'tvDrawLock'");
    target.switchCompat = finder.castView(view, R.id.switch_compat, "field 'switchCompat'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override @Instrumented public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          VdsAgent.onCheckedChanged(this, p0, p1);
          target.tvDrawLock(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_modify_gens_password, "field 'rl_modify_gens_password'");
    target.rl_modify_gens_password = finder.castView(view, R.id.rl_modify_gens_password, "field 'rl_modify_gens_password'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.v_draw_lock, "field 'vDrawLock'");
    // vDrawLock is a plain View, so no cast is needed.
    target.vDrawLock = view;
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.finish(p0);
        }
      });
    // rl_modify_password has no field and is looked up only for its listener.
    view = finder.findRequiredView(source, R.id.rl_modify_password, "method 'modifyPassword'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.modifyPassword(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_modify_draw_lock, "method 'tvModifyDrawLock'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.tvModifyDrawLock(p0);
        }
      });
  }

  /**
   * The listeners stay attached; only the four fields are nulled.
   */
  @Override public void reset(T target) {
    target.switchCompat = null;
    target.rl_modify_gens_password = null;
    target.tv_title = null;
    target.vDrawLock = null;
  }
}
