/*
 * Menu view that MenuFragmentPresenter fills with the screen name, one character of the masked
 * real name plus a background flag, and red and coupon counts as strings.
 */
package dalmenix.com.application.ghfragmentiview;

import dalmenix.com.framework.mvp.fragment.GHIViewFragment;

public interface MenuFragmentIView extends GHIViewFragment {
    void setUserName(String userName);

    void setUserRealName(String userRealName);

    void setUserRealBackground(boolean isTrue);

    void setRedNum(String num);

    void setCouponNum(String num);
}
