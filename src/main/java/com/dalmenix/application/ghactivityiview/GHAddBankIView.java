/*
 * View contract pairing setErrorMessage, which takes an error String, with a no-argument
 * clearMessage.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface GHAddBankIView extends GHIViewABActivity {

    void setErrorMessage(String error);

    void clearMessage();

}
