/*
 * Binds the province and city spinners of SelectProvinceCityDialogFragment and sends clicks on
 * tv_cancle and tv_confirm to its cancle and confirm methods. reset clears only the two spinner
 * fields.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class SelectProvinceCityDialogFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.SelectProvinceCityDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain all four ids.
    view = finder.findRequiredView(source, R.id.sp_province, "field 'sp_province'");
    target.sp_province = finder.castView(view, R.id.sp_province, "field 'sp_province'");
    view = finder.findRequiredView(source, R.id.sp_city, "field 'sp_city'");
    target.sp_city = finder.castView(view, R.id.sp_city, "field 'sp_city'");
    view = finder.findRequiredView(source, R.id.tv_cancle, "method 'cancle'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // re-enabled on the main thread, so a double tap calls cancle only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancle(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.confirm(p0);
        }
      });
  }

  /**
   * The click listeners stay attached to their views; only the field references are dropped.
   */
  @Override public void reset(T target) {
    target.sp_province = null;
    target.sp_city = null;
  }
}
