/*
 * Fills an income and expenditure detail row from its bean and chooses which rows show by the
 * record's type. For a non-null bean, bindData writes the amount, type title, time and order code.
 * It then runs two independent checks on type: one decides the bank card row, the other the
 * withdrawal fee and arrival amount rows. init must run first so the views are injected.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.IncomeAndExpenditureItemBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

public class IncomeAndExpenditureDetailsItem extends GHAdapterItem<IncomeAndExpenditureItemBean> {

    TextView titleTxt;
    TextView moneyTex;
    TextView typeValueTxt;
    TextView timeValueTxt;
    TextView batchValueTxt;
    TextView bankCardTxt;
    TextView bankCardValueTxt;
    TextView feeValueTxt;
    TextView arrivalAmountValueTxt;
    TextView feeTxt;
    TextView arrivalAmountTxt;

	@Override
	public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(IncomeAndExpenditureItemBean incomeAndExpenditureItemBean, int position) {
        // A null bean leaves every view exactly as the previous bind left it.
        if (incomeAndExpenditureItemBean != null) {
            // An empty or null status skips the title write, so titleTxt keeps its earlier text.
            if (StringUtils.isNotEmpty(incomeAndExpenditureItemBean.status)) {
                titleTxt.setText(incomeAndExpenditureItemBean.status);
            }
            moneyTex.setText(incomeAndExpenditureItemBean.amountDisplay);
            typeValueTxt.setText(incomeAndExpenditureItemBean.typeTitle);
            timeValueTxt.setText(incomeAndExpenditureItemBean.creationTime);
            batchValueTxt.setText(incomeAndExpenditureItemBean.orderCode);
            // Comparing from the literal makes a null type safe: null matches no case, so the bank
            // card row is shown and the withdraw rows are hidden. For example, type "withdraw"
            // shows the bank card row and the fee rows, while "buy" hides both.
            if ("buy".equals(incomeAndExpenditureItemBean.type)
                    || "back".equals(incomeAndExpenditureItemBean.type)
                    || "cashback".equals(incomeAndExpenditureItemBean.type)) {
                bankCardTxt.setVisibility(View.GONE);
                bankCardValueTxt.setVisibility(View.GONE);
            } else {
                bankCardTxt.setVisibility(View.VISIBLE);
                bankCardValueTxt.setVisibility(View.VISIBLE);
                bankCardValueTxt.setText(incomeAndExpenditureItemBean.bankcard);
            }
            if ("withdraw".equals(incomeAndExpenditureItemBean.type)) {
                feeTxt.setVisibility(View.VISIBLE);
                feeValueTxt.setVisibility(View.VISIBLE);
                arrivalAmountTxt.setVisibility(View.VISIBLE);
                arrivalAmountValueTxt.setVisibility(View.VISIBLE);
                // amount_content is a format string filled with the fee; the arrival amount on the
                // next line uses the bean's amount field with the same format.
                feeValueTxt.setText(GHHelper.getInstance().getString(R.string.amount_content, incomeAndExpenditureItemBean.withdrawFee));
                arrivalAmountValueTxt.setText(GHHelper.getInstance().getString(R.string.amount_content, incomeAndExpenditureItemBean.amount));
                bankCardTxt.setText(GHHelper.getInstance().getString(R.string.arrival_bank_card));
            }else{
                feeTxt.setVisibility(View.GONE);
                feeValueTxt.setVisibility(View.GONE);
                arrivalAmountTxt.setVisibility(View.GONE);
                arrivalAmountValueTxt.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemLayout() {
        return R.layout.income_and_expenditure_details_item;
    }
}
