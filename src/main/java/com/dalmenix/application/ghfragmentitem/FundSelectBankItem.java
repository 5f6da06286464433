/*
 * Displays one bank card in a selection list: logo, name, description, card number and an optional
 * background color. Boolean flags on the bean show or hide a default badge, an unsupported
 * overlay, an unsupported-section title and vFundBank. init binds the views. bindData then maps
 * each flag straight to VISIBLE or GONE.
 */
package com.dalmenix.application.ghfragmentitem;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.SMFundSelectBankItemBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

public class FundSelectBankItem extends GHAdapterItem<SMFundSelectBankItemBean> {
    ImageView ivBankLogo;
    ImageView ivIsdefault;
    TextView tvBankName;
    TextView tvBankContent;
    TextView tvBankNumberContent;
    View vNoSupport;
    CardView cvBankCard;
    RelativeLayout rlNoSupport;
    View vFundBank;

    @Override
    public int getItemLayout() {
        return R.layout.item_fund_bank;
    }

    @Override
    public void init(View convertView) {
        ButterKnife.inject(this, convertView);
    }

    @Override
    public void bindData(SMFundSelectBankItemBean item, int position) {
        // If logoUrl is null or empty, no load starts, so a recycled row keeps whatever logo it
        // showed last.
        if (StringUtils.isNotEmpty(item.logoUrl)) {
            GHHelper.getGlideHelper().with(ivBankLogo.getContext()).load(item.logoUrl).
                    into(ivBankLogo);
        }

        if (item.isShowView) {
            vFundBank.setVisibility(View.VISIBLE);
        } else
            vFundBank.setVisibility(View.GONE);

        if (item.isShowDefault) {
            ivIsdefault.setVisibility(View.VISIBLE);
        } else
            ivIsdefault.setVisibility(View.GONE);


        tvBankName.setText(item.bankName);
        tvBankContent.setText(item.bankContent);
        tvBankNumberContent.setText(item.bankNumber);
        // A cardColor of 0 counts as unset and leaves the card's current background unchanged. Any
        // other int is used directly as the color value.
        if (item.cardColor != 0)
            cvBankCard.setCardBackgroundColor(item.cardColor);
        // The flag is inverted here: a supported card hides vNoSupport, and an unsupported one
        // shows it.
        if (item.isSupport) {
            vNoSupport.setVisibility(View.GONE);
        } else
            vNoSupport.setVisibility(View.VISIBLE);

        if (item.isNoSupportTitle) {
            rlNoSupport.setVisibility(View.VISIBLE);
        } else
            rlNoSupport.setVisibility(View.GONE);
    }
}
