/*
 * Binds the asset-detail screen's two action-bar containers and its two reload buttons onto a
 * target fragment, and clears the bound fields again on reset. Each lookup is required, so inject
 * fails if the source views lack any of these ids.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class AssetDetailFragment$$ViewInjector<T extends AssetDetailFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.rl_action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.error_rl_action_bar, "field 'errorActionBar'");
    target.errorActionBar = finder.castView(view, R.id.error_rl_action_bar, "field 'errorActionBar'");
    // The server-error and network-error reload buttons both call the same reLoad method and pass
    // it the tapped view. The listener is debounced, so a quick double tap fires only once.
    view = finder.findRequiredView(source, R.id.tv_server_reload, "method 'reLoad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.reLoad(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_network_reload, "method 'reLoad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.reLoad(p0);
      }
    });
  }

  /**
   * Only the two fields are nulled; the click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.actionBar = null;
    target.errorActionBar = null;
  }
}
