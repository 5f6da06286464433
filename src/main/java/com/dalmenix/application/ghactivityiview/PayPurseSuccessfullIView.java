package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface PayPurseSuccessfullIView extends GHIViewABActivity {

    /**
     * amt before dailyRate; both are Strings, so a swap still compiles.
     */
    void setData(String amt, String dailyRate);
}
