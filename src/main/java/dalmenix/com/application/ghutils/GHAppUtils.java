package dalmenix.com.application.ghutils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.bratalio.app.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateConfig;

import dalmenix.com.application.ghactivity.ChooseDateActivity;
import dalmenix.com.application.ghactivity.GestureLockActivity;
import dalmenix.com.application.ghactivity.LoginActivity;
import dalmenix.com.application.ghactivity.PayNewActivity;
import dalmenix.com.application.ghactivity.PayPurseActivity;
import dalmenix.com.application.ghactivity.PaySxbActivity;
import dalmenix.com.application.ghactivity.StartActivity;
import dalmenix.com.application.ghapibean.LoginBean;
import dalmenix.com.application.ghapibean.ProfileBeanBean;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghbean.PurseStateBean;
import dalmenix.com.application.ghbeanConstraint.UserStateBean;
import dalmenix.com.application.ghconstants.ContantsConfig;
import dalmenix.com.application.ghconstants.LocalContantsConfig;
import dalmenix.com.application.ghconstants.LocalLockBean;
import dalmenix.com.application.ghconstants.LocalLoginBean;
import dalmenix.com.application.ghconstants.LocalUserBean;
import dalmenix.com.application.ghevent.LogEvent;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.common.utils.AppUtils;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class GHAppUtils {

    /**
     * Builds the authorization value as token_type, a space, then access_token. It is read before
     * logout(true) clears the login bean, and the background request gets only this string.
     */
    public static void logoutRequest() {
        if (LocalContantsConfig.getIntance().isLogn) {
            String tokenType = LocalLoginBean.getIntance().token_type + " " + LocalLoginBean.getIntance().access_token;
            pushLogout(tokenType);
            // Passing true keeps the login screen from being opened after the data is cleared.
            logout(true);
        }
    }

    /**
     * Does nothing unless logged in, so calling it again after a logout has no effect.
     */
    public static void logout(boolean isPushLogout) {
        if (LocalContantsConfig.getIntance().isLogn) {
            LocalLockBean.getIntance().isShowLock = true;
            // Must run before clearUserData, because that call clears LocalUserBean and with it
            // the uid the lock time is recorded under.
            LocalLockBean.getIntance().setTime(LocalUserBean.getIntance().uid);
            clearUserData(isPushLogout);
        }
    }

    /**
     * Clears stored credentials and the profile, then persists the logged-out flag. Subscribers
     * receive the LogEvent only after the local state is already cleared.
     */
    private static void clearUserData(boolean isPushLogout) {
        LocalLoginBean.getIntance().clear();
        LocalUserBean.getIntance().clear();
        LocalContantsConfig.getIntance().isLogn = false;
        LocalContantsConfig.getIntance().commit();
        LogEvent logEvent = new LogEvent();
        logEvent.isLogin = false;
        GHHelper.eventPost(logEvent);

        GHHelper.getScreenHelper().popAllActiviryExceptMain(StartActivity.class);
        // If the gesture lock screen is still current after the first pass, the pop is repeated.
        if (GHHelper.getScreenHelper().currentActivity() instanceof GestureLockActivity) {
            GHHelper.getScreenHelper().popAllActiviryExceptMain(StartActivity.class);
        }
        // Only callers passing false are sent to the login screen.
        if (!isPushLogout) {
            GHHelper.intentTo(LoginActivity.class);
        }
        GHHttpHepler.getInstance().clearCache();

    }

    /**
     * Persists the login bean before setting and committing the flag, so any reader that sees
     * isLogn true finds the credentials stored. Device registration runs last and asynchronously.
     */
    public static void login(LoginBean loginBean) {
        LocalLoginBean.getIntance().setLoginBean(loginBean);
        LocalLoginBean.getIntance().commit();
        LocalContantsConfig.getIntance().isLogn = true;
        LocalContantsConfig.getIntance().commit();

        LogEvent logEvent = new LogEvent();
        logEvent.isLogin = true;
        GHHelper.eventPost(logEvent);
        pushLogin();
    }

    public static void user(ProfileBeanBean profileMine) {
        // Requires profileMine.data.user to be reachable; a null anywhere on that chain throws.
        LocalUserBean.getIntance().setUserBean(profileMine.data.user);
        LocalUserBean.getIntance().commit();
    }

    /**
     * Allows update checks on any network and forces a check now. Any dialog outcome other than
     * choosing to update goes through the server-side "upgrade_mode" parameter, which may close
     * the app's screens.
     */
    public static void upgrade() {
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setUpdateCheckConfig(false);
        MobclickAgent.updateOnlineConfig(GHHelper.getScreenHelper().currentActivity());
        UmengUpdateAgent.setDialogListener(new UmengDialogButtonListener() {
            @Override
            public void onClick(int status) {
                switch (status) {
                    // 5: the user chose to update
                    case 5:
                        break;
                    default:
                        String upgrade_mode = MobclickAgent.getConfigParams(GHHelper.getScreenHelper().currentActivity(), "upgrade_mode");
                        L.i("upgrade_mode:" + upgrade_mode);
                        if (isEnforcementUpgradle(upgrade_mode)) {
                            GHToast.show(GHHelper.getInstance().getString(R.string.upgrade));
                            // Passing null pops every activity, which closes the app's UI when the
                            // update is mandatory and was declined.
                            GHHelper.getScreenHelper().popAllActiviryExceptMain(null);
                        }
                        break;
                }
            }
        });
        UmengUpdateAgent.forceUpdate(GHHelper.getScreenHelper().currentActivity());
        UpdateConfig.setDebug(ContantsConfig.isDebug);
    }

    /**
     * Expects "versionCode,F", e.g. "120,F". An installed version of 110 gives true. A flag other
     * than F, an installed version of 0, a version of 120 or more, or a non-numeric code all give
     * false.
     */
    private static boolean isEnforcementUpgradle(String upgrade_mode) {
        if (StringUtils.isNotEmpty(upgrade_mode)) {
            String[] strings = upgrade_mode.split(",");
            if (strings != null && strings.length > 1) {
                if ("F".equals(strings[1])) {
                    int versionCode = AppUtils.getVersionCode();
                    try {
                        int code = Integer.parseInt(strings[0]);
                        if (versionCode != 0 && versionCode < code) {
                            return true;
                        }
                    } catch (Exception e) {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    public static void UmengoOnClickEvent(String id) {
        MobclickAgent.onEvent(GHHelper.getScreenHelper().currentActivity(), id);
    }

    public static void UmengoOnClickEvent(String id, HashMap<String, String> map) {
        MobclickAgent.onEvent(GHHelper.getScreenHelper().currentActivity(), id, map);
    }

    /**
     * Runs on the HTTP executor, off the caller's thread. The token is passed in because the login
     * bean may already be cleared when this runs. Failures are printed and swallowed, and when
     * offline only a toast is shown.
     */
    public static void pushLogout(final String tokenType) {
        GHHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (AppUtils.isNetworkConnected()) {
                        String registrationID = JPushInterface.getRegistrationID(GHHelper.getInstance().getBaseContext());
                        Map<String, String> options = new HashMap<String, String>();
                        L.i("registrationID:registrationID");
                        options.put("device_id",registrationID);
                        GHHttpHepler.getInstance().getHttpIServiceForLogin().deviceSleep(options,tokenType);
                    } else {
                        GHToast.show(GHHelper.getInstance().getString(R.string.no_network_push_logout));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Same device request as pushLogout, but without a token argument and silent when offline.
     */
    public static void pushLogin() {
        GHHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (AppUtils.isNetworkConnected()) {
                        String registrationID = JPushInterface.getRegistrationID(GHHelper.getInstance().getBaseContext());
                        Map<String, String> options = new HashMap<String, String>();
                        L.i("registrationID:registrationID");
                        options.put("device_id",registrationID);
                        GHHttpHepler.getInstance().getHttpIServiceForLogin().deviceClaim(options);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks only the process whose name equals the package name. Both foreground and visible
     * importance count as on screen.
     */
    public static boolean isAppOnForeground(Context context) {
        // Returns a list of application processes that are running on the
        // device

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // The system may return null here, which is treated as not in the foreground.
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(context.getPackageName()))
                return appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        || appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;

        }
        return false;
    }

    /**
     * Writes into the caller's bundle. Wallet state goes to the wallet payment screen. A
     * redeemable "sxb" product goes to its own screen. A product whose minimum and maximum term
     * are equal skips date selection. Any other UserStateBean type is ignored.
     */
    public static void goProduct(Bundle bundle, UserStateBean userStateBean) {
        if (userStateBean instanceof PurseStateBean) {
            bundle.putSerializable("purseBean", userStateBean);
            GHHelper.intentTo(PayPurseActivity.class, bundle);
        } else if (userStateBean instanceof ProductBeanApp) {
            ProductBeanApp productBeanApp = (ProductBeanApp) userStateBean;
            bundle.putSerializable("productBean", productBeanApp);
            if ("sxb".equals(productBeanApp.partner) && productBeanApp.is_able_redeemed) {
                GHHelper.intentTo(PaySxbActivity.class, bundle);
            } else {
                if (productBeanApp.buyTimeLimit.isEqualForMax2Min()) {
                    GHHelper.intentTo(PayNewActivity.class, bundle);
                } else {
                    GHHelper.intentTo(ChooseDateActivity.class, bundle);
                }
            }
        }
    }
}
