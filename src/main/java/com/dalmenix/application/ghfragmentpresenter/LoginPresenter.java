package com.dalmenix.application.ghfragmentpresenter;

import android.view.View;

import com.dalmenix.application.ghapibean.AdvertsApiBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghfragmentipresenter.LoginIPresenter;
import com.dalmenix.application.ghfragmentiview.LoginFragmentIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

import java.util.HashMap;

/**
 * 手机号密码登录：OAuth2 password 方式取令牌，保存后取用户资料，再按页面来源跳转并关闭登录页
 */
public class LoginPresenter extends GHPresenter<LoginFragmentIView> implements LoginIPresenter {

    /**
     * Checks run first and stop with a toast; the request itself runs in the background. The
     * button stays disabled while it is under way, so a second tap sends nothing.
     */
    @Override
    @Background
    public void login(String phone, String password, final View loginBtn) {
        // The account field may hold a formatted number such as "138 0013 8000".
        String account = phone == null ? "" : phone.replace(" ", "").trim();
        if (StringUtils.isEmpty(account)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_phone));
            return;
        }
        if (!GHStringUtils.isPhone(account)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.is_not_phone));
            return;
        }
        if (StringUtils.isEmpty(password)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_loginpassword));
            return;
        }
        if (!getView().getCbState()) {
            GHToast.show("请先阅读并同意用户协议和隐私政策");
            return;
        }
        getView().setLoginclickable(false);
        if (loginBtn != null) {
            final View btn = loginBtn;
            btn.post(new Runnable() {
                @Override
                public void run() {
                    GHAppUtils.hideSoftInputFromWindow(btn);
                }
            });
        }
        try {
            if (!GHAppUtils.loginWithPassword(account, password)) {
                SensorsUtils.trackLogin("app", false, "");
                GHToast.show("登录失败，请重试");
                return;
            }
            SensorsUtils.trackLogin("app", true, "");
            // On the first login the gesture lock setup is offered and takes the target along;
            // later logins go straight to the page the login was opened for.
            if (!LocalContantsConfig.getIntance().isNotFrist) {
                getView().showGestureLockActivity();
            } else {
                getView().onLoginSuccess();
            }
            getView().activityFinish();
        } catch (RuntimeException e) {
            SensorsUtils.trackLogin("app", false, e.getMessage());
            // The failure itself (wrong password, network) is shown by methodError.
            throw e;
        } finally {
            getView().setLoginclickable(true);
        }
    }

    /**
     * Shows the red packet entry when an advert is set for it; any failure leaves it hidden.
     */
    @Override
    @Background
    public void getOpenDoorAdShow() {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("position_code", "ad_red_packets");
            AdvertsApiBean adverts = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getAdverts(map);
            if (adverts != null && adverts.success && adverts.data != null) {
                getView().showOpenDoor(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
