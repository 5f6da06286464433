/*
 * Wires the nine view fields of ZQBankSelectItem to views in a bank-card row by id, and resets
 * them to null. It is invoked by ButterKnife when the item's init calls ButterKnife.inject on the
 * row view.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class ZQBankSelectItem$$ViewInjector<T extends ZQBankSelectItem> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required: a layout lacking any of these ids throws with the quoted field name.
   * The views are cast to their declared ImageView, TextView, CardView or RelativeLayout types.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
    view = finder.findRequiredView(source, R.id.iv_isdefault, "field 'ivIsdefault'");
    target.ivIsdefault = finder.castView(view, R.id.iv_isdefault, "field 'ivIsdefault'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_bank_content, "field 'tvBankContent'");
    target.tvBankContent = finder.castView(view, R.id.tv_bank_content, "field 'tvBankContent'");
    view = finder.findRequiredView(source, R.id.tv_bank_number_content, "field 'tvBankNumberContent'");
    target.tvBankNumberContent = finder.castView(view, R.id.tv_bank_number_content, "field 'tvBankNumberContent'");
    view = finder.findRequiredView(source, R.id.v_no_support, "field 'vNoSupport'");
    // vNoSupport is declared as a plain View, so the found view is stored without a castView step.
    target.vNoSupport = view;
    view = finder.findRequiredView(source, R.id.cv_bank_card, "field 'cvBankCard'");
    target.cvBankCard = finder.castView(view, R.id.cv_bank_card, "field 'cvBankCard'");
    view = finder.findRequiredView(source, R.id.rl_no_support, "field 'rlNoSupport'");
    target.rlNoSupport = finder.castView(view, R.id.rl_no_support, "field 'rlNoSupport'");
    view = finder.findRequiredView(source, R.id.tv_no_support, "field 'tvNoSupport'");
    target.tvNoSupport = finder.castView(view, R.id.tv_no_support, "field 'tvNoSupport'");
  }

  /**
   * Nulls each of the nine references so the item no longer holds the views it was injected with.
   */
  @Override public void reset(T target) {
    target.ivBankLogo = null;
    target.ivIsdefault = null;
    target.tvBankName = null;
    target.tvBankContent = null;
    target.tvBankNumberContent = null;
    target.vNoSupport = null;
    target.cvBankCard = null;
    target.rlNoSupport = null;
    target.tvNoSupport = null;
  }
}
