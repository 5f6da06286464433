/*
 * Takes one bean, the top-level ghbean FundPostionDetailsActivityBean, not the type nested in
 * FundPostionDetailsActivity.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghbean.FundPostionDetailsActivityBean;
import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface SmallTargetHoldIView extends GHIViewABActivity {
    void setData(FundPostionDetailsActivityBean bean);
}
