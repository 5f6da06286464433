/*
 * Lets a caller toggle buying and fill the screen with a bean nested in
 * FundPostionDetailsActivity, which ties this interface to that activity class.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghactivity.FundPostionDetailsActivity;
import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface FundPositionDetailsIView extends GHIViewABActivity {
    //是否可以购买
    void setBuyClickable(boolean clickable);
    void setData(FundPostionDetailsActivity.FundPostionDetailsActivityBean bean);
}
