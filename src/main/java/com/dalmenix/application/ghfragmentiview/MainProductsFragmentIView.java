/*
 * View contract for a pull-down product list. The presenter sets a sell-out count string, can
 * scroll to a position, and shows a banner with showBanner or removes it with hideBanner.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghapibean.SavingProductApiBean;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;

public interface MainProductsFragmentIView extends GHIViewPullDownRecycleListFragment {

    void setSellOutCount(String subscriptionCount);

    void showBanner(SavingProductApiBean.SavingProductApiBeanContent.SavingProductBanner savingProductBanner);

    void setScrollPosition(int position);

    void hideBanner();
}
