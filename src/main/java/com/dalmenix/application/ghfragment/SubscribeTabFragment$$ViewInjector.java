/*
 * Binds the subscription fragment's view fields and click handlers from its inflated layout, and
 * clears those fields again on reset. inject looks up each view by id, casts the two lists and the
 * refresh layout to their typed fields, and stores the rest as plain View references. Four views
 * get debouncing click listeners that all call target.onClickGroup, and two of those have no field
 * at all. reset nulls every field inject assigned; it does not remove the listeners.
 */
package com.dalmenix.application.ghfragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SubscribeTabFragment$$ViewInjector<T extends SubscribeTabFragment> implements ButterKnife.Injector<T> {
  /**
   * ButterKnife's findRequiredView fails with an error when the id is not in source, and the
   * quoted text names the field or method in that error, so every view listed here must exist in
   * the layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reccylerView, "field 'mRecylerView'");
    target.mRecylerView = finder.castView(view, R.id.reccylerView, "field 'mRecylerView'");
    view = finder.findRequiredView(source, R.id.reccylerViewTop, "field 'mReccylerViewTop'");
    target.mReccylerViewTop = finder.castView(view, R.id.reccylerViewTop, "field 'mReccylerViewTop'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    // The close container and the open icon share onClickGroup, which tells them apart by view id;
    // the debouncing listener drops a second click that arrives right after the first.
    view = finder.findRequiredView(source, R.id.fl_top_close, "field 'flGroupClose' and method 'onClickGroup'");
    target.flGroupClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickGroup(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_group_open, "field 'ivGroupOpen' and method 'onClickGroup'");
    target.ivGroupOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickGroup(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sub_title, "field 'll_sub_title'");
    target.ll_sub_title = view;
    // Layout id v_place_top is stored in field v_place_close, and v_place_bottom below is stored
    // in v_place_open; onClickGroup toggles these by their field names.
    view = finder.findRequiredView(source, R.id.v_place_top, "field 'v_place_close'");
    target.v_place_close = view;
    view = finder.findRequiredView(source, R.id.v_place_left, "field 'v_place_left'");
    target.v_place_left = view;
    view = finder.findRequiredView(source, R.id.v_place_right, "field 'v_place_right'");
    target.v_place_right = view;
    view = finder.findRequiredView(source, R.id.v_place_bottom, "field 'v_place_open'");
    target.v_place_open = view;
    view = finder.findRequiredView(source, R.id.v_place_mask, "field 'v_place_mask'");
    target.v_place_mask = view;
    view = finder.findRequiredView(source, R.id.ll_not_login, "field 'll_not_login'");
    target.ll_not_login = view;
    view = finder.findRequiredView(source, R.id.ll_no_subscribe, "field 'll_no_subscribe'");
    target.ll_no_subscribe = view;
    view = finder.findRequiredView(source, R.id.rl_group, "field 'rl_group'");
    target.rl_group = view;
    // tv_login and tv_join are only given a listener and no field, so reset has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.tv_login, "method 'onClickGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickGroup(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_join, "method 'onClickGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickGroup(p0);
      }
    });
  }

  /**
   * Only the fields are nulled, in the order inject set them; the views themselves keep their
   * listeners.
   */
  @Override public void reset(T target) {
    target.mRecylerView = null;
    target.mReccylerViewTop = null;
    target.swipeRefreshLayout = null;
    target.flGroupClose = null;
    target.ivGroupOpen = null;
    target.ll_sub_title = null;
    target.v_place_close = null;
    target.v_place_left = null;
    target.v_place_right = null;
    target.v_place_open = null;
    target.v_place_mask = null;
    target.ll_not_login = null;
    target.ll_no_subscribe = null;
    target.rl_group = null;
  }
}
