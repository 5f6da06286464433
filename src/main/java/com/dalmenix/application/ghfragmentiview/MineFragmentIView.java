/*
 * View contract for a fragment fed in separate calls: asset tabs, asset group summaries, grouped
 * service data and the refresh indicator state.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghapibean.AssetGroupSimpleApiBean;
import com.dalmenix.application.ghapibean.GroupServiceApiBean;
import com.dalmenix.application.ghbean.MineAssetTabItemBean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

import java.util.ArrayList;
import java.util.List;

public interface MineFragmentIView extends GHIViewFragment {

    /**
     * Takes no argument, so any shown-or-hidden state must be kept by the implementer.
     */
    void setEye();

    void setMineAssetTabs(ArrayList<MineAssetTabItemBean> assetList);

    void setRefreshing(boolean isRefreshing);

    void setAssetData(ArrayList<AssetGroupSimpleApiBean.AssetGroupSimpleBean> assetGroupSimpleBeans);

    /**
     * The argument is a list of lists, so the services arrive already split into groups.
     */
    void setGeneralData(List<List<GroupServiceApiBean.DataBean>> server);
}
