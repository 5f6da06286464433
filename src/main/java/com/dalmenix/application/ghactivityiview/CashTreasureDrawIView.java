/*
 * View contract that yields the pay text as a String and accepts bank details as an
 * ICashFundBankInfo.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghibean.ICashFundBankInfo;
import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface CashTreasureDrawIView extends GHIViewABActivity {
    String getPayText();

    void setBankInfo(ICashFundBankInfo bankInfo);
}
