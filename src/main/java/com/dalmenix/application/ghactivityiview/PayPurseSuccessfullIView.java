package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface PayPurseSuccessfullIView extends GHIViewABActivity {

    /**
     * tradeable_date before checked_date; both are Strings, so a swap still compiles.
     */
    void setData(String tradeable_date, String checked_date);
}
