package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface MineWalletIView extends GHIViewABActivity {
    void showSxbTab(boolean isVisible);

    void showMoneyFundTab(boolean isVisible);

    /**
     * Only the cash tab takes check and toast flags besides visibility.
     */
    void showCashTreasureTab(boolean isVisible, boolean isCheck, boolean isShowToast);
}
