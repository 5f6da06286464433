/*
 * Binds three views of the recommend fragment's layout onto its fields and routes taps on the
 * floating image to the fragment's handler. inject runs when the view is created, and reset clears
 * the same fields when it is destroyed.
 */
package com.dalmenix.application.ghfragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class RecommendFragmentNew$$ViewInjector<T extends RecommendFragmentNew> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // all three ids must exist.
    view = finder.findRequiredView(source, R.id.recommend_buoy_img, "field 'buoyImg' and method 'goRecommendImg'");
    target.buoyImg = finder.castView(view, R.id.recommend_buoy_img, "field 'buoyImg'");
    // The debouncing listener drops rapid repeat taps before calling goRecommendImg.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goRecommendImg(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.reccylerView, "field 'mRecylerView'");
    target.mRecylerView = finder.castView(view, R.id.reccylerView, "field 'mRecylerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override public void reset(T target) {
    target.buoyImg = null;
    target.mRecylerView = null;
    target.swipeRefreshLayout = null;
  }
}
