/*
 * Binds the insurance card's views into an InsuranceItem and clears them again. inject finds each
 * id in the source, casts it to the field's type and stores it on the target. findRequiredView
 * fails with the quoted description if the inflated layout lacks that id, so every id listed here
 * must exist in the layout the item inflates. The view for cv_product also gets a click listener
 * that forwards to goInsyrance, which is why target is declared final. reset nulls the same
 * thirteen fields, so the item holds no view references once it is unbound.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class InsuranceItem$$ViewInjector<T extends InsuranceItem> implements ButterKnife.Injector<T> {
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
    // The description names both the field and goInsyrance, so a missing cv_product id reports
    // both bindings at once.
    view = finder.findRequiredView(source, R.id.cv_product, "field 'cvProduct' and method 'goInsyrance'");
    target.cvProduct = finder.castView(view, R.id.cv_product, "field 'cvProduct'");
    // DebouncingOnClickListener drops a tap that arrives while an earlier click is still being
    // dispatched, so a quick double tap calls goInsyrance once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goInsyrance(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_ins_line, "field 'vInsLine'");
    // vInsLine and vLine are declared as plain View fields, so no cast is needed.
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
    view = finder.findRequiredView(source, R.id.rl_ins_item, "field 'rlInsItem'");
    target.rlInsItem = finder.castView(view, R.id.rl_ins_item, "field 'rlInsItem'");
  }

  /**
   * Mirrors inject field for field; a field added to inject also needs its own null here.
   */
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
    target.rlInsItem = null;
  }
}
