/*
 * View contract for a payment result: a presenter reads isReinvest and fills payment, bank, card,
 * phone, return, income, coupon and red text as Strings, sets two reinvest configs and can open
 * one of two advert dialogs.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.application.ghapibean.ReinvestConfigBean;
import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface PaySuccessfulIView extends GHIViewABActivity {
    boolean isReinvest();
    void setPayMoneyContent(String payMoneyContent);

    void setBankPhoneNumberContent(String bankPhoneNumberContent);

    void setCardNumberContent(String cardNumberContent);

    void setBankContent(String bankContent);

    void setYearReturnContent(String yearReturnContent);

    void setExpirationIncomeContent(String expirationIncomeContent);

    void setUseCoupon(String coupon);

    void setUseRed(String red);

    /**
     * The default and reinvest ways both take a ReinvestConfigBean, so passing one for the other
     * still compiles.
     */
    void setWayDfault(ReinvestConfigBean settingBean);

    void setWayReinvest(ReinvestConfigBean recomData);

    void showRedPackageDialog(AdvertsBean advert);

    void showSecInvestDialog(AdvertsBean advert);
}
