/*
 * View contract for a fund redemption screen, receiving bank text, a bank check with its message
 * and the available share count.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface SMFundRedeemIView extends GHIViewABActivity {
    public void setBank(String bankStr);

    public void setBankToast(boolean checkBank, String s);

    void setShareNum(String availableShare);
}
