/*
 * Fetches the logged-in user's profile in the background. It splits the profile into a SettingBean
 * of identity, phone and account-opening flags, a pair of names for the settings screen, and a
 * call to GHAppUtils.user with the whole response. Nothing reaches the view unless the response is
 * non-null and marked success.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghactivityipresenter.SettingIPresenter;
import com.dalmenix.application.ghactivityiview.SettingIView;
import com.dalmenix.application.ghapibean.ProfileBeanApiBean;
import com.dalmenix.application.ghbean.SettingBean;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

public class SettingPresenter extends GHPresenter<SettingIView> implements SettingIPresenter {
    @Override
    @Background
    public void getAuthentication() {
        ProfileBeanApiBean profileBeanApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProfileMine();
        if(profileBeanApiBean !=null&&profileBeanApiBean.success){
            // Flags are copied from two levels: identity, phone and risk ability come from data,
            // and account-opening state comes from data.jjd_account.
            SettingBean settingBean = new SettingBean();
            settingBean.has_identity = profileBeanApiBean.data.has_identity;
            settingBean.has_mobile_phone = profileBeanApiBean.data.has_mobile_phone;
            settingBean.is_can_open_account = profileBeanApiBean.data.jjd_account.is_can_open_account;
            settingBean.is_open_account = profileBeanApiBean.data.jjd_account.is_open_account;
            settingBean.need_authorize = profileBeanApiBean.data.jjd_account.need_authorize;
            settingBean.jjd_account_risk_ability = profileBeanApiBean.data.jjd_account_risk_ability;
            // The names are sent before the authentication flags, and the full profile is handed
            // to GHAppUtils.user in between.
            getView().setUserName(profileBeanApiBean.data.masked_person_name,profileBeanApiBean.data.user.screen_name);
            GHAppUtils.user(profileBeanApiBean);
            getView().setAuthentication(settingBean);
        }
    }
}
