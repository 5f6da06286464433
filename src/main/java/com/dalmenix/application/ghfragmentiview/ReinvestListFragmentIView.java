/*
 * View contract that receives one whole ReinvestOrderApiBean through setData rather than a list
 * page by page.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghapibean.ReinvestOrderApiBean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface ReinvestListFragmentIView extends GHIViewFragment {

    void setData(ReinvestOrderApiBean reinvestOrderApiBean);
}
