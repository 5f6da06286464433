package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * Binds wv_webview and tv_title and routes tv_left clicks to finish(View). A missing id throws from
 * findRequiredView.
 */
public class WebForStringActivity$$ViewInjector<T extends WebForStringActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // WebForStringActivity.wv_webview
    view = finder.findRequiredView(source, R.id.wv_webview, "field 'wv_webview'");
    target.wv_webview = finder.castView(view, R.id.wv_webview, "field 'wv_webview'");
    // WebForStringActivity.tv_title
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // WebForStringActivity.finish
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.finish(p0);
      }
    });
  }

  /**
   * The fields are cleared; the tv_left listener stays attached.
   */
  @Override public void reset(T target) {
    target.wv_webview = null;
    target.tv_title = null;
  }
}
