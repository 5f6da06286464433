/*
 * View contract for a fund redemption screen, receiving bank text and a bank check result with its
 * message.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface FundRedeemIView extends GHIViewABActivity {
    public void setBank(String bankStr);

    public void setBankToast(boolean checkBank, String s);
}
