/*
 * Binds the views of CashTreasureDrawResultActivity's layout to its package-visible fields, wires
 * their click handling, and clears those fields again on reset. inject looks up each id in the
 * source and casts the view to the field's type before storing it on the target. Both the save_txt
 * view and the tv_left view send clicks to mineWallet. reset nulls only the nine view fields and
 * leaves the click listeners attached to the views.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmenix.application.ghcustomview.SMFundProgress;
import com.bratalio.app.R;

public class CashTreasureDrawResultActivity$$ViewInjector<T extends CashTreasureDrawResultActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, so a layout missing any of
    // these views fails during inject rather than leaving a null field; the quoted text only names
    // the member in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.type_txt, "field 'typeTxt'");
    target.typeTxt = finder.castView(view, R.id.type_txt, "field 'typeTxt'");
    view = finder.findRequiredView(source, R.id.amount_txt, "field 'amountTxt'");
    target.amountTxt = finder.castView(view, R.id.amount_txt, "field 'amountTxt'");
    view = finder.findRequiredView(source, R.id.pay_txt, "field 'payTxt'");
    target.payTxt = finder.castView(view, R.id.pay_txt, "field 'payTxt'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.save_txt, "field 'saveTxt' and method 'mineWallet'");
    target.saveTxt = finder.castView(view, R.id.save_txt, "field 'saveTxt'");
    // DebouncingOnClickListener ignores clicks that arrive in a quick burst, so a rapid double tap
    // on save_txt calls mineWallet once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.mineWallet(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_type_txt, "field 'payTypeTxt'");
    target.payTypeTxt = finder.castView(view, R.id.pay_type_txt, "field 'payTypeTxt'");
    // tv_left has no field on the target, so its view is looked up only to attach the listener and
    // reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'mineWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.mineWallet(clickedView);
      }
    });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.mProgress = null;
    target.typeTxt = null;
    target.amountTxt = null;
    target.payTxt = null;
    target.tvRight = null;
    target.titleTxt = null;
    target.saveTxt = null;
    target.payTypeTxt = null;
  }
}
