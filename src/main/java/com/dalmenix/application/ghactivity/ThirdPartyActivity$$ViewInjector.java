/*
 * Binds ThirdPartyActivity's title view and RecyclerView and routes tv_left clicks to
 * finish(View). reset clears both fields. Each lookup uses findRequiredView, so any missing id
 * throws while inject runs.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class ThirdPartyActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.ThirdPartyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    // Debouncing drops rapid repeat taps, so the screen is closed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finish(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.recyclerView = null;
  }
}
