/*
 * Fragment contract that either shows a RiskInfoApiBean or is told through showServiceError that
 * loading failed.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghapibean.RiskInfoApiBean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface FundRiskFragmentIView extends GHIViewFragment {

    void showRiskInfo(RiskInfoApiBean riskInfoApiBean);

    void showServiceError();
}
