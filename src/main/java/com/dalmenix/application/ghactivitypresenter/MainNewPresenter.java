/*
 * Runs the main screen's background work: a one-time advert popup, profile refresh, notification
 * red-dot state and the upgrade check. The popup shows at most once per presenter and never while
 * LocalContantsConfig reports reviewing. Profile and red-dot requests depend on the logged-in
 * flag.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.app.Activity;

import com.dalmenix.application.ghactivity.MainNewActivity;
import com.dalmenix.application.ghactivityipresenter.MainNewIPresenter;
import com.dalmenix.application.ghactivityiview.MainNewIView;
import com.dalmenix.application.ghapibean.InformsHasRedDotApiBean;
import com.dalmenix.application.ghapibean.PopUpApiBean;
import com.dalmenix.application.ghapibean.ProfileBeanApiBean;
import com.dalmenix.application.ghbean.sensors.AdvShowBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghfragment.AdDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.common.utils.AppUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import org.apache.commons.lang.StringUtils;

public class MainNewPresenter extends GHPresenter<MainNewIView> implements MainNewIPresenter {
    private AdDialogFragment adDialogFragment;
    /**
     * Set only after a dialog is actually shown, so calls that find no unread advert try again
     * next time.
     */
    private boolean isShowAd = false;


    /**
     * Fills the event from the advert when there is one; otherwise an empty bean is still tracked.
     * getAdShow calls it only after checking that the advert exists.
     */
    private void trackAdvShow(PopUpApiBean popUpApiBean) {
        AdvShowBean advShowBean = new AdvShowBean();

        if (popUpApiBean.data.advert != null) {
            advShowBean.adv_id = popUpApiBean.data.advert.id_;
            advShowBean.adv_type = popUpApiBean.data.advert.kind;
            advShowBean.page_name = "首页";
            advShowBean.adv_link = popUpApiBean.data.advert.link_url;
            advShowBean.adv_name = popUpApiBean.data.advert.title;
        }
        SensorsUtils.trackAdvShow(advShowBean);
    }

    @Override
    @Background
    public void getAdShow() {
        if (isShowAd || LocalContantsConfig.getIntance().isReviewing) {
            return;
        }
        PopUpApiBean popUpApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getAdvertShow();

        // The popup appears only if MainNewActivity is in front when the response arrives, so a
        // user who has moved away sees nothing.
        if (GHHelper.getScreenHelper().currentActivity() instanceof MainNewActivity) {
            // Requires success, data, an unread flag of false and an advert before tracking and
            // showing.
            if (popUpApiBean != null && popUpApiBean.success && popUpApiBean.data != null && !popUpApiBean.data.is_read && popUpApiBean.data.advert != null) {
                trackAdvShow(popUpApiBean);
                adDialogFragment = AdDialogFragment.newInstance(popUpApiBean.data.advert.pic_link, popUpApiBean.data.advert.link_url, popUpApiBean.data.advert.id_, popUpApiBean.data.advert.kind, "首页", popUpApiBean.data.advert.title);
                adDialogFragment.show(getFManager(), "adDialog");
                isShowAd = true;
            }
        }
    }

    @Override
    @Background
    public void changeInsuranceList() {
    }

    @Override
    @Background
    public void update(final Activity activity) {
        GHAppUtils.upgrade(false);
    }

    @Override
    @Background
    public void getProfileMine() {
        // When logged out, no request is made.
        if (LocalContantsConfig.getIntance().isLogn) {
            ProfileBeanApiBean profileMine = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProfileMine();
            // Passes the profile to GHAppUtils.user only on a successful response.
            if (profileMine != null && profileMine.success) {
                GHAppUtils.user(profileMine);
            }
        }
    }

    @Override
    @Background
    public void getInformsHasRedDot() {
        try {
            // When logged out, the dot is turned off without a request. Exceptions are printed and
            // leave the dot unchanged.
            if (LocalContantsConfig.getIntance().isLogn) {
                InformsHasRedDotApiBean informsHasRedDot = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getInformsHasRedDot();
                if (informsHasRedDot != null && informsHasRedDot.success && informsHasRedDot.data != null) {
                    getView().setInformsHasRedDot(informsHasRedDot.data.has_red_dot);
                }
            } else {
                getView().setInformsHasRedDot(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Background
    public void getOperationPop() {
    }

    /**
     * Parses "serverVersion,flag". For example, "120,F" with installed version 110 returns true.
     * It returns false when the flag is missing or not "F", when the number does not parse, when
     * the installed code is 0, or when the installed version is at least the server's.
     */
    private boolean isEnforcementUpgradle(String current) {
        if (StringUtils.isNotEmpty(current)) {
            String[] split = current.split(",");
            if (split != null && split.length > 1) {
                if ("F".equals(split[1])) {
                    int versionCode = AppUtils.getVersionCode();
                    try {
                        int service = Integer.parseInt(split[0]);
                        if (versionCode != 0) {
                            if (versionCode < service) {

                                return true;
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }
        return false;
    }
}
