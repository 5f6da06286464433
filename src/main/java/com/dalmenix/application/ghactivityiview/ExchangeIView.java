/*
 * View contract whose only added method hands the view an error String.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface ExchangeIView extends GHIViewABActivity {

    void setErrorText(String string);

}
