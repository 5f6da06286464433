/*
 * Loads the home banners and the bulletin on background threads, pushes them to the view, and
 * auto-advances the banner ViewPager. Each loader keeps its last successful response and a
 * timestamp stored in LocalApiTimesTampBean. It updates the view only when nothing is cached yet
 * or the server timestamp differs from the stored one. initDate must supply the ViewPager before
 * banners are shown and scrolled, since tracking and the scroll loop both read it. goInvite sends
 * the user to phone binding, identity authentication or the invite page, depending on locally
 * stored user flags.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.growingio.android.sdk.collection.GrowingIO;
import com.dalmenix.application.ghactivity.AuthenicationActivity;
import com.dalmenix.application.ghactivity.BindPhoneActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghapibean.BannerResponseApiBean;
import com.dalmenix.application.ghapibean.BulletinResponseApiBean;
import com.dalmenix.application.ghbean.InviteUserState;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalApiTimesTampBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragment.MainRecommendBannerFragment;
import com.dalmenix.application.ghfragmentipresenter.MainRecommendBannerIPresenter;
import com.dalmenix.application.ghfragmentiview.MainRecommendBannerIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class MainRecommendBannerPresenter extends GHPresenter<MainRecommendBannerIView> implements MainRecommendBannerIPresenter {
    private Timer timer;
    /**
     * Last accepted banner response. It is null until the first successful load, which makes that
     * first update happen whatever the stored timestamp is.
     */
    BannerResponseApiBean banners;
    BulletinResponseApiBean bulletin;
    /**
     * Loop flag for showScrollBanner. A later call with false makes a running loop exit at its
     * next condition check.
     */
    private boolean isShowBanner = false;
    private ViewPager pvpMainBanner;

    @Override
    public void initDate(ViewPager mViewPager) {
        pvpMainBanner = mViewPager;
    }

    @Override
    @Background
    public void getBannerData() {
        HashMap<String, String> pramas = new HashMap<>();
        // Banners are requested for the index position.
        pramas.put("position", "index");
        BannerResponseApiBean banners2 = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getBanners(pramas);
        if (null != banners2 && banners2.success && null != banners2.data) {
            // Example: with a cached response and a stored timestamp of 100, a response with
            // timestamp 100 is skipped. A response with 101 replaces the cache, stores 101 and
            // refreshes the view. The stored timestamp outlives this presenter, but a new instance
            // still updates once because banners starts null.
            if (null == banners || LocalApiTimesTampBean.getIntance().bannersTimesTamp != banners2.data.timestamp) {
                banners = banners2;
                LocalApiTimesTampBean.getIntance().bannersTimesTamp = banners.data.timestamp;
                LocalApiTimesTampBean.getIntance().commit();
                // Without a ViewPager or with an empty list, the response is still cached and its
                // timestamp saved, so the same data is not pushed again until the timestamp
                // changes.
                if (null != pvpMainBanner && null != banners.data.banners && banners.data.banners.size() > 0) {
                    ArrayList<MainRecommendBannerFragment.MyPagerAdapter.MyPagerAdapterBean> banDatas = new ArrayList<MainRecommendBannerFragment.MyPagerAdapter.MyPagerAdapterBean>();
                    List<String> titleList = new ArrayList<>();
                    MainRecommendBannerFragment.MyPagerAdapter.MyPagerAdapterBean myPagerAdapterBean;
                    // Each banner becomes one pager bean and one tracking title, so both lists
                    // stay in the same order.
                    for (BannerResponseApiBean.Banner bBanner : banners.data.banners) {
                        myPagerAdapterBean = new MainRecommendBannerFragment.MyPagerAdapter.MyPagerAdapterBean();
                        myPagerAdapterBean.gotoUrl = bBanner.link_url;
                        myPagerAdapterBean.imageUrl = bBanner.image_url;
                        myPagerAdapterBean.login = bBanner.login;
                        banDatas.add(myPagerAdapterBean);
                        titleList.add(bBanner.name);
                    }
                    GrowingIO.trackBanner(pvpMainBanner, titleList);
                    getView().setBannersData(banDatas);
                    // Auto-scrolling starts only after the pager has been given data.
                    showScrollBanner(true);
                }
            }
        }
    }

    @Override
    @Background
    public void getAnnouncementData() {
        BulletinResponseApiBean bulletin2 = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getBulletin();
        if (null != bulletin2 && bulletin2.success && null != bulletin2.data) {
            // Same rule as for the banners, but it uses its own stored announcement timestamp.
            if (null == bulletin || LocalApiTimesTampBean.getIntance().announcementTimesTamp != bulletin2.data.timestamp) {
                bulletin = bulletin2;
                LocalApiTimesTampBean.getIntance().announcementTimesTamp = bulletin.data.timestamp;
                LocalApiTimesTampBean.getIntance().commit();
                if (null != bulletin.data) {
                    getView().setAnnouncement(bulletin.data.title);
                }
            }
        }
    }

    @Override
    public void goAnnouncementUrl() {
        // Nothing happens until an announcement with a link has been loaded.
        if (null != bulletin && null != bulletin.data && null != bulletin.data.link_url) {
            GHAppUtils.goWebForParameter(bulletin.data.link_url);
        }
    }

    @Override
    @Background
    public void showScrollBanner(boolean isShowBanner) {
        // The flag is stored first, so a call with false can stop a loop already running in
        // another call.
        this.isShowBanner = isShowBanner;
        if (isShowBanner) {
            try {
                // The loop stops as soon as isCallBack returns false, which is checked both before
                // and after each five-second wait.
                while (this.isShowBanner&&isCallBack()) {
                    L.i("showScrollBanner");
                    Thread.sleep(5 * 1000);
                    if(isCallBack()){
                        // With one page or none there is nothing to rotate, so the loop ends.
                        // pvpMainBanner and its adapter must be non-null here.
                        if (pvpMainBanner.getAdapter().getCount() > 1) {
                            int currentItem = pvpMainBanner.getCurrentItem();
                            // The index wraps around: with 3 pages, index 2 goes back to 0;
                            // otherwise it goes up by one, for example from 0 to 1.
                            if (currentItem == pvpMainBanner.getAdapter().getCount() - 1) {
                                getView().setCurrentItem(0);
                            } else {
                                getView().setCurrentItem(currentItem + 1);
                            }
                        } else {
                            break;
                        }
                    }
                    else {
                        break;
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void goInvite() {
        InviteUserState userState = new InviteUserState();
        // The flags come from locally stored user data, not from a server call.
        userState.has_identity = LocalUserBean.getIntance().hasIdentity;
        userState.has_mobile_phone = LocalUserBean.getIntance().hasMobilePhone;

        Bundle bundle = new Bundle();
        // The phone is checked before identity, so a user missing both is sent to phone binding
        // first.
        if (!userState.has_mobile_phone) {//手机号不存在的情况
            GHToast.show(GHHelper.getInstance().getString(R.string.bind_user_prompt));
            bundle.putSerializable("userState", userState);
            getView().intent2Activity(BindPhoneActivity.class, bundle);
        } else if (!userState.has_identity) {
            GHToast.show(GHHelper.getInstance().getString(R.string.bind_user_prompt));
            bundle.putSerializable("userState", userState);
            getView().intent2Activity(AuthenicationActivity.class, bundle);
        } else {
            // Only a user with both a phone and an identity reaches the invite web page, which
            // gets its URL and title.
            bundle.putString(WebForParameterActivity.URL, ContantsConfig.INVITE);
            bundle.putString(WebForParameterActivity.TITLE, GHHelper.getInstance().getString(R.string.invite));
            getView().intent2Activity(WebForParameterActivity.class, bundle);
        }
    }
}
