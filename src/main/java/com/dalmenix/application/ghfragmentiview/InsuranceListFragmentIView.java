/*
 * Declares no methods of its own; every callback comes from GHIViewPullDownRecycleListFragment.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;

public interface InsuranceListFragmentIView extends GHIViewPullDownRecycleListFragment{

}
