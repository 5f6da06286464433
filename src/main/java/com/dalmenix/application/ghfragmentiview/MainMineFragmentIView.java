/*
 * View contract for a pull-down list screen that shows asset figures, an account balance block, an
 * optional classroom entry, a showIns switch and service switch entries.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghapibean.ServiceSwitchApiBean;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;

import java.util.ArrayList;

public interface MainMineFragmentIView extends GHIViewPullDownRecycleListFragment {
    void setAsset(String amount, String yesterdayProfit,
                  String totleProfit, String assetAnalysisUrl);

    /**
     * The balances come in the order investable, freeze, total, unlike setHeadData in
     * HengFengAccountIView, which takes total first.
     */
    void showHengFengAccount(String balance_investable, String balance_freeze, String balance_total, boolean isShowBalance);

    void showClassRoom(String classroom);

    void hideClassRoom();

    void showIns(boolean isOpen);

    void showassets();

    void setServiceData(ArrayList<ServiceSwitchApiBean.ServiceSwitchBean> body);
}
