package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghapibean.FundProductBean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

import java.util.ArrayList;

public interface SMFundPurchaseIView extends GHIViewFragment {
    void setPursePartData(ArrayList<FundProductBean> body);

    /**
     * The fare bounds are doubles and times is an int.
     */
    void setPurchaseFareData(double lowestFare,double highestFare,int times);

    /**
     * The availability flag travels with its text.
     */
    void setBankToast(boolean is_available, String content);

    void setBank(String bankAbbrev);
}
