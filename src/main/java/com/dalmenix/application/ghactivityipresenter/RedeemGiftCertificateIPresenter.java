/*
 * Presenter contract for redeeming a gift certificate: setData supplies the screen's bean before
 * the @Background RedeemCoupon call.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghbean.RedeemGiftCertificateActivityBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface RedeemGiftCertificateIPresenter extends GHIPresenter {
    public void setData(RedeemGiftCertificateActivityBean redeemGiftCertificateActivityBean);

    @Background
    public void RedeemCoupon();
}
