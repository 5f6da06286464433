/*
 * Record list view that also takes yield and amount strings and a maturity total amount as a
 * double.
 */
package dalmenix.com.application.ghfragmentiview;

import dalmenix.com.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;

public interface SxbRecordListIView extends GHIViewPullDownRecycleListFragment {
    void setSxbView(String product_yield, String met_amount, double sxbMaturityTotalAmount);
}
