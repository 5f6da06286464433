/*
 * Binds the list and swipe-refresh views of TabProductFragment's layout into its fields.
 * findRequiredView fails when an id is absent from source, and castView converts the found view to
 * the field's type.
 */
package com.dalmenix.application.ghfragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class TabProductFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.TabProductFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reccylerView, "field 'mReccylerView'");
    target.mReccylerView = finder.castView(view, R.id.reccylerView, "field 'mReccylerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  /**
   * Nulls both fields so the fragment keeps no view references after teardown.
   */
  @Override public void reset(T target) {
    target.mReccylerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
