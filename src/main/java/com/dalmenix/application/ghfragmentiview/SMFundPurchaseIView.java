package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghapibean.FundProductBean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

import java.util.ArrayList;

public interface SMFundPurchaseIView extends GHIViewFragment {
    void setPursePartData(ArrayList<FundProductBean> body);

    /**
     * The fare bounds are doubles and the discount is an int.
     */
    void setPurchaseFareData(double lowestFare,double highestFare,int discount);

    /**
     * The show flag travels with its text.
     */
    void setBankToast(boolean needToShow, String content);

    void setBank(String bankAbbrev);
}
