/*
 * Exposes the cardholder name and ID card number typed on the identity-verification screen.
 */
package dalmenix.com.application.ghactivityiview;

import dalmenix.com.framework.mvp.GHIViewABActivity;

public interface AuthenicationIView extends GHIViewABActivity{

    String getCardPeopleName();

    String getIdCardNumber();
}
