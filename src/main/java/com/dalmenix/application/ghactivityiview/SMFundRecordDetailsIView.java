package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewActivity;

/**
 * The detail screen gets only a time and an explanation, both passed as ready-made strings.
 */
public interface SMFundRecordDetailsIView extends GHIViewActivity{

    void updateView(String time, String explain_info);

}
