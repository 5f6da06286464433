/*
 * Binds the screenshot dialog's views and click handlers for ButterKnife. inject looks up each
 * required view by id in source, casts it into the matching field of target, and attaches
 * listeners that forward taps to the target's methods. The share-channel grid passes only the
 * tapped position to onItemClick and then reports the click to the Sensors Data tracker. The
 * rl_content and tv_feedback views get handlers but are not stored in fields, so reset clears only
 * the five stored fields.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ScreenshotDialogFragment$$ViewInjector<T extends ScreenshotDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method in ButterKnife's error when the id is
    // missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_screenshot, "field 'ivScreenshot'");
    target.ivScreenshot = finder.castView(view, R.id.iv_screenshot, "field 'ivScreenshot'");
    view = finder.findRequiredView(source, R.id.rl_share_screenshot, "field 'rlShareScreenshot' and method 'shareScreenshot'");
    target.rlShareScreenshot = finder.castView(view, R.id.rl_share_screenshot, "field 'rlShareScreenshot'");
    // A debouncing listener drops a repeated tap that arrives before the previous click has
    // finished, so a double tap does not run shareScreenshot twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View clickedView) {
        target.shareScreenshot(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_screenshot_content, "field 'ivScreenshotContent'");
    target.ivScreenshotContent = finder.castView(view, R.id.iv_screenshot_content, "field 'ivScreenshotContent'");
    view = finder.findRequiredView(source, R.id.gv_share_channle, "field 'gvShareChannle' and method 'onItemClick'");
    target.gvShareChannle = finder.castView(view, R.id.gv_share_channle, "field 'gvShareChannle'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(android.widget.AdapterView<?> parent, android.view.View itemView, int position, long id) {
        target.onItemClick(position);
        // Tracking runs after the target's handler, so the event is recorded even though the share
        // request has already started.
        SensorsDataAutoTrackHelper.trackListView(parent, itemView, position);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_share_feedback, "field 'rlShareFeedback' and method 'blankDismiss'");
    target.rlShareFeedback = finder.castView(view, R.id.rl_share_feedback, "field 'rlShareFeedback'");
    // Both rl_share_feedback and rl_content route to blankDismiss, so tapping either closes the
    // dialog; isShowing in the target keeps dismissal to a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View clickedView) {
        target.blankDismiss(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_content, "method 'blankDismiss'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View clickedView) {
        target.blankDismiss(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_feedback, "method 'feedBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View clickedView) {
        target.feedBack(clickedView);
      }
    });
  }

  /**
   * Called when the target releases its views; it drops the stored references so the view tree can
   * be collected.
   */
  @Override public void reset(T target) {
    target.ivScreenshot = null;
    target.rlShareScreenshot = null;
    target.ivScreenshotContent = null;
    target.gvShareChannle = null;
    target.rlShareFeedback = null;
  }
}
