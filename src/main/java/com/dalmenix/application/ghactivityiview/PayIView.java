/*
 * View contract for amount entry: the money is read and written as a String, limits are set as
 * Strings, and the product text comes as a SpannableStringBuilder.
 */
package com.dalmenix.application.ghactivityiview;

import android.text.SpannableStringBuilder;

import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface PayIView extends GHIViewABActivity {
    String getPayMoney();
    void setPayMoney(String money);
    void setPayMoneyLimit(String money);

    void setProductMonthLimit(String money);

    void setProduct(SpannableStringBuilder content);
}
