/*
 * Pull-down list contract for coupons that inherits every method and declares none of its own.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;

public interface CouponListIView extends GHIViewPullDownRecycleListFragment {
}
