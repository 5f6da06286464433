package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghapibean.ServiceSwitchApiBean;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;

import java.util.ArrayList;

/**
 * Pull-down list view for the user's page. Asset figures arrive as strings, and the class-room
 * entry is toggled by the showClassRoom/hideClassRoom pair.
 */
public interface MainMineFragmentIView extends GHIViewPullDownRecycleListFragment {
    void setAsset(String hengfengTotalAsset, String income,
                  String income_yesterday, String canInvest);

    void showHengFengAccount(String totalAsset, String income, String readySettle, boolean hasMargin);

    void showClassRoom(String receive_url);

    void hideClassRoom();

    void showIns(boolean isOpen);

    void showassets();

    void setServiceData(ArrayList<ServiceSwitchApiBean.ServiceSwitchBean> body);
}
