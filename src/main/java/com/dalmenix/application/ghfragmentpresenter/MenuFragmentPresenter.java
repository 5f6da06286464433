/*
 * Backs the side menu: logging out, showing the user's name and real-name badge, and starting the
 * invite flow. goInvite relies on setUserState having been called with the user's flags; without
 * them it only shows a prompt.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.os.Bundle;

import com.dalmenix.application.ghactivity.AuthenicationActivity;
import com.dalmenix.application.ghactivity.BindPhoneActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghbean.InviteUserState;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragmentipresenter.MenuFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.MenuFragmentIView;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

public class MenuFragmentPresenter extends GHPresenter<MenuFragmentIView> implements MenuFragmentIPresenter {

    @Override
    public void logout() {
        //判断登录状态
        if(LocalContantsConfig.getIntance().isLogn) {

            // Logout is requested only while the login flag is set; otherwise the call does
            // nothing.
            GHAppUtils.logoutRequest();
        }
    }


    @Override
    public void initFragmemtShowData() {
        //判断登陆状态
        if(LocalContantsConfig.getIntance().isLogn){
            //设置前台信息
            getView().setUserName(LocalUserBean.getIntance().screen_name);

            // Only the last character of the masked real name is shown, so a three-character
            // masked name shows its third character; a null or empty name clears the text and
            // turns the background off.
            if(StringUtils.isNotEmpty(LocalUserBean.getIntance().masked_person_name)){
                String username = LocalUserBean.getIntance().masked_person_name;
                username = username.substring(username.length()-1,username.length());
                getView().setUserRealName(username);
                getView().setUserRealBackground(true);
            }else{
                getView().setUserRealName("");
                getView().setUserRealBackground(false);
            }
        }else{
            // When logged out both texts are cleared, and the real-name background is left as it
            // was.
            getView().setUserName("");
            getView().setUserRealName("");
        }
    }

    /**
     * Stays null until setUserState is called; goInvite then shows only the prompt.
     */
    InviteUserState inviteUserState = null;
    @Override
    public void setUserState(InviteUserState inviteUserState) {
        this.inviteUserState = inviteUserState;
    }

    /**
     * The same choice as on the mine screen: phone first, then identity, then the invite web page.
     */
    @Override
    public void goInvite() {
        if(inviteUserState == null){
            GHToast.show(GHHelper.getInstance().getString(R.string.bind_user_prompt));
        }else{
            Bundle bundle = new Bundle();
            if(!inviteUserState.has_mobile_phone){
                GHToast.show(GHHelper.getInstance().getString(R.string.bind_user_prompt));
                bundle.putSerializable("userState", inviteUserState);
                getView().intent2Activity(BindPhoneActivity.class,bundle);
            }else if(!inviteUserState.has_identity){
                GHToast.show(GHHelper.getInstance().getString(R.string.bind_user_prompt));
                bundle.putSerializable("userState", inviteUserState);
                getView().intent2Activity(AuthenicationActivity.class,bundle);
            }else {
                bundle.putString(WebForParameterActivity.URL, ContantsConfig.HTTPURL+ContantsConfig.INVITE);
                bundle.putString(WebForParameterActivity.TITLE, GHHelper.getInstance().getString(R.string.invite));
                getView().intent2Activity(WebForParameterActivity.class, bundle);
            }
        }
    }


}
