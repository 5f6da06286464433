/*
 * Renders one bank card as a list row. init binds the row's views, then bindData fills them from a
 * BankCardBeanApp: the bank name with the card's last four digits, a credit limit line scaled by
 * its round thousands, the logo loaded from logoUrl, and a marker for the default card. init must
 * run before bindData, because bindData writes to the injected fields.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmenix.application.ghbean.BankCardBeanApp;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class PayMethodItem extends GHAdapterItem<BankCardBeanApp> {
    @InjectView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @InjectView(R.id.tv_bank_content)
    TextView tv_bank_content;
    @InjectView(R.id.iv_bank_logo)
    ImageView iv_bank_logo;
    @InjectView(R.id.iv_isdefault)
    ImageView iv_isdefault;

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(BankCardBeanApp bankCardBean, int position) {
        // Both name and number must be present. Otherwise nothing in the row is changed and only
        // an error is logged.
        if (null != bankCardBean.bankName && null != bankCardBean.bankCardNum) {
            String bankCardNums = "";
            // The length test is strictly greater than four. "6222021234567890" gives "7890",
            // while a number of four or fewer characters leaves the suffix empty.
            if (bankCardBean.bankCardNum.length() > 4) {
                bankCardNums = bankCardBean.bankCardNum.substring(bankCardBean.bankCardNum.length() - 4);
            }
            String tempBankCardLimit = "";
            // Multiples of 10000 are tested first, so 50000 becomes "5.0" with R.string.wan. 15000
            // fails this test and falls to the next, becoming "15.0" with R.string.qian. 12345 or
            // 0 is shown as the plain number.
            if (bankCardBean.bankCardLimit >= 10000 && (bankCardBean.bankCardLimit % 10000 == 0)) {
                double dnum = bankCardBean.bankCardLimit / (double) 10000;
                tempBankCardLimit = GHStringUtils.DecimalNumberParse(dnum + "", 0) + GHHelper.getInstance().getString(R.string.wan);
            } else if (bankCardBean.bankCardLimit >= 1000 && (bankCardBean.bankCardLimit % 1000 == 0)) {
                double dnum = bankCardBean.bankCardLimit / (double) 1000;
                tempBankCardLimit = GHStringUtils.DecimalNumberParse(dnum + "", 0) + GHHelper.getInstance().getString(R.string.qian);
            } else {
                tempBankCardLimit = bankCardBean.bankCardLimit + "";
            }
            // R.string.bank_credits is a format string whose placeholder takes the limit text
            // built above.
            String tempPayModeBankCredits = String.format(GHHelper.getInstance().getString(R.string.bank_credits), tempBankCardLimit + "");
            tv_bank_name.setText(bankCardBean.bankName + " " + bankCardNums);
            tv_bank_content.setText(tempPayModeBankCredits);
            GHHelper.getGlideHelper().load(bankCardBean.logoUrl).into(iv_bank_logo);

            // Visibility is set in both branches, so each bind decides the marker explicitly
            // rather than inheriting the view's earlier state.
            if (bankCardBean.localShowDefault) {
                iv_isdefault.setVisibility(View.VISIBLE);
            } else {
                iv_isdefault.setVisibility(View.GONE);
            }
        } else {
            L.e("服务器数据错误");
        }
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_pay_method;
    }
}
