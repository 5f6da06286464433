/*
 * Adds no methods to the recycle fragment view and serves only as a distinct view type.
 */
package dalmenix.com.application.ghfragmentiview;

import dalmenix.com.framework.mvp.fragment.GHIViewRecycleFragment;

public interface ChooseCouponListIView extends GHIViewRecycleFragment {
}
