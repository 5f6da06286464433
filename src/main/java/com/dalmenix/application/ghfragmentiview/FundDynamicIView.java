package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;

/**
 * GHBaseFragment 的 IMVPView， 各个Fragment 继承此接口添加特有的方法
 */
public interface FundDynamicIView extends GHIViewPullDownRecycleListFragment {
}
