/*
 * Shows one income and expenditure record as a compact list row with its time, type title, status
 * and displayed amount. The status badge background is chosen from the bean's statusColor: three
 * fixed names map to drawable resources, and any other non-empty value becomes a rounded badge in
 * that color.
 */
package com.dalmenix.application.ghfragmentitem;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.IncomeAndExpenditureItemBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.bratalio.app.R;

public class IncomeAndExpenditureItem extends GHAdapterItem<IncomeAndExpenditureItemBean> {
    TextView typeTxt;
    TextView statusTxt;
    TextView timerTxt;
    TextView moneyTxt;

    private IncomeAndExpenditureItemBean mItemBean;

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(IncomeAndExpenditureItemBean incomeAndExpenditureItemBean, int position) {
        timerTxt.setText(incomeAndExpenditureItemBean.creationTime);
        typeTxt.setText(incomeAndExpenditureItemBean.typeTitle);
        statusTxt.setText(incomeAndExpenditureItemBean.status);

        // Each comparison starts from the literal, so a null statusColor matches none of the names
        // and reaches the final branch, where TextUtils.isEmpty stops it; the background then
        // keeps whatever the layout or an earlier bind set.
        if ("green".equals(incomeAndExpenditureItemBean.statusColor)) {
            statusTxt.setBackgroundResource(R.drawable.shape_btn_green_normal);
        } else if ("yellow".equals(incomeAndExpenditureItemBean.statusColor)) {
            statusTxt.setBackgroundResource(R.drawable.shape_btn_yellow_normal);
        } else if ("red".equals(incomeAndExpenditureItemBean.statusColor)) {
            statusTxt.setBackgroundResource(R.drawable.shape_btn_red_normal);
        }else {
            // any other value is parsed as a color string; falls back to green if it can't be parsed
        	if (!TextUtils.isEmpty(incomeAndExpenditureItemBean.statusColor)) {
        		try {
        			GradientDrawable background = new GradientDrawable();
        			// A radius of 100 px is more than half the height of any badge up to 200 px
        			// tall, which rounds both ends fully.
        			background.setCornerRadius(100);
        			// For example, "#1A2B3C" parses and fills the badge, while a value such as
        			// "abc" makes parseColor throw IllegalArgumentException, which the catch below
        			// handles.
        			background.setColor(Color.parseColor(incomeAndExpenditureItemBean.statusColor));
        			statusTxt.setBackgroundDrawable(background);
        		}catch (Exception e) {
        			statusTxt.setBackgroundResource(R.drawable.shape_btn_green_normal);
        		}
        	}
        }

        moneyTxt.setText(incomeAndExpenditureItemBean.amountDisplay);
    }

    @Override
    public int getItemLayout() {
        return R.layout.income_and_expenditure_item;
    }
}
