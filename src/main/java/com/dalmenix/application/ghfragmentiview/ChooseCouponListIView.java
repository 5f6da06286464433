/*
 * Recycler-list contract for choosing coupons that adds nothing to GHIViewRecycleFragment.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewRecycleFragment;

public interface ChooseCouponListIView extends GHIViewRecycleFragment {
}
