/*
 * Binds the banner fragment's pager and four text views from the inflated view source. It also
 * sends clicks on the announcement label and the three shortcut labels to the fragment's handler
 * methods through debouncing listeners. inject has to run before any of those fields or handlers
 * are used, and reset nulls the same five fields.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class MainRecommendBannerFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.MainRecommendBannerFragment> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source. The description string only
    // names the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.pvp_main_banner, "field 'pvpMainBanner'");
    target.pvpMainBanner = finder.castView(view, R.id.pvp_main_banner, "field 'pvpMainBanner'");
    view = finder.findRequiredView(source, R.id.tv_announcement, "field 'tvAnnouncement' and method 'announcement'");
    target.tvAnnouncement = finder.castView(view, R.id.tv_announcement, "field 'tvAnnouncement'");
    // DebouncingOnClickListener ignores clicks that arrive too close together, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.announcement(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'rbOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.rbOne(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'rbTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.rbTwo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'rbThree'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.rbThree(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to the views.
   */
  @Override
  public void reset(T target) {
    target.pvpMainBanner = null;
    target.tvAnnouncement = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
  }
}
