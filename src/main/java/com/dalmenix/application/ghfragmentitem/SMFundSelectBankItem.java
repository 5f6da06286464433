/*
 * Shows one bank card as a list row. init binds the row's views, bindData copies an
 * SMFundSelectBankItemBean into them, and getItemLayout names the layout the row is built from.
 * bindData depends on init having run first, because it uses the injected fields. The view fields
 * are package-private so the injector in the same package can assign them.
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

public class SMFundSelectBankItem extends GHAdapterItem<SMFundSelectBankItemBean> {

    ImageView ivBankLogo;//银行logo
    ImageView ivIsdefault;//是否是默认银行卡
    TextView tvBankName;//银行名称
    TextView tvBankContent;//银行内容
    TextView tvBankNumberContent;//银行卡号的显示
    View vNoSupport;//卡是否支持
    CardView cvBankCard;
    RelativeLayout rlNoSupport;


    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(SMFundSelectBankItemBean smFundSelectBankItemBean, int position) {
        // The logo loads only when a URL is present. With an empty or null URL the image view is
        // left alone and keeps whatever image it already showed.
        if (StringUtils.isNotEmpty(smFundSelectBankItemBean.logoUrl)){//显示银行logo
            GHHelper.getGlideHelper().with(ivBankLogo.getContext()).load(smFundSelectBankItemBean.logoUrl).into(ivBankLogo);
        }
        if (smFundSelectBankItemBean.isShowDefault){//是否显示默认银行
            ivIsdefault.setVisibility(View.VISIBLE);
        }else {
            ivIsdefault.setVisibility(View.GONE);
        }
        tvBankName.setText(smFundSelectBankItemBean.bankName);
        tvBankContent.setText(smFundSelectBankItemBean.bankContent);
        tvBankNumberContent.setText(smFundSelectBankItemBean.bankNumber);
        // A color of 0 means "no color" and leaves the card background as it was. This also means
        // a fully transparent color value can never be applied through this field.
        if (smFundSelectBankItemBean.cardColor!=0){//有颜色时设置卡片背景色
            cvBankCard.setCardBackgroundColor(smFundSelectBankItemBean.cardColor);
        }
        // A supported card hides the overlay view and an unsupported card shows it. Both branches
        // set the visibility, so the state from an earlier bind never carries over.
        if (smFundSelectBankItemBean.isSupport){//该卡是否支持
            vNoSupport.setVisibility(View.GONE);
        }else {
            vNoSupport.setVisibility(View.VISIBLE);
        }
        // The "not supported" strip follows its own flag, separate from isSupport. A row can
        // therefore show the strip whatever its own card's support state is.
        if (smFundSelectBankItemBean.isNoSupportTitle){//添加一个银行卡不支持条
            rlNoSupport.setVisibility(View.VISIBLE);
        }else {
            rlNoSupport.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemLayout() {
        return R.layout.item_sm_bank;
    }
}
