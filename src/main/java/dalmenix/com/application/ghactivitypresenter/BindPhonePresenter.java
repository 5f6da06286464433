/*
 * Runs the phone-binding screen. It checks a typed number, requests an SMS code, submits the
 * number with the code, and then routes the user onward using the user state given to initProduct.
 * After a code request, and after a 429 reply from the mobile endpoint, a blocking countdown
 * rewrites the button label once per second. Only after that countdown is the button re-enabled.
 */
package dalmenix.com.application.ghactivitypresenter;

import android.os.Bundle;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivity.AuthenicationActivity;
import dalmenix.com.application.ghactivity.WebForShareActivity;
import dalmenix.com.application.ghactivityipresenter.BindPhoneIPresenter;
import dalmenix.com.application.ghactivityiview.BindPhoneIView;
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
import dalmenix.com.framework.modules.http.GHError;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class BindPhonePresenter extends GHPresenter<BindPhoneIView> implements BindPhoneIPresenter {

    /**
     * Set by initProduct. bind checks it for null before goToActivity reads it.
     */
    private UserStateBean userStateBean;
    /**
     * Compared by exact string equality with the failed request's URL in errorHttp. Only a 429
     * from this endpoint starts the countdown.
     */
    private final String MOBILEURL = "http://api.example/api/v1/profile/mobile";

    @Override
    public void initProduct(UserStateBean userStateBean) {
        this.userStateBean = userStateBean;
    }

    @Override
    @Background
    public void getVerificationCode(String mobile_phone) {
        if (StringUtils.isEmpty(mobile_phone)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_phone));
            return;
        }
        if (!GHStringUtils.isPhone(mobile_phone)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.is_not_phone));
            return;
        }

        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("mobile_phone", mobile_phone);

        // The reply is used directly, so this call blocks until it returns. A null or unsuccessful
        // reply leaves the button untouched.
        SuccessBean successBean = GHHttpHepler
                .getInstance()
                .getHttpIServiceForLogin()
                .getBindPhoneSmsCode(bodyMap);

        if (successBean != null && successBean.success) {
            // The order matters because the countdown runs on this same thread. The button is
            // disabled, changeVerificationText blocks for up to 60 seconds, and then the label and
            // clickability are restored.
            getView().setVerificationClickable(false);
            changeVerificationText(60);
            getView().setVerificationText(GHHelper.getInstance().getString(R.string.get_verification_code));
            getView().setVerificationClickable(true);
        }
    }

    @Override
    @Background
    public void bind(String mobile_phone, String sms_code) {
        // Checks run in this order: empty phone, empty code, then phone format. Each failure shows
        // its own toast and sends nothing.
        if (StringUtils.isEmpty(mobile_phone)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_phone));
            return;
        }
        if (StringUtils.isEmpty(sms_code)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_verification_code));
            return;
        }
        if (!GHStringUtils.isPhone(mobile_phone)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.is_not_phone));
            return;
        }

        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("mobile_phone", mobile_phone);
        bodyMap.put("sms_code", sms_code);

        SuccessBean successBean = GHHttpHepler
                .getInstance()
                .getHttpIServiceForLogin()
                .bindPhone(bodyMap);
        if (successBean != null && successBean.success) {
            // Other screens that receive this bean see the phone as bound. If initProduct was
            // never called, the server bind still succeeded but only an error log follows.
            if (userStateBean != null) {
                userStateBean.has_mobile_phone = true;
                goToActivity();
            } else {
                L.e("dev BindPhonePresenter userStateBean 数据丢失");
            }
        }
    }

    /**
     * Counts down from second to 1, sleeping one second before each label update. For example, 60
     * gives labels 60 down to 1 over about 60 seconds. The loop stops early when isCallBack() is
     * false or the sleep is interrupted, and the caller then resets the label.
     */
    private void changeVerificationText(int second) {
        int seconds = second;
        String showText;
        while (seconds > 0) {
            try {
                Thread.sleep(1000);
                showText = String.format(GHHelper.getInstance().getString(R.string.click_retransmission_seconds), seconds);
                if (isCallBack()) {
                    getView().setVerificationText(showText);
                    seconds--;
                } else {
                    break;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }

        }
    }

    /**
     * A state without identity goes to authentication and this screen closes. Otherwise an invite
     * state first opens the share page. A non-product state, or a product whose bind succeeded,
     * goes to the product flow and this screen closes. An unbound product shows BindFragment
     * instead.
     */
    private void goToActivity() {

        Bundle bundle = new Bundle();
        if (!userStateBean.has_identity) {
            bundle.putSerializable("userState", userStateBean);
            getView().intent2Activity(AuthenicationActivity.class, bundle);
            getView().activityFinish();
        } else {

            if (userStateBean instanceof InviteUserState) {
                bundle.putString(WebForShareActivity.URL, ContantsConfig.INVITE);
                bundle.putString(WebForShareActivity.TITLE, GHHelper.getInstance().getString(R.string.invite_friends));
                getView().intent2Activity(WebForShareActivity.class, bundle);
            }

            if (!(userStateBean instanceof ProductBeanApp)
                    || ((ProductBeanApp) userStateBean).isBindSuccess()) {
                GHAppUtils.goProduct(bundle, userStateBean);
            } else {
                if (!((ProductBeanApp) userStateBean).isBindSuccess()) {//false 没绑定   true 已绑定
                    bundle.putSerializable("productBean", userStateBean);
                    BindFragment bindFragment = BindFragment.newInstance();
                    bindFragment.setArguments(bundle);
                    bindFragment.show(getFManager(), "");
                    // Returning skips activityFinish, so the screen stays open under the bind
                    // dialog.
                    return;
                }
            }
            getView().activityFinish();
        }
    }

    @Override
    public void errorHttp(GHError ghError) {
        super.errorHttp(ghError);
        if (ghError.getResponse().code() == 429
                && MOBILEURL.equals(ghError.getResponse().request().urlString())) {

            L.i("dev" + ghError.getResponse().request().urlString());
            String getSeconds = ghError.getResponse().header("X-RateLimit-Reset");
            String getDate = ghError.getResponse().header("Date");

            // Wait = reset header minus the reply's Date in epoch seconds. For example, a reset of
            // 1000060 against a Date of 1000000 gives 60.
            long systemNowTime = GHStringUtils
                    .getDateForGMT(getDate)
                    .getTime() / 1000;
            long timeValue = Long.parseLong(getSeconds);
            final int second = (int) (timeValue - systemNowTime);
            if (second > 0) {
                // errorHttp is not marked @Background, so the countdown is handed to the worker
                // executor. It runs the same disable, count and restore steps as after a code
                // request.
                GHHelper
                        .getThreadPoolHelper()
                        .getWorkExecutorService()
                        .execute(new Runnable() {
                            @Override
                            public void run() {
                                getView().setVerificationClickable(false);
                                changeVerificationText(second);
                                getView().setVerificationClickable(true);
                                getView().setVerificationText(GHHelper
                                        .getInstance()
                                        .getString(R.string.get_verification_code));
                            }
                        });
            }
        }
    }
}
