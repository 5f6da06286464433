/*
 * Lets a caller hand a fund-account bean to the screen and pass a boolean through jjdUserInfoOpen.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghbean.FundAccoutBean;
import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface FundAcountIView extends GHIViewABActivity{//基金账户页面
    void setAccountInfo(FundAccoutBean fundAccountInfo);
    void jjdUserInfoOpen(boolean open);
}
