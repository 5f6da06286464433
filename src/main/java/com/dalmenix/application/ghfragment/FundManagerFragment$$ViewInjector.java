/*
 * Binds the fund manager screen's two views for ButterKnife. inject finds the main RecyclerView
 * and the SwipyRefreshLayout in the source and stores each on the target, failing on a missing
 * view. reset nulls both fields so the fragment no longer holds them.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class FundManagerFragment$$ViewInjector<T extends FundManagerFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fund_manager_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.fund_manager_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'swipyrefreshlayout'");
    target.swipyrefreshlayout = finder.castView(view, R.id.swipyrefreshlayout, "field 'swipyrefreshlayout'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.swipyrefreshlayout = null;
  }
}
