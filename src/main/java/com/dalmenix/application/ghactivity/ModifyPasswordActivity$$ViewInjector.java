/*
 * Binds the password screen's views to ModifyPasswordActivity fields and wires their listeners.
 * inject looks up each required id in source and casts it into the target's field. Both
 * show-password checkboxes route to showPasswordChanged and then report the change to
 * SensorsDataAutoTrackHelper. tv_go_next and tv_left get debounced click handlers that call goNext
 * and left. reset only clears the six field references.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ModifyPasswordActivity$$ViewInjector<T extends ModifyPasswordActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when an id is absent from source, and the string argument names the
   * field or method for that error message. The fields have package access, so they can be
   * assigned directly from this same package.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_one, "field 'etOne'");
    target.etOne = finder.castView(view, R.id.et_one, "field 'etOne'");
    // cbShowOne is both a field and a listener source, so the view found here is cast into the
    // field and then reused for setOnCheckedChangeListener.
    view = finder.findRequiredView(source, R.id.cb_show_one, "field 'cbShowOne' and method 'showPasswordChanged'");
    target.cbShowOne = finder.castView(view, R.id.cb_show_one, "field 'cbShowOne'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        // The activity's handler runs before the analytics call, so the entry's input type has
        // already switched when the change is tracked.
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.showPasswordChanged(p0, p1);
          SensorsDataAutoTrackHelper.trackViewOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_two, "field 'etTwo'");
    target.etTwo = finder.castView(view, R.id.et_two, "field 'etTwo'");
    view = finder.findRequiredView(source, R.id.cb_show_two, "field 'cbShowTwo' and method 'showPasswordChanged'");
    target.cbShowTwo = finder.castView(view, R.id.cb_show_two, "field 'cbShowTwo'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.showPasswordChanged(p0, p1);
          SensorsDataAutoTrackHelper.trackViewOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_go_next, "field 'tvGoNext' and method 'goNext'");
    target.tvGoNext = finder.castView(view, R.id.tv_go_next, "field 'tvGoNext'");
    // DebouncingOnClickListener ignores a click that arrives too soon after another, so a rapid
    // double tap does not call goNext twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goNext(p0);
        }
      });
    // tv_left is bound only for its click and no field holds it, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'left'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.left(p0);
        }
      });
  }

  /**
   * Drops the view references set by inject. The listeners stay attached, so the anonymous
   * handlers keep a reference to target for as long as the views keep them.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.etOne = null;
    target.cbShowOne = null;
    target.etTwo = null;
    target.cbShowTwo = null;
    target.tvGoNext = null;
  }
}
