/*
 * Recycler contract that also takes an expired-card string and an argument-free onReceiveSuccess
 * callback.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewRecycleFragment;

public interface GiftCardIView extends GHIViewRecycleFragment{
    void setExpiredCardStr(String expiredCard);

    void onReceiveSuccess();
}
