/*
 * Binds the twelve views of the category list insurance row into an InsuranceListItem and clears
 * them again. Each id is found with findRequiredView, which fails with the quoted description when
 * the layout lacks it, and is then cast to the field's type. The card view also gets a debounced
 * click listener that calls goInsyrance on the final target. reset nulls the same twelve fields.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class InsuranceListItem$$ViewInjector<T extends InsuranceListItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.rl_show_init, "field 'rlShowInit'");
    target.rlShowInit = finder.castView(view, R.id.rl_show_init, "field 'rlShowInit'");
    // One lookup serves both the cvProduct field and the click binding, so the description names
    // both.
    view = finder.findRequiredView(source, R.id.cv_product, "field 'cvProduct' and method 'goInsyrance'");
    target.cvProduct = finder.castView(view, R.id.cv_product, "field 'cvProduct'");
    // A tap that arrives while a previous click is still being dispatched is dropped, so a double
    // tap reaches goInsyrance once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goInsyrance(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_ins_line, "field 'vInsLine'");
    // The divider fields are plain View, so the found view is stored without a cast.
    target.vInsLine = view;
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.iv_ins_hot, "field 'ivInsHot'");
    target.ivInsHot = finder.castView(view, R.id.iv_ins_hot, "field 'ivInsHot'");
    view = finder.findRequiredView(source, R.id.tv_ins_money, "field 'tvInsMoney'");
    target.tvInsMoney = finder.castView(view, R.id.tv_ins_money, "field 'tvInsMoney'");
    view = finder.findRequiredView(source, R.id.ll_label, "field 'llLabel'");
    target.llLabel = finder.castView(view, R.id.ll_label, "field 'llLabel'");
    view = finder.findRequiredView(source, R.id.hsv_label, "field 'hsv_label'");
    target.hsv_label = finder.castView(view, R.id.hsv_label, "field 'hsv_label'");
  }

  @Override public void reset(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.tvDescription = null;
    target.tvLabel = null;
    target.rlShowInit = null;
    target.cvProduct = null;
    target.vInsLine = null;
    target.vLine = null;
    target.ivInsHot = null;
    target.tvInsMoney = null;
    target.llLabel = null;
    target.hsv_label = null;
  }
}
