/*
 * Needs only bank info and a date label, the same two setters SuperFundPurchaseIView declares, and
 * also builds on GHIViewActivity.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.framework.mvp.GHIViewActivity;

public interface SuperFundSingleRedeemIView extends GHIViewActivity {
    void setBankInfo(FundPurchaseItemBean bankInfo);
    void setDate(String dayName);
}
