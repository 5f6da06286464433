/*
 * Binds the news screen's views by resource id during ButterKnife injection. These are the refresh
 * container, the notice row container, the finance-dynamics widget, the service-number text and
 * the empty-content text. It also wires click handlers: the service number calls
 * onServiceNumberClicked, and the two reload buttons both call tryReLoad. Reset clears only the
 * five field references.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmenix.application.ghcustomview.GHFinanceDynamics;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class NewsFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.NewsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.swipeContainer = finder.castView(finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'"), R.id.swipe_container, "field 'swipeContainer'");
    target.listNotice = finder.castView(finder.findRequiredView(source, R.id.list_notice, "field 'listNotice'"), R.id.list_notice, "field 'listNotice'");
    target.financeDynamics = finder.castView(finder.findRequiredView(source, R.id.finance_dynamics, "field 'financeDynamics'"), R.id.finance_dynamics, "field 'financeDynamics'");
    // One lookup supplies both the tvServiceNumber field and its click listener, and the
    // description names both for the error message that findRequiredView throws.
    view = finder.findRequiredView(source, R.id.tv_service_number, "field 'tvServiceNumber' and method 'onServiceNumberClicked'");
    target.tvServiceNumber = finder.castView(view, R.id.tv_service_number, "field 'tvServiceNumber'");
    // A DebouncingOnClickListener drops further clicks until the current one has been dispatched,
    // so a quick double tap calls onServiceNumberClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(

        View v
      ) {
        target.onServiceNumberClicked(v);
      }
    });
    target.emptyNewsTxt = finder.castView(finder.findRequiredView(source, R.id.tv_empty_content, "field 'emptyNewsTxt'"), R.id.tv_empty_content, "field 'emptyNewsTxt'");
    // This reload button, and the one bound after it, are not kept in fields and are only wired to
    // tryReLoad. Because findRequiredView is used, both ids must exist in the source view at
    // injection time.
    view = finder.findRequiredView(source, R.id.tv_server_reload, "method 'tryReLoad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.tryReLoad(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_network_reload, "method 'tryReLoad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.tryReLoad(v);
      }
    });
  }

  /**
   * Only field references are cleared here; the click listeners set during inject stay on their
   * views.
   */
  @Override public void reset(T target) {
    target.swipeContainer = null;
    target.listNotice = null;
    target.financeDynamics = null;
    target.tvServiceNumber = null;
    target.emptyNewsTxt = null;
  }
}
