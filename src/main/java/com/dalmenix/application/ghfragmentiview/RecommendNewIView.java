/*
 * View contract for a page that combines a list tab, subscription messages and a test history list
 * with banners, adverts, notifications and a tool list. The presenter pushes each part through its
 * own setter and controls the refresh indicator separately with setRefreshing.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghadapter.MyPagerAdapter;
import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.application.ghapibean.HomeListTabApiBean;
import com.dalmenix.application.ghapibean.RecmmendNotifyApiBean;
import com.dalmenix.application.ghapibean.SmallTargetHistoryApiBean;
import com.dalmenix.application.ghapibean.SubscribeApiBean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

import java.util.ArrayList;
import java.util.List;

public interface RecommendNewIView extends GHIViewFragment {

    /**
     * setListData, setMessagesData and setTestData each carry their own isRefresh flag, so the
     * three lists are paged independently.
     */
    void setListData(HomeListTabApiBean apiBeanResponse, boolean isRefresh);

    /**
     * Controls only the refresh indicator; the isRefresh flags travel with each data call instead.
     */
    void setRefreshing(boolean isRefreshing);

    void setBannersData(ArrayList<MyPagerAdapter.MyPagerAdapterBean> banners);

    /**
     * Same signature and flag as RecommendIView.showNoBanner.
     */
    void showNoBanner(boolean isNoShow);

    void setAdverts(AdvertsBean advertsBean);

    void setNotifyData(RecmmendNotifyApiBean content);

    void setNotifyVisible();


    void setMessagesData(SubscribeApiBean subscribeApiBean, boolean isRefresh);

    /**
     * Receives groups of the same SubscribeApiBean type that setMessagesData takes whole.
     */
    void setToolList(List<SubscribeApiBean.Group> groups);

    void setTestData(ArrayList<SmallTargetHistoryApiBean.SmallTargetDetailApiBeanContent> smallTargetDetailApiBeanContents
                                    ,boolean isRefresh);

    /**
     * Passes only a url string; how it is opened is left to the implementer.
     */
    void goToBuyVip(String url);
}
