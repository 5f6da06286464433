/*
 * View contract for a menu screen that receives display strings for user name, real name, coupon
 * and red counts, plus a background flag.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface MenuFragmentIView extends GHIViewFragment {
    void setUserName(String userName);

    void setCouponNum(String num);

    void setRedNum(String num);

    void setUserRealName(String userRealName);

    void setUserRealBackground(boolean has);

}
