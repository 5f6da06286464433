/*
 * Binds the views of a bank-card list row to the matching fields of an SMFundSelectBankItem, and
 * clears those fields again. inject looks up each view by resource id in the source and casts it
 * to the field's type. reset nulls every field that inject set. ButterKnife.inject in the item's
 * init is what reaches this inject.
 */
package com.dalmenix.application.ghfragmentitem;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class SMFundSelectBankItem$$ViewInjector<T extends SMFundSelectBankItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails at once, naming the quoted field in its message, if the layout has no
    // view with this id. So a renamed id in the row layout stops the row from being built instead
    // of leaving a null field.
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
    // vNoSupport is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.v_no_support, "field 'vNoSupport'");
    target.vNoSupport = view;
    view = finder.findRequiredView(source, R.id.cv_bank_card, "field 'cvBankCard'");
    target.cvBankCard = finder.castView(view, R.id.cv_bank_card, "field 'cvBankCard'");
    view = finder.findRequiredView(source, R.id.rl_no_support, "field 'rlNoSupport'");
    target.rlNoSupport = finder.castView(view, R.id.rl_no_support, "field 'rlNoSupport'");
  }

  /**
   * After reset, every view field on the target is null, so a later bindData on that target would
   * throw a NullPointerException.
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
  }
}
