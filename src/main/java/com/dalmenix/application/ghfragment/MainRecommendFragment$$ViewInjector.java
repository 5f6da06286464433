/*
 * Binds four fields of MainRecommendFragment from the inflated layout, then wires debounced clicks
 * on ivRight and buoyImg to notification and goBuoy, while reset sets the same four fields back to
 * null.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmenix.application.ghcustomview.SensitivitySwipeRefreshLayout;
import com.bratalio.app.R;

public class MainRecommendFragment$$ViewInjector<T extends MainRecommendFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'notification'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    // The view just found for ivRight also gets the listener, so a tap on that image reaches
    // notification with the tapped view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.notification(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recommend_buoy_img, "field 'buoyImg' and method 'goBuoy'");
    target.buoyImg = finder.castView(view, R.id.recommend_buoy_img, "field 'buoyImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goBuoy(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipe_container, "field 'mSwipeLayout'");
  }

  /**
   * Only the fields are cleared; listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.ivRight = null;
    target.buoyImg = null;
    target.mSwipeLayout = null;
  }
}
