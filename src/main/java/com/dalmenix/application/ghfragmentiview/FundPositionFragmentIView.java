/*
 * Fragment contract whose only method, setFundMangerData, takes a FundDetalisStockBean rather than
 * a manager bean.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghbean.FundDetalisStockBean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

/**
 * GHBaseFragment 的 IMVPView， 各个Fragment 继承此接口添加特有的方法
 */
public interface FundPositionFragmentIView extends GHIViewFragment {
    void setFundMangerData(FundDetalisStockBean bean);
}
