/*
 * ButterKnife injector for DirectChangeBankFragmet. inject looks up fl_content and
 * tv_change_success in the source view, casts them into the fragment's fields and wires the button
 * to setTvChangeSuccess; reset clears those fields. findRequiredView throws, naming the quoted
 * field, if either id is missing from the layout.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class DirectChangeBankFragmet$$ViewInjector<T extends DirectChangeBankFragmet> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
    view = finder.findRequiredView(source, R.id.tv_change_success, "field 'tvChangeSuccess' and method 'setTvChangeSuccess'");
    target.tvChangeSuccess = finder.castView(view, R.id.tv_change_success, "field 'tvChangeSuccess'");
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so one tap
    // triggers a single setTvChangeSuccess.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setTvChangeSuccess();
        }
      });
  }

  /**
   * Only the field references are dropped here; the click listener stays on the view.
   */
  @Override public void reset(T target) {
    target.flContent = null;
    target.tvChangeSuccess = null;
  }
}
