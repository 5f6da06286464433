/*
 * Binds the nine views of a bank card selection row into a FundSelectBankItem. inject looks up
 * each id in the source view and stores the view in the matching package-level field, casting it
 * where the field has a narrower type. reset nulls all nine fields. The item's bindData uses these
 * fields without null checks.
 */
package com.dalmenix.application.ghfragmentitem;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class FundSelectBankItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.FundSelectBankItem> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Any id missing from the layout makes findRequiredView throw with the field named in the
        // message.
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
        // Fields declared as plain View need no cast, so the found view is assigned directly;
        // vFundBank below works the same way.
        target.vNoSupport = view;
        view = finder.findRequiredView(source, R.id.cv_bank_card, "field 'cvBankCard'");
        // cvBankCard must be a CardView because the item calls setCardBackgroundColor on it.
        // castView throws for any other type.
        target.cvBankCard = finder.castView(view, R.id.cv_bank_card, "field 'cvBankCard'");
        view = finder.findRequiredView(source, R.id.rl_no_support, "field 'rlNoSupport'");
        target.rlNoSupport = finder.castView(view, R.id.rl_no_support, "field 'rlNoSupport'");
        view = finder.findRequiredView(source, R.id.v_fund_bank, "field 'vFundBank'");
        target.vFundBank = view;
    }

    @Override
    public void reset(T target) {

        target.ivBankLogo = null;
        target.ivIsdefault = null;
        target.tvBankName = null;
        target.tvBankContent = null;
        target.tvBankNumberContent = null;
        target.vNoSupport = null;
        target.cvBankCard = null;
        target.rlNoSupport = null;
        target.vFundBank = null;
    }
}
