/*
 * Checks a phone number and password, logs in through GHAppUtils.loginWithPassword and finishes
 * the view when that returns true. Each failed check shows a toast and returns before the login
 * button is touched. Once the request starts, the button is disabled, and the finally block turns
 * it back on at every exit, whether by success, a false result or an exception.
 */
package dalmenix.com.application.ghactivitypresenter;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivityipresenter.LoginIPresenter;
import com.dalmenix.application.ghactivityiview.LoginIView;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import org.apache.commons.lang.StringUtils;

/**
 * 登录：OAuth2 password 方式取令牌，保存令牌与用户资料后关闭登录页
 */
public class LoginPresenter extends GHPresenter<LoginIView> implements LoginIPresenter {

    @Override
    @Background
    public void login(String phone, String password) {
        // A null phone becomes "" so it fails the empty check, and inner spaces are removed before
        // the format check: "137 0000 1000" becomes "13700001000".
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
        // The button is turned off only after all local checks pass, so a toast from a check never
        // leaves it disabled.
        getView().setLoginclickable(false);
        try {
            if (!GHAppUtils.loginWithPassword(account, password)) {
                GHToast.show("登录失败，请重试");
                return;
            }
            // The view is finished on success, yet the finally still re-enables the button
            // afterwards.
            getView().activityFinish();
        } finally {
            // 失败原因（密码错误、网络）由 methodError 提示
            getView().setLoginclickable(true);
        }
    }
}
