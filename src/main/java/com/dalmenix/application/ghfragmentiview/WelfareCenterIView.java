/*
 * View contract for a recycler screen with a header of packet money, sign-in count and rewards, an
 * advert, and coupon and red figures.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.application.ghbean.WelfareCenterControllBean;
import com.dalmenix.framework.mvp.fragment.GHIViewRecycleFragment;

public interface WelfareCenterIView extends GHIViewRecycleFragment {

    void setHeadEmptyVisible(WelfareCenterControllBean welfareCenterControllBean);

    void setHeadPacketMoney(double money);

    /**
     * Takes an int amount, while setHeadPacketMoney and setRed take doubles.
     */
    void showDialog(int money);

    void setAdvertisement(AdvertsBean advert);

    void setCoupon(String size);
    void setRed(double money);

    void setSignCount(String signCount);

    void setSignWelfareRed(String signCount,String welfare);

    void setSignWelfareCoupon(String signCount,String welfare);

}
