/*
 * View contract for a pull-down list screen whose header is filled from one AssetProfileApiBean
 * passed to setHeadInfo.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghapibean.AssetProfileApiBean;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;

public interface HoardAssistantDetailIView extends GHIViewPullDownRecycleListFragment {

    void setHeadInfo(AssetProfileApiBean assetProfileApiBean);
}
