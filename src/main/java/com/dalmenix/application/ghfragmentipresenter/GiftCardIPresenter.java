/*
 * Four no-argument presenter calls, plus receiveGift, which takes a user gift id string.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface GiftCardIPresenter extends GHIPresenter {
    void getGoods();
    void getCards();
    void getGoodsExpire();
    void getCardsExpire();
    void receiveGift(String userGiftId);
}
