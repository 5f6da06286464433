/*
 * View contract the banner presenter drives: it receives the announcement title, the full list of
 * banner page beans, and the page index to show.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghfragment.MainRecommendBannerFragment;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

import java.util.ArrayList;

public interface MainRecommendBannerIView extends GHIViewFragment {

	void setAnnouncement(String title);

	void setBannersData(
			ArrayList<MainRecommendBannerFragment.MyPagerAdapter.MyPagerAdapterBean> banDatas);

	void setCurrentItem(int currentItem);

}
