/*
 * Presenter for the side menu. It fills the name fields from the LocalUserBean singleton, logs
 * out, and routes the invite action. goInvite depends on setUserState having stored the invite
 * state, and until then it only shows a toast. The invite flow checks phone binding first, then
 * identity, and only then opens the invite web page, so a user missing both is sent to phone
 * binding.
 */
package dalmenix.com.application.ghfragmentpresenter;

import android.os.Bundle;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivity.AuthenicationActivity;
import dalmenix.com.application.ghactivity.BindPhoneActivity;
import dalmenix.com.application.ghactivity.WebForShareActivity;
import dalmenix.com.application.ghbean.InviteUserState;
import dalmenix.com.application.ghconstants.ContantsConfig;
import dalmenix.com.application.ghconstants.LocalContantsConfig;
import dalmenix.com.application.ghconstants.LocalUserBean;
import dalmenix.com.application.ghfragmentipresenter.MenuFragmentIPresenter;
import dalmenix.com.application.ghfragmentiview.MenuFragmentIView;
import dalmenix.com.application.ghutils.GHAppUtils;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import org.apache.commons.lang.StringUtils;

public class MenuFragmentPresenter extends GHPresenter<MenuFragmentIView> implements MenuFragmentIPresenter {
    InviteUserState inviteUserState = null;

    @Override
    public void logout() {
        // The logout request is sent only while isLogn is set; otherwise nothing happens.
        if (LocalContantsConfig.getIntance().isLogn) {
            GHAppUtils.logoutRequest();
        }
    }

    @Override
    public void initFragmemtShowData() {
        if (LocalContantsConfig.getIntance().isLogn) {
            getView().setUserName(LocalUserBean.getIntance().screen_name);
            String username = "";
            // isNotEmpty rules out null and "", so the substring below always has at least one
            // character to take.
            if (StringUtils.isNotEmpty(LocalUserBean.getIntance().masked_person_name)) {
                username = LocalUserBean.getIntance().masked_person_name;
                // Keeps only the last character: for a masked name of three characters,
                // substring(2, 3) returns the third.
                username = username.substring(username.length() - 1, username.length());
                getView().setUserRealName(username);
                getView().setUserRealBackground(true);
            } else {
                // A logged-in user without a masked real name gets empty text and no background.
                getView().setUserRealName("");
                getView().setUserRealBackground(false);
            }
        } else {
            // When logged out, both name fields are cleared, while the background flag is left as
            // it was.
            getView().setUserName("");
            getView().setUserRealName("");
        }

    }

    @Override
    public void setUserState(InviteUserState inviteUserState) {
        this.inviteUserState = inviteUserState;
    }

    @Override
    public void goInvite() {
        // With no stored state the user sees only the bind prompt and stays where they are.
        if (inviteUserState == null) {
            GHToast.show(GHHelper.getInstance().getString(R.string.bind_user_prompt));
        } else {
            Bundle bundle = new Bundle();
            // The phone check comes before identity, so each call sends the user to at most one
            // missing step; the state goes along under "userState".
            if (!inviteUserState.has_mobile_phone) {
                GHToast.show(GHHelper.getInstance().getString(R.string.bind_user_prompt));
                bundle.putSerializable("userState", inviteUserState);
                getView().intent2Activity(BindPhoneActivity.class, bundle);
            } else if (!inviteUserState.has_identity) {
                GHToast.show(GHHelper.getInstance().getString(R.string.bind_user_prompt));
                bundle.putSerializable("userState", inviteUserState);
                getView().intent2Activity(AuthenicationActivity.class, bundle);
            } else {
                // Only a user with both a phone and an identity reaches the invite page, which
                // opens with the INVITE URL and the invite title.
                bundle.putString(WebForShareActivity.URL, ContantsConfig.INVITE);
                bundle.putString(WebForShareActivity.TITLE, GHHelper.getInstance().getString(R.string.invite_friends));
                getView().intent2Activity(WebForShareActivity.class, bundle);
            }
        }
    }
}
