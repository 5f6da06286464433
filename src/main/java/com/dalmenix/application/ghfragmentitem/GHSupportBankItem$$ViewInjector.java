/*
 * Connects the icon and three text views of a supported bank row to a GHSupportBankItem. reset
 * nulls those same four fields. No click listener is set here.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class GHSupportBankItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.GHSupportBankItem> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each required lookup throws if the id is missing, and castView throws if the found view does
    // not fit the field's type. The item layout must define all four ids.
    view = finder.findRequiredView(source, R.id.iv_support_bank_icon, "field 'ivSupportBankIcon'");
    target.ivSupportBankIcon = finder.castView(view, R.id.iv_support_bank_icon, "field 'ivSupportBankIcon'");
    view = finder.findRequiredView(source, R.id.tv_support_bank_name, "field 'tvSupportBankName'");
    target.tvSupportBankName = finder.castView(view, R.id.tv_support_bank_name, "field 'tvSupportBankName'");
    view = finder.findRequiredView(source, R.id.tv_support_bank_discount, "field 'tvSupportBankDiscount'");
    target.tvSupportBankDiscount = finder.castView(view, R.id.tv_support_bank_discount, "field 'tvSupportBankDiscount'");
    view = finder.findRequiredView(source, R.id.tv_bank_limit, "field 'tvBankLimit'");
    target.tvBankLimit = finder.castView(view, R.id.tv_bank_limit, "field 'tvBankLimit'");
  }

  @Override public void reset(T target) {

    target.ivSupportBankIcon = null;
    target.tvSupportBankName = null;
    target.tvSupportBankDiscount = null;
    target.tvBankLimit = null;
  }
}
