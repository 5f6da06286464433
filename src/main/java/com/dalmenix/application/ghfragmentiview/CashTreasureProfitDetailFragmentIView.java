/*
 * Pull-down list contract that adds a total profit labelled by a type string and a switch for an
 * empty view.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;

public interface CashTreasureProfitDetailFragmentIView extends GHIViewPullDownRecycleListFragment {
    void setTotalProfit(String type, String totalProfit);

    void showEmptyView(boolean show);
}
