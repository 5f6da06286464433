/*
 * Drives the real-name identity screen. initProduct must run first to store the user-state object
 * that decides where to go next, and the source that turns on tracking. On submit, blank fields
 * are rejected with a toast; otherwise the name and ID number are posted while a loading dialog
 * shows. On success the flag is set locally and persisted, the profile is reloaded, an
 * AuthenicationEvent is posted, and the user is routed by the state's concrete type. Failures
 * reach errorHttp, which forwards each server message to tracking.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.os.Bundle;

import com.dalmenix.application.ghactivity.AuthorizationSuccessActivtiy;
import com.dalmenix.application.ghactivity.GHAddBankActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghactivityipresenter.AuthenicationIPresenter;
import com.dalmenix.application.ghactivityiview.AuthenicationIView;
import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghapibean.ProfileBeanApiBean;
import com.dalmenix.application.ghapibean.SuccessBean;
import com.dalmenix.application.ghbean.FreshManState;
import com.dalmenix.application.ghbean.GHAddBankStateBean;
import com.dalmenix.application.ghbean.InviteUserState;
import com.dalmenix.application.ghbean.ProductNewStateBean;
import com.dalmenix.application.ghbean.RegisterUserStateBean;
import com.dalmenix.application.ghbean.SettingUserStateBean;
import com.dalmenix.application.ghbeanConstraint.UserStateBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghevent.AuthenicationEvent;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class AuthenicationPresenter extends GHPresenter<AuthenicationIView> implements
        AuthenicationIPresenter{

    /**
     * Decides the navigation after success; when it is null, goToActivity only finishes the
     * screen.
     */
    private UserStateBean userStateBean;
    /**
     * Created lazily and reused, so repeated submits show the same dialog instance.
     */
    private LoadingDialogFragment loadingDialogFragment;
    /**
     * A non-empty value is the only switch for the account-result tracking calls; empty or null
     * means nothing is tracked.
     */
    private String source;

    @Override
    public void initProduct(UserStateBean userStateBean, String source) {
        this.userStateBean = userStateBean;
        this.source=source;
    }

    /**
     * The name is checked before the ID number, so with both empty only the name prompt appears.
     * Each failed check returns before any request is made.
     */
    @Background
    @Override
    public void goAuthenication(String persionName,String persionIdCard) {
        if (StringUtils.isEmpty(persionName)){
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_card_name));
            if (StringUtils.isNotEmpty(source)){
                SensorsUtils.trackApplyAccountResult("攒钱开户",false,"请输入真实姓名");
            }
            return;
        }
        if (StringUtils.isEmpty(persionIdCard)){
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_card_id));
            if (StringUtils.isNotEmpty(source)){
                SensorsUtils.trackApplyAccountResult("攒钱开户",false,GHHelper.getInstance().getResources().getString(R.string.please_input_card_id));
            }
            return;
        }
        Map<String,String> params = new HashMap<>();
        params.put("person_name",persionName);
        params.put("person_ricn",persionIdCard);
        try {
            // The finally block dismisses the dialog whether the request succeeds, fails or
            // throws.
            showDialog();
            SuccessBean successBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().idCardBind(params);
            if (successBean!=null&&successBean.success){
                if (userStateBean!=null)
                    userStateBean.has_identity=true;

                // The shared local user flag is committed before the profile reload, so other
                // screens see the identity even if that reload fails.
                LocalUserBean.getIntance().hasIdentity = true;
                LocalUserBean.getIntance().commit();
                getProfileMine();
                AuthenicationEvent authenicationEvent = new AuthenicationEvent();
                authenicationEvent.authenicationSuccess = true;
                GHHelper.eventPost(authenicationEvent);
                // The event is posted before navigation, so listeners are told of success before
                // this screen finishes.
                goToActivity();
                GHToast.show("认证成功");
            }
        }finally {
            closeDialog();
        }

    }

    /**
     * Does nothing when logged out. On success GHAppUtils.user copies the fresh profile into the
     * app's user data.
     */
    public void getProfileMine(){
        if (LocalContantsConfig.getIntance().isLogn) {
            ProfileBeanApiBean profileMine = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProfileMine();
            if (profileMine != null && profileMine.success) {
                GHAppUtils.user(profileMine);
            }
        }
    }



    /**
     * Routing by state type: an invite state opens the invite web page; setting and register
     * states just finish; a fresh-user state opens the authorization success screen; an add-bank
     * state opens the add-bank screen. Any other state is handed to GHAppUtils.goProduct.
     */
    private void goToActivity(){
        if (userStateBean != null) {
            Bundle bundle = new Bundle();
            if (userStateBean instanceof InviteUserState) {
                bundle.putString(WebForParameterActivity.URL, ContantsConfig.HTTPURL
                        + ContantsConfig.INVITE);
                bundle.putString(WebForParameterActivity.TITLE, GHHelper
                        .getInstance().getString(R.string.invite));
                getView().intent2Activity(WebForParameterActivity.class, bundle);
            }else if (userStateBean instanceof SettingUserStateBean){
                getView().activityFinish();
                return;
            }else if (userStateBean instanceof FreshManState){
                getView().intent2Activity(AuthorizationSuccessActivtiy.class);
                getView().activityFinish();
                return;
            }else if (userStateBean instanceof RegisterUserStateBean){
                getView().activityFinish();
                return;
            }else if (userStateBean instanceof ProductNewStateBean) {
                getView().activityFinish();
            }else if (userStateBean instanceof GHAddBankStateBean) {
                getView().intent2Activity(GHAddBankActivity.class, bundle);
            }else {
                GHAppUtils.goProduct(bundle,userStateBean);
            }
        }
        // Reached for every path without an early return, including a null state, so the screen
        // closes after opening the next one.
        getView().activityFinish();
    }

    /**
     * Shows the dialog through the presenter's fragment manager under an empty tag.
     */
    private void showDialog() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        loadingDialogFragment.show(getFManager(), "");
    }

    /**
     * Safe to call before showDialog: with no dialog created it does nothing.
     */
    private void closeDialog() {
        if (loadingDialogFragment != null)
            loadingDialogFragment.dismiss();
    }

    /**
     * The base handling runs first, then the error body is parsed as CallBackFailure for tracking.
     * Any RuntimeException from parsing or iterating is only logged.
     */
    @Override
    public void errorHttp(GHError error) {
        // 上报认证失败的原因
        super.errorHttp(error);
        try {
            CallBackFailure callBackFailure = error.getBodyAs(CallBackFailure.class);
            if (callBackFailure != null && !callBackFailure.success) {
                // Each message key is tracked separately. Its messages are joined with a newline
                // after each and the last newline is cut, e.g. ["a","b"] becomes "a\nb\n", then
                // "a\nb".
                for (Map.Entry<String, ArrayList<String>> stringArrayListEntry : callBackFailure.messages.entrySet()) {
                    String info = "";
                    if (stringArrayListEntry.getValue() != null && stringArrayListEntry.getValue().size() > 0) {
                        for (String s : stringArrayListEntry.getValue()) {
                            info += s + "\n";
                        }
                        // Keys with a null or empty message list are skipped, so no empty result
                        // is tracked.
                        if (info.length()>0 && StringUtils.isNotEmpty(source)){
                            SensorsUtils.trackApplyAccountResult("攒钱开户",false,info.substring(0,info.length()-1));
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            L.i(e.getMessage());
        }
    }

}
