/*
 * Run from RedPacketDetailItem.init via ButterKnife.inject; reset nulls the three fields.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

/**
 * Binds the three columns of item_three_row; all three ids are required.
 */
public class RedPacketDetailItem$$ViewInjector<T extends RedPacketDetailItem> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Left, centre and right ids map to amount, date and remark in that order, which is the order
    // bindData fills them.
    target.tvAmount = finder.castView(finder.findRequiredView(source, R.id.tv_left, "field 'tvAmount'"), R.id.tv_left, "field 'tvAmount'");
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvDate'"), R.id.tv_center, "field 'tvDate'");
    target.tvRemark = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'tvRemark'"), R.id.tv_right, "field 'tvRemark'");
  }

  @Override public void reset(T target) {
    target.tvAmount = null;
    target.tvDate = null;
    target.tvRemark = null;
  }
}
