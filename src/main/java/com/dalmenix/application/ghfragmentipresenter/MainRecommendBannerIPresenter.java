/*
 * Contract for the recommend banner presenter: banner loading, announcement loading and banner
 * auto-scrolling are marked to run in the background, while ViewPager setup and navigation are
 * not.
 */
package com.dalmenix.application.ghfragmentipresenter;

import android.support.v4.view.ViewPager;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface MainRecommendBannerIPresenter extends GHIPresenter {

	@Background
	public void getBannerData();

	public void goAnnouncementUrl();

	@Background
	public void getAnnouncementData();

	@Background
	public void showScrollBanner(boolean isShowBanner);

	public void initDate(ViewPager mViewPager);

	public void goInvite();

}
