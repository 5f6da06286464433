/*
 * Extends the recycler-fragment view type so a caller can drive the home recommendation page with
 * banner data and the shown banner page, a new-notification signal, an announcement and an advert
 * bean.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghadapter.MyPagerAdapter;
import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.application.ghapibean.BulletinResponseApiBean;
import com.dalmenix.framework.mvp.fragment.GHIViewRecycleFragment;

import java.util.ArrayList;

public interface MainRecommendIView extends GHIViewRecycleFragment {
    void setCurrentItem(int item);//轮播图

    void setBannersData(ArrayList<MyPagerAdapter.MyPagerAdapterBean> data);  //轮播图

    /**
     * Takes no data, so the call itself is the whole signal.
     */
    void hasNewNotification();

    void setAnnouncement(BulletinResponseApiBean.BulletinResponseBean announce); //本月新公告
    
    void setAdverts(AdvertsBean advertsBean); //广告
}
