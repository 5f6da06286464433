/*
 * ButterKnife injector for SmileInstructionFragment. It binds four views of the fragment by
 * resource id and routes bottom-button taps to the fragment's no-argument onClick. reset clears
 * the same four fields.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SmileInstructionFragment$$ViewInjector<T extends SmileInstructionFragment> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is missing, so every id used
    // here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.tv_plan_time, "field 'tvPlanTime'");
    target.tvPlanTime = finder.castView(view, R.id.tv_plan_time, "field 'tvPlanTime'");
    view = finder.findRequiredView(source, R.id.tv_plan_statu, "field 'tvPlanStatu'");
    target.tvPlanStatu = finder.castView(view, R.id.tv_plan_statu, "field 'tvPlanStatu'");
    view = finder.findRequiredView(source, R.id.ll_bottom_button, "field 'llBottomButton' and method 'onClick'");
    target.llBottomButton = finder.castView(view, R.id.ll_bottom_button, "field 'llBottomButton'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so quick repeat taps call onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.main_view, "field 'llMainView'");
    target.llMainView = finder.castView(view, R.id.main_view, "field 'llMainView'");
  }

  /**
   * Nulls every bound field, so the fragment keeps no references to views from the layout it was
   * injected from.
   */
  @Override public void reset(T target) {
    target.tvPlanTime = null;
    target.tvPlanStatu = null;
    target.llBottomButton = null;
    target.llMainView = null;
  }
}
