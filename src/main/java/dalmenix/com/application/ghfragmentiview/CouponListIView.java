/*
 * CouponListPresenter fills this view with pages of coupons; it adds no methods of its own.
 */
package dalmenix.com.application.ghfragmentiview;

import dalmenix.com.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;

public interface CouponListIView extends GHIViewPullDownRecycleListFragment{
}
