package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.application.ghbean.WelfareCenterControllBean;
import com.dalmenix.framework.mvp.fragment.GHIViewRecycleFragment;

public interface WelfareCenterIView extends GHIViewRecycleFragment {

    void setHeadEmptyVisible(WelfareCenterControllBean welfareCenterControllBean);

    void setHeadPacketMoney(double floatvalue);

    void showDialog(int errCode);

    void setAdvertisement(AdvertsBean advert);

    /**
     * The types are mixed here: setCoupon takes a String, while setRed and setHeadPacketMoney take
     * doubles.
     */
    void setCoupon(String size);
    void setRed(double size);

    void setSignCount(String signCount);

    void setSignWelfareRed(String signRed,String signRedDesc);

    void setSignWelfareCoupon(String signCoupon,String signCouponDesc);

}
