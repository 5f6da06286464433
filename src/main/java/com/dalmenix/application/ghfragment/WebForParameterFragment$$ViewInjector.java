/*
 * Connects the web page layout to WebForParameterFragment. The title bar container, back icon,
 * title, right button and web view are stored, and the back icon and right button call goBack and
 * right. rlActionBar is kept as a plain View so subclasses such as the risk evaluation page can
 * hide it without knowing its type.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * Binds the title bar and the web view of fragment_web_for_parameter. Every id is required.
 */
public class WebForParameterFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.WebForParameterFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // No castView is needed, because the field type is View and any element with rl_action_bar
    // fits.
    target.rlActionBar = finder.findRequiredView(source, R.id.rl_action_bar, "field 'rlActionBar'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'goBack'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Clicks on tv_left go through goBack, which prefers web history over closing the page.
      @Override public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'right'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.right(p0);
      }
    });
    // The web view is required too; a layout without wv_webview fails at injection rather than at
    // the first call into it.
    target.wvWebview = finder.castView(finder.findRequiredView(source, R.id.wv_webview, "field 'wvWebview'"), R.id.wv_webview, "field 'wvWebview'");
  }

  /**
   * Once reset runs these fields are null, which is why the fragment's web callbacks check tvLeft,
   * tvTitle and tvRight before using them.
   */
  @Override public void reset(T target) {
    target.rlActionBar = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.wvWebview = null;
  }
}
