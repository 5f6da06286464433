package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface MineWalletIView extends GHIViewABActivity {
    void showSxbTab(boolean isVisible);

    void showMoneyFundTab(boolean isVisible);

    /**
     * Only the cash tab takes the money fund and sxb flags besides its own visibility.
     */
    void showCashTreasureTab(boolean isShowCashTreasure, boolean isShowMoneyFund, boolean isShowSxb);
}
