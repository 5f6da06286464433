/*
 * Shows one bank card as a list row. init attaches the layout's views to the fields. bindData then
 * copies a ChangeBankSelectBankItemBean into those views: it loads two images, turns views on or
 * off from the bean's flags and masks the card number down to its last digits. getItemLayout
 * returns the row layout whose view ids the fields are attached from.
 */
package com.dalmenix.application.ghfragmentitem;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.ChangeBankSelectBankItemBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

public class ChangeBankSelectBankItem extends GHAdapterItem<ChangeBankSelectBankItemBean> {

    ImageView ivBankLogo;
    ImageView ivIsdefault;
    TextView tvBankName;
    TextView tvBankContent;
    TextView tvBankNumberContent;
    TextView tvBankNumber;
    View vNoSupport;
    CardView cvBankCard;
    RelativeLayout rlNoSupport;
    TextView tvShowHeader;
    TextView tvNoSupport;
    View vView;
    ImageView ivIconBg;

    @Override
    public void init(View baseView) {
        ButterKnife.inject(this, baseView);
    }

    @Override
    public void bindData(ChangeBankSelectBankItemBean item, int position) {
        // The logo loads only when logoUrl is non-empty, but the background image below loads
        // every time, even when bg_url is empty.
        if (StringUtils.isNotEmpty(item.logoUrl)) {
            GHHelper.getGlideHelper().with(ivBankLogo.getContext())
                .load(item.logoUrl)
                .into(ivBankLogo);
        }

        GHHelper.getGlideHelper().with(ivIconBg.getContext())
            .load(item.bg_url)
            .into(ivIconBg);
        if (item.isShowHeader) {
            tvShowHeader.setVisibility(View.VISIBLE);
        } else {
            tvShowHeader.setVisibility(View.GONE);
        }

        if (item.isShowDefault) {
            ivIsdefault.setVisibility(View.VISIBLE);
        } else {
            ivIsdefault.setVisibility(View.GONE);
        }

        tvBankName.setText(item.bankName);
        // bankNumber must be non-null and at least 4 characters long, or substring throws. A
        // 19-character number shows four dot groups followed by its last 3 characters. A
        // 16-character number shows three dot groups followed by its last 4.
        if (item.bankNumber.length() > 16) {
            tvBankNumberContent.setText(item.bankNumber.substring(item.bankNumber.length() - 3,
                item.bankNumber.length()));
            tvBankNumber.setText(".... .... .... .... ");
        } else {
            tvBankNumber.setText(".... .... .... ");
            tvBankNumberContent.setText(item.bankNumber.substring(item.bankNumber.length() - 4,
                item.bankNumber.length()));
        }
        // A cardColor of 0 leaves the card's current background color unchanged.
        if (item.cardColor != 0) {
            cvBankCard.setCardBackgroundColor(item.cardColor);
        }

        if (item.isSupport) {
            vNoSupport.setVisibility(View.GONE);
        } else {
            vNoSupport.setVisibility(View.VISIBLE);
        }

        // When noBankDes is empty, tvNoSupport keeps the text it already has.
        if (StringUtils.isNotEmpty(item.noBankDes)) {
            tvNoSupport.setText(item.noBankDes);
        }
        // There is no else branch here, so vView is only ever made visible and never hidden.
        if (item.isViewHeight) {
            vView.setVisibility(View.VISIBLE);
        }

        if (item.isNoSupportTitle) {
            rlNoSupport.setVisibility(View.VISIBLE);
        } else {
            rlNoSupport.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_select_bank;
    }
}
