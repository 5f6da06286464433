/*
 * Connects SettingActivity's fields and handlers to its view tree through ButterKnife. inject
 * finds each id in source, casts it to the field type, stores it, and attaches handlers. Click
 * targets get a DebouncingOnClickListener that forwards the view to the named method, while the
 * switch gets a plain OnCheckedChangeListener that forwards both the button and its new state.
 * reset nulls the five fields but leaves every listener attached.
 */
package dalmenix.com.application.ghactivity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SettingActivity$$ViewInjector<T extends SettingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with the quoted description when the id is not in the view tree, so a
    // layout missing any of these ids fails inside inject.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_version_code_content, "field 'tvVersionCodeContent'");
    target.tvVersionCodeContent = finder.castView(view, R.id.tv_version_code_content, "field 'tvVersionCodeContent'");
    view = finder.findRequiredView(source, R.id.tv_modify_draw_lock, "field 'tvModifyDrawLock' and method 'tvModifyDrawLock'");
    target.tvModifyDrawLock = finder.castView(view, R.id.tv_modify_draw_lock, "field 'tvModifyDrawLock'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.tvModifyDrawLock(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.v_draw_lock, "field 'vDrawLock'");
    target.vDrawLock = view;
    // The switch listener has no debouncing, so every change of checked state reaches tvDrawLock,
    // including changes made in code by setChecked; SettingActivity separates those out with
    // isClickable.
    view = finder.findRequiredView(source, R.id.switch_compat, "field 'switchCompat' and method 'tvDrawLock'");
    target.switchCompat = finder.castView(view, R.id.switch_compat, "field 'switchCompat'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.tvDrawLock(p0, p1);
        }
      });
    // Views that have only a method binding (tv_left, modify_password, tv_about_good_plan,
    // tv_logout) get a listener but no field, so reset skips them.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'left'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.left(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.modify_password, "method 'modifyPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.modifyPassword(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_about_good_plan, "method 'tvAboutGoodPlan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.tvAboutGoodPlan(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_logout, "method 'tvLogout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.tvLogout(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvVersionCodeContent = null;
    target.tvModifyDrawLock = null;
    target.vDrawLock = null;
    target.switchCompat = null;
  }
}
