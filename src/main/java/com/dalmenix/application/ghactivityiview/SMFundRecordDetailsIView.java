package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewActivity;

/**
 * The detail screen shows only a title and an amount, both passed as ready-made strings.
 */
public interface SMFundRecordDetailsIView extends GHIViewActivity{

    void updateView(String title, String amount);

}
