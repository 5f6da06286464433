/*
 * View contract for a product tab. Products arrive as one ProductTabApiBean, flows arrive as a
 * list, and the refresh indicator is set separately.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghapibean.ProductTabApiBean;
import com.dalmenix.application.ghapibean.ProductTabFlowsBean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

import java.util.List;

public interface TabProductFragmentIView extends GHIViewFragment {

    void setProducts(ProductTabApiBean apiBeanResponse);

    void setRefreshing(boolean isRefreshing);

    void setFlows(List<ProductTabFlowsBean> flowsBeen);
}
