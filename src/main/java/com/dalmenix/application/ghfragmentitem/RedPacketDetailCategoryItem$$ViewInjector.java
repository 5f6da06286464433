/*
 * Called from RedPacketDetailCategoryItem.init through ButterKnife.inject; reset nulls the three
 * fields again.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

/**
 * Binds the title, the amount and the top line of item_purse_deatiled.
 */
public class RedPacketDetailCategoryItem$$ViewInjector<T extends RedPacketDetailCategoryItem> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The left and right ids carry the title and the amount respectively.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_left, "field 'tvTitle'"), R.id.tv_left, "field 'tvTitle'");
    target.tvAmount = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'tvAmount'"), R.id.tv_right, "field 'tvAmount'");
    // The line is kept as a plain View, so it is assigned without castView; only its visibility is
    // changed later.
    target.vTopLine = finder.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvAmount = null;
    target.vTopLine = null;
  }
}
