/*
 * View contract from which a presenter reads two String inputs: getCardPeopleName and
 * getIdCardNumber.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface AuthenicationIView extends GHIViewABActivity {
    String getCardPeopleName();

    String getIdCardNumber();
}
