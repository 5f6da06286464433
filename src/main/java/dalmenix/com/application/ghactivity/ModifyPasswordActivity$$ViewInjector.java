/*
 * Binds ModifyPasswordActivity's view fields to views looked up by id and attaches its handlers.
 * Both show-password checkboxes call one checked-change handler, the next button calls goNext, and
 * tv_left calls left without being stored; reset nulls only the stored fields.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class ModifyPasswordActivity$$ViewInjector<T extends ModifyPasswordActivity> implements ButterKnife.Injector<T> {

  /**
   * Each lookup is required, so a missing id or a wrong view type stops the binding at that view.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_one, "field 'etOne'");
    target.etOne = finder.castView(view, R.id.et_one, "field 'etOne'");
    view = finder.findRequiredView(source, R.id.cb_show_one, "field 'cbShowOne' and method 'showPasswordChanged'");
    target.cbShowOne = finder.castView(view, R.id.cb_show_one, "field 'cbShowOne'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(android.widget.CompoundButton p0, boolean p1) {
        target.showPasswordChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.et_two, "field 'etTwo'");
    target.etTwo = finder.castView(view, R.id.et_two, "field 'etTwo'");
    view = finder.findRequiredView(source, R.id.cb_show_two, "field 'cbShowTwo' and method 'showPasswordChanged'");
    target.cbShowTwo = finder.castView(view, R.id.cb_show_two, "field 'cbShowTwo'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(android.widget.CompoundButton p0, boolean p1) {
        target.showPasswordChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_next, "field 'tvGoNext' and method 'goNext'");
    target.tvGoNext = finder.castView(view, R.id.tv_go_next, "field 'tvGoNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.goNext(view);
      }
    });
    // tv_left has no field, so only its click listener is attached.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.left(view);
      }
    });
  }

  /**
   * Clears the stored fields; tv_left and the attached listeners are not touched.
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
