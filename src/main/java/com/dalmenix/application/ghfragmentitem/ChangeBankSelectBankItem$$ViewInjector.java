/*
 * Attaches the thirteen view fields of a ChangeBankSelectBankItem to views found in a row layout,
 * and clears those fields again. inject looks up each field's view in source through the Finder by
 * its resource id. reset sets the same fields back to null. ChangeBankSelectBankItem.init reaches
 * inject through ButterKnife.inject(this, baseView), and every field stays null until that call,
 * so init has to run before bindData.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;

/**
 * T is bounded by ChangeBankSelectBankItem, and this class is in the same package, so it can write
 * that class's package-private fields directly.
 */
public class ChangeBankSelectBankItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.ChangeBankSelectBankItem> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id, and the quoted field text names
    // the field in that failure; castView then casts the found view to the field's declared type.
    view = finder.findRequiredView(source, com.bratalio.app.R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, com.bratalio.app.R.id.iv_bank_logo, "field 'ivBankLogo'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.iv_isdefault, "field 'ivIsdefault'");
    target.ivIsdefault = finder.castView(view, com.bratalio.app.R.id.iv_isdefault, "field 'ivIsdefault'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, com.bratalio.app.R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.tv_bank_content, "field 'tvBankContent'");
    target.tvBankContent = finder.castView(view, com.bratalio.app.R.id.tv_bank_content, "field 'tvBankContent'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.tv_bank_number_content, "field 'tvBankNumberContent'");
    target.tvBankNumberContent = finder.castView(view, com.bratalio.app.R.id.tv_bank_number_content, "field 'tvBankNumberContent'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.tv_bank_number, "field 'tvBankNumber'");
    target.tvBankNumber = finder.castView(view, com.bratalio.app.R.id.tv_bank_number, "field 'tvBankNumber'");
    // vNoSupport is declared as a plain View, so the found view is assigned directly without a
    // cast.
    view = finder.findRequiredView(source, com.bratalio.app.R.id.v_no_support, "field 'vNoSupport'");
    target.vNoSupport = view;
    view = finder.findRequiredView(source, com.bratalio.app.R.id.cv_bank_card, "field 'cvBankCard'");
    target.cvBankCard = finder.castView(view, com.bratalio.app.R.id.cv_bank_card, "field 'cvBankCard'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.rl_no_support, "field 'rlNoSupport'");
    target.rlNoSupport = finder.castView(view, com.bratalio.app.R.id.rl_no_support, "field 'rlNoSupport'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.tv_show_header, "field 'tvShowHeader'");
    target.tvShowHeader = finder.castView(view, com.bratalio.app.R.id.tv_show_header, "field 'tvShowHeader'");
    view = finder.findRequiredView(source, com.bratalio.app.R.id.tv_no_support, "field 'tvNoSupport'");
    target.tvNoSupport = finder.castView(view, com.bratalio.app.R.id.tv_no_support, "field 'tvNoSupport'");
    // vView is also a plain View, so it needs no cast either.
    view = finder.findRequiredView(source, com.bratalio.app.R.id.v_view, "field 'vView'");
    target.vView = view;
    view = finder.findRequiredView(source, com.bratalio.app.R.id.iv_icon_bg, "field 'ivIconBg'");
    target.ivIconBg = finder.castView(view, com.bratalio.app.R.id.iv_icon_bg, "field 'ivIconBg'");
  }

  @Override
  public void reset(T target) {
    // After reset clears each field, the item no longer holds its row views, and any later
    // bindData call would find these fields null.
    target.ivBankLogo = null;
    target.ivIsdefault = null;
    target.tvBankName = null;
    target.tvBankContent = null;
    target.tvBankNumberContent = null;
    target.tvBankNumber = null;
    target.vNoSupport = null;
    target.cvBankCard = null;
    target.rlNoSupport = null;
    target.tvShowHeader = null;
    target.tvNoSupport = null;
    target.vView = null;
    target.ivIconBg = null;
  }
}
