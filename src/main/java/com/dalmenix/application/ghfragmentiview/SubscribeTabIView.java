/*
 * View contract for a subscription tab. setListData pushes a SubscribeApiBean with an isRefresh
 * flag, setGroupList pushes its groups, and setRefreshing sets the indicator.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghapibean.SubscribeApiBean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

import java.util.List;

public interface SubscribeTabIView extends GHIViewFragment {

    void setListData(SubscribeApiBean apiBeanResponse, boolean isRefresh);

    void setRefreshing(boolean isRefreshing);

    void setGroupList(List<SubscribeApiBean.Group> groups);
}
