/*
 * Shows one bank card in a manager list from a BankManagerItemBean: the name, a masked number with
 * its trailing digits, the card colour, a logo and a background image. bindData keeps the bean.
 * goBankBusiness runs on card taps and copies the bean's fields into a BankBusinessInfoBean, which
 * it sends in a Bundle to GHBankBusinessActivity.
 */
package com.dalmenix.application.ghfragmentitem;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghactivity.GHBankBusinessActivity;
import com.dalmenix.application.ghbean.BankBusinessInfoBean;
import com.dalmenix.application.ghbean.BankManagerItemBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class BankManagerItem extends GHAdapterItem<BankManagerItemBean> {
    ImageView ivBankLogo;
    TextView tvBankName;
    LinearLayout llBankInfo;
    TextView tvBankNumber;
    CardView cvBankCard;
    ImageView ivIconBg;
    TextView tvBankNumberContent;

    private BankManagerItemBean managerItemBean;

    @Override
    public int getItemLayout() {
        return R.layout.item_bank_manger;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(BankManagerItemBean data, int pos) {
        managerItemBean = data;
        tvBankName.setText(data.bankName);
        // Numbers longer than 16 characters get four dot groups and their last three characters;
        // shorter ones get three groups and their last four. For example, a 19-digit number shows
        // its final 3 digits and a 16-digit one its final 4. bankNumber must be non-null with at
        // least four characters for substring to succeed.
        if(data.bankNumber.length()>16){
            tvBankNumberContent.setText(data.bankNumber.substring(data.bankNumber.length()-3,data.bankNumber.length()));
            tvBankNumber.setText(".... .... .... ....");
        }else {
            tvBankNumber.setText(".... .... ....");
            tvBankNumberContent.setText(data.bankNumber.substring(data.bankNumber.length()-4,data.bankNumber.length()));
        }
        // cardColor is passed straight to setCardBackgroundColor, so it must already be a colour
        // value, not a resource id.
        cvBankCard.setCardBackgroundColor(data.cardColor);
        // Glide loads into each ImageView, replacing any earlier request on that view, so a reused
        // row does not show the previous card's images.
        GHHelper.getGlideHelper().with(ivBankLogo.getContext())
                .load(data.logoUrl)
                .into(ivBankLogo);
        GHHelper.getGlideHelper().with(ivIconBg.getContext())
                .load(data.bg_url)
                .into(ivIconBg);
    }

    /**
     * Reads managerItemBean, so it depends on bindData having run for this row.
     */
    public void goBankBusiness() {
        Bundle bundle=new Bundle();
        BankBusinessInfoBean infoBean=new BankBusinessInfoBean();
        infoBean.bank_icon=managerItemBean.logoUrl;
        infoBean.bank_id=managerItemBean.bank_id;
        infoBean.bank_name=managerItemBean.bankName;
        infoBean.bank_number=managerItemBean.bankNumber;
        infoBean.color=managerItemBean.cardColor;
        infoBean.bank_icon_bottom=managerItemBean.bg_url;
        // The receiving screen must read the object under the "bank_info" key. putSerializable
        // requires BankBusinessInfoBean to be Serializable.
        bundle.putSerializable("bank_info",infoBean);
        GHHelper.intentTo(GHBankBusinessActivity.class,bundle);
    }
}
