/*
 * Newcomer-guide card that extends MainRecommendProductItemBean and is filled from
 * FreshManGuideApiBean by setData. The STEP_ constants hold the three step strings that guide_step
 * can be matched against.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.FreshManGuideApiBean;
import com.dalmenix.application.ghapibean.HoarderProductBean;

public class FreshManGuideItemBean extends MainRecommendProductItemBean {

    public static final String STEP_NO_LOGIN = "no_login";//用户未登录
    public static final String STEP_NO_IDENTITY = "no_identity";//用户未实名认证
    public static final String STEP_NEW_COMER = "newcomer";//新手引导页面
    public String guide_step;
    public String intro_url;
    public String sub_title;
    public String title;
    public String button_title;
    public HoarderProductBean productBaseItemBean;

    /**
     * A null argument leaves every field untouched. A non-null one must have non-null data.
     * productBaseItemBean is never set here.
     */
    public void setData(FreshManGuideApiBean freshManGuide) {
        if (freshManGuide == null) {
            return;
        }
        guide_step = freshManGuide.data.guide_step;
        intro_url = freshManGuide.data.intro_url;
        sub_title = freshManGuide.data.sub_title;
        title = freshManGuide.data.title;
        button_title = freshManGuide.data.button_title;
    }

}
