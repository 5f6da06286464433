/*
 * Fragment contract that receives the FundDetalisInfoBeanContent nested in FundDetalisInfoBean
 * through setFundData.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghapibean.FundDetalisInfoBean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

/**
 * GHBaseFragment 的 IMVPView， 各个Fragment 继承此接口添加特有的方法
 */
public interface FundTradeInfoFragmentIView extends GHIViewFragment {

    void setFundData(FundDetalisInfoBean.FundDetalisInfoBeanContent fundData);
}
