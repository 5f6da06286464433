/*
 * When inject runs, binds PreferenceFragment's views. order_preference is cast into
 * orderPreferenceTx and its clicks call orderPreference, while the server-error and network-error
 * reload buttons both call reLoad. All three views are required, and every listener is debounced
 * so taps in quick succession run once.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class PreferenceFragment$$ViewInjector<T extends PreferenceFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_preference, "field 'orderPreferenceTx' and method 'orderPreference'");
    target.orderPreferenceTx = finder.castView(view, R.id.order_preference, "field 'orderPreferenceTx'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView        ) {
          target.orderPreference(clickedView);
        }
      });
    // Both reload buttons route to the same reLoad handler; the target's from value decides what
    // is reloaded.
    view = finder.findRequiredView(source, R.id.tv_server_reload, "method 'reLoad'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView        ) {
          target.reLoad(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_network_reload, "method 'reLoad'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView        ) {
          target.reLoad(clickedView);
        }
      });
  }

  @Override public void reset(T target) {
    // Only the field reference is dropped; the click listeners set in inject stay on their views.
    target.orderPreferenceTx = null;
  }
}
