/*
 * Pull-down list contract whose extra call, setHeadData, passes a MyFundAssertBean for the header.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghbean.MyFundAssertBean;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;

public interface FundAssetDetailIView extends GHIViewPullDownRecycleListFragment {
    void setHeadData(MyFundAssertBean myAssertBean);
}
