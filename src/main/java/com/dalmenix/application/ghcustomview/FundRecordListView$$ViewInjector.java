/*
 * Binds the widgets of a FundRecordListView's inflated layout onto its fields and wires its two
 * radio buttons to the view's tab-switching methods, while reset clears the field binding again.
 * ButterKnife calls inject with the view as both target and source, and the view calls reset when
 * it leaves the window.
 */
package com.dalmenix.application.ghcustomview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundRecordListView$$ViewInjector<T extends com.dalmenix.application.ghcustomview.FundRecordListView> implements ButterKnife.Injector<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout lacking any of these ids fails here,
   * naming the quoted field, instead of leaving that field null. target is final so the click
   * listeners below can capture it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb1, "field 'rb1' and method 'historicalNetValue'");
    target.rb1 = finder.castView(view, R.id.rb1, "field 'rb1'");
    // The debouncing wrapper drops clicks that arrive too close together, then forwards to
    // historicalNetValue, which swaps the tab indicator and the column headings.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.historicalNetValue(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb2, "field 'rb2' and method 'performanceRanking'");
    target.rb2 = finder.castView(view, R.id.rb2, "field 'rb2'");
    // Same wiring for the ranking button, forwarding to performanceRanking.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.performanceRanking(p0);
        }
      });
    // These targets are declared as plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.v_tab1, "field 'tab1'");
    target.tab1 = view;
    view = finder.findRequiredView(source, R.id.v_tab2, "field 'tab2'");
    target.tab2 = view;
    view = finder.findRequiredView(source, R.id.tv_data_list_head1, "field 'dataListHead1'");
    target.dataListHead1 = finder.castView(view, R.id.tv_data_list_head1, "field 'dataListHead1'");
    view = finder.findRequiredView(source, R.id.tv_data_list_head2, "field 'dataListHead2'");
    target.dataListHead2 = finder.castView(view, R.id.tv_data_list_head2, "field 'dataListHead2'");
    view = finder.findRequiredView(source, R.id.tv_data_list_head3, "field 'dataListHead3'");
    target.dataListHead3 = finder.castView(view, R.id.tv_data_list_head3, "field 'dataListHead3'");
    view = finder.findRequiredView(source, R.id.ll_data_list, "field 'dataListParent'");
    target.dataListParent = finder.castView(view, R.id.ll_data_list, "field 'dataListParent'");
    view = finder.findRequiredView(source, R.id.tv_see_more, "field 'seeMoreTxt'");
    target.seeMoreTxt = finder.castView(view, R.id.tv_see_more, "field 'seeMoreTxt'");
    view = finder.findRequiredView(source, R.id.rg_form, "field 'formRg'");
    target.formRg = view;
    view = finder.findRequiredView(source, R.id.ll_title_line1, "field 'titleLine1View'");
    target.titleLine1View = view;
  }

  /**
   * Clears all eleven bound fields; the click listeners set during inject stay on the widgets
   * themselves.
   */
  @Override public void reset(T target) {
    target.rb1 = null;
    target.rb2 = null;
    target.tab1 = null;
    target.tab2 = null;
    target.dataListHead1 = null;
    target.dataListHead2 = null;
    target.dataListHead3 = null;
    target.dataListParent = null;
    target.seeMoreTxt = null;
    target.formRg = null;
    target.titleLine1View = null;
  }
}
