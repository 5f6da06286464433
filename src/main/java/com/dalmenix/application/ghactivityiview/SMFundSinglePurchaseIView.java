/*
 * View contract for a single fund purchase screen, receiving bank text and a bank check result
 * with its message.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewActivity;

public interface SMFundSinglePurchaseIView extends GHIViewActivity {
    public void setBank(String bankStr);

    public void setBankToast(boolean checkBank, String s);
}
