/*
 * Shows one supported bank: its icon loaded from icon_url, its name, and optional texts chosen by
 * the bean's business_code. Depending on the code, the row shows a limit text alone, or the limit
 * text together with a discount rate. bindData first maps the code string to a small integer, then
 * switches on that integer to pick which views appear.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.GHSupportBankItemBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

public class GHSupportBankItem extends GHAdapterItem<GHSupportBankItemBean> {
    ImageView ivSupportBankIcon;
    TextView tvSupportBankName;
    TextView tvSupportBankDiscount;
    TextView tvBankLimit;
    @Override
    public int getItemLayout() {
        return R.layout.item_support_bank;
    }
    @Override
    public void init(View convertView) {
        ButterKnife.inject(this, convertView);
    }

    @Override
    public void bindData(GHSupportBankItemBean item, int position) {
        GHHelper.getGlideHelper().with(ivSupportBankIcon.getContext()).load(item.icon_url).into(ivSupportBankIcon);
        tvSupportBankName.setText(item.name);
        // Only a non-empty business_code can show the optional texts. A null or empty code hides
        // both of them in the else branch.
        if(StringUtils.isNotEmpty(item.business_code)){
            // -1 marks a code not in the list. It matches no case in the second switch, so for
            // such codes neither optional view's visibility or text is changed.
            int typeCode=-1;
            switch (item.business_code) {
                case "pc_cash_bus":
                    typeCode = 0;
                    break;
                case "pc_factoring":
                    typeCode = 1;
                    break;
                case "yixin":
                    typeCode = 2;
                    break;
                case "jijindou":
                    typeCode = 3;
                    break;
            }
            switch (typeCode){
                // The first three codes share one layout: the limit text shows description_text
                // and the discount view is hidden.
                case 0:
                case 1:
                case 2:
                    tvSupportBankDiscount.setVisibility(View.GONE);
                    tvBankLimit.setVisibility(View.VISIBLE);
                    tvBankLimit.setText(item.description_text);
                    break;
                case 3:
                    tvBankLimit.setVisibility(View.VISIBLE);
                    tvSupportBankDiscount.setVisibility(View.VISIBLE);
                    tvBankLimit.setText(item.description_text);
                    // The discount value is followed by a Chinese suffix meaning a discounted fee
                    // rate, so a discount of 8 reads 8折费率.
                    tvSupportBankDiscount.setText(item.discount+"折费率");
                    break;
            }
        }else{
            tvBankLimit.setVisibility(View.GONE);
            tvSupportBankDiscount.setVisibility(View.GONE);
        }

    }
}
