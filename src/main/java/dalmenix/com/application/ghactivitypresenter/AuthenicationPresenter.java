/*
 * Submits the user's name and ID card number for identity verification. On success it marks the
 * stored user state as verified and routes onward based on that state's type. initProduct must
 * supply the state first; without it a successful verification only logs and toasts. The request
 * runs on a background thread and returns its result directly.
 */
package dalmenix.com.application.ghactivitypresenter;

import android.os.Bundle;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivity.WebForShareActivity;
import dalmenix.com.application.ghactivityipresenter.AuthenicationIPresenter;
import dalmenix.com.application.ghactivityiview.AuthenicationIView;
import dalmenix.com.application.ghapibean.SuccessBean;
import dalmenix.com.application.ghbean.InviteUserState;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghbeanConstraint.UserStateBean;
import dalmenix.com.application.ghconstants.ContantsConfig;
import dalmenix.com.application.ghfragment.BindFragment;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.application.ghutils.GHAppUtils;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 验证
 */
public class AuthenicationPresenter extends GHPresenter<AuthenicationIView> implements AuthenicationIPresenter {

    /**
     * Caller's user state; its concrete type chooses the next screen after verification.
     */
    private UserStateBean userStateBean;

    @Override
    public void initProduct(UserStateBean userStateBean) {
        this.userStateBean = userStateBean;
    }

    /**
     * Checks in order that the name is present, the ID number is present and the ID number is well
     * formed; the first failure shows its toast and nothing is sent.
     */
    @Override
    @Background
    public void goAuthenication(String name, String cardId) {
        if (!StringUtils.isEmpty(name)) {
            if (!StringUtils.isEmpty(cardId)) {
                if (GHStringUtils.isIdCardNum(cardId))
                {
                    Map<String, String> bodyMap = new HashMap<>();
                    bodyMap.put("person_name", name);
                    bodyMap.put("person_ricn", cardId);
            /*身份认证*/
                    SuccessBean successBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().idCardBind(bodyMap);
                    // A null or failed response shows nothing. The success toast shows after any
                    // successful response, even when the state is missing.
                    if (successBean != null && successBean.success) {
                        if (userStateBean != null) {
                            // The state is flagged as verified before routing, so code holding the
                            // same object sees the change.
                            userStateBean.has_identity = true;
                            goToActivity();
                        } else {
                            L.e("xyz BindPhonePresenter productBeanApp 数据丢失");
                        }
                        GHToast.show("认证成功");
                    }
                }
                else
                {
                    GHToast.show(GHHelper.getInstance().getString(R.string.is_not_card_id));
                }

            } else {
                GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_card_id));
            }
        } else {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_card_name));
        }

    }

    /**
     * Invite states open the invite page in WebForShareActivity. Product states not yet bound open
     * BindFragment and keep this screen open. Any other state, including a product already bound,
     * goes through GHAppUtils.goProduct. The invite and goProduct routes then close this screen.
     */
    private void goToActivity() {
        Bundle bundle = new Bundle();
        if (userStateBean instanceof InviteUserState) {
            bundle.putString(WebForShareActivity.URL, ContantsConfig.INVITE);
            bundle.putString(WebForShareActivity.TITLE, GHHelper.getInstance().getString(R.string.invite_friends));
            getView().intent2Activity(WebForShareActivity.class, bundle);
        } else if (userStateBean instanceof ProductBeanApp && ! ((ProductBeanApp) userStateBean).isBindSuccess()) {
            if (!((ProductBeanApp) userStateBean).isBindSuccess()) {
                // The product travels to the fragment under key productBean.
                bundle.putSerializable("productBean", userStateBean);
                BindFragment bindFragment = BindFragment.newInstance();
                bindFragment.setArguments(bundle);
                bindFragment.show(getFManager(), "");
                // Returning early keeps this screen alive behind the dialog instead of finishing
                // it.
                return;
            }
        }
        else {
            GHAppUtils.goProduct(bundle, userStateBean);
        }
        getView().activityFinish();
    }
}
