package com.dalmenix.application.ghutils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;

import cn.jpush.android.api.JPushInterface;

import com.bratalio.app.R;
import com.dalmenix.application.GHApplication;
import com.dalmenix.application.ghactivity.ChooseDateActivity;
import com.dalmenix.application.ghactivity.CouponRedActivity;
import com.dalmenix.application.ghactivity.FundTransactionAndBonusActivtiy;
import com.dalmenix.application.ghactivity.GestureLockActivity;
import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghactivity.MainNewActivity;
import com.dalmenix.application.ghactivity.MineWalletActivity;
import com.dalmenix.application.ghactivity.PayNewActivity;
import com.dalmenix.application.ghactivity.PayPurseActivity;
import com.dalmenix.application.ghactivity.PaySxbActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghapibean.LoginBean;
import com.dalmenix.application.ghapibean.ProfileBeanApiBean;
import com.dalmenix.application.ghbean.ProductBeanApp;
import com.dalmenix.application.ghbean.PurseBean;
import com.dalmenix.application.ghbean.PurseStateBean;
import com.dalmenix.application.ghbeanConstraint.UserStateBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalLinkedMeBean;
import com.dalmenix.application.ghconstants.LocalLockBean;
import com.dalmenix.application.ghconstants.LocalLoginBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghevent.LogEvent;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.common.utils.AppUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.lanbelio.feedback.CustService;
import com.lanbelio.update.IUpdate;
import com.lanbelio.update.ResponseCheckUpdate;
import com.lanbelio.view.WebViewUtils;
import com.lanbelio.wxapi.WXLauchMiniProgram;
import com.mcxiaoke.packer.helper.PackerNg;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.squareup.okhttp.FormEncodingBuilder;
import org.apache.commons.lang.StringUtils;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every member is static, so callers never create an instance and all of them share the two
 * mutable static fields further down.
 */
public class GHAppUtils {

    /**
     * Builds the authorization value as token_type, a space, then access_token. It is read before
     * logout(true) clears the login bean, and the background request gets only this string.
     */
    public static void logoutRequest() {
        // When already logged out, no device request is sent and nothing is cleared.
        if (LocalContantsConfig.getIntance().isLogn) {
            String tokenType = LocalLoginBean.getIntance().token_type + " " + LocalLoginBean.getIntance().access_token;
            pushLogout(tokenType);
            // The main screen opens the login screen on the LogEvent, whichever flag is passed.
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
            // Both logout paths end here; the isPushLogout flag is only passed on and is not read
            // in this method.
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
        // The in-memory flag is changed first and then persisted by commit, so a restart also
        // starts logged out.
        LocalContantsConfig.getIntance().isLogn = false;
        LocalContantsConfig.getIntance().commit();
        LogEvent logEvent = new LogEvent();
        logEvent.isLogin = false;
        GHHelper.eventPost(logEvent);

        // Everything above MainNewActivity is popped, including screens that need a logged-in
        // user.
        GHHelper.getScreenHelper().popAllActiviryExceptMain(MainNewActivity.class);
        // If the gesture lock screen is still current after the first pass, the pop is repeated.
        if (GHHelper.getScreenHelper().currentActivity() instanceof GestureLockActivity) {
            GHHelper.getScreenHelper().popAllActiviryExceptMain(MainNewActivity.class);
        }
        // Only the main screen (or none) is left now: its MineFragmentNew opens the login screen
        // on the LogEvent above, so it is not opened a second time here.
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
        // Subscribers see isLogin true only after the flag is committed, so they can read the
        // stored token at once.
        GHHelper.eventPost(logEvent);
        // Queued on the HTTP executor; login() returns before the device claim is sent, and a
        // failed claim does not undo the login.
        pushLogin();
    }

    public static void user(ProfileBeanApiBean profileMine) {
        // Requires profileMine.data to be reachable; a null profileMine throws.
        LocalUserBean.getIntance().setUserBean(profileMine.data);
        LocalUserBean.getIntance().commit();
    }

    /**
     * 手机号密码登录（OAuth2 password，客户端与权限范围同刷新令牌时所用）：保存令牌，再取回用户资料。
     * 失败原因（密码错误、网络）由调用方的 methodError 提示。
     *
     * @return 没有取得令牌时为 false
     */
    public static boolean loginWithPassword(String phone, String password) {
        // goLogin returns the bean directly, so this call waits for the server; loginWithPassword
        // must run off the main thread, as getProfileMine below does too.
        LoginBean loginBean = GHHttpHepler.getInstance().getHttpIService().goLogin(new FormEncodingBuilder()
                .add("grant_type", "password")
                .add("client_id", "YOUR_CLIENT_ID")
                .add("client_secret", "YOUR_CLIENT_SECRET")
                .add("username", phone)
                .add("password", password)
                .add("scope", "basic user_info savings_r savings_w wallet_r wallet_w")
                .build());
        // No token means nothing is stored and the login flag stays unchanged.
        if (loginBean == null || StringUtils.isEmpty(loginBean.access_token)) {
            return false;
        }
        // The token is sent from now on by the request interceptor.
        login(loginBean);
        // Sent through the login service after login() has stored the token, so this request is
        // made as the new user.
        ProfileBeanApiBean profileMine = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProfileMine();
        if (profileMine != null && profileMine.success) {
            user(profileMine);
        }
        // Returns true even when the profile could not be fetched: the user is logged in, only the
        // stored profile is left unchanged.
        return true;
    }

    /**
     * 用户选择“以后再说”的版本记在 upgrade 偏好里。
     */
    private static final String UPGRADE_SP = "upgrade";
    /**
     * Key inside the "upgrade" preferences that holds the version string of the last postponed
     * update.
     */
    private static final String UPGRADE_IGNORE_VERSION = "ignore_version";

    public static void upgrade() {
        // The short form always offers the update, even one the user has postponed.
        upgrade(true);
    }

    /**
     * Asks the update service (IUpdate, ContantsConfig.UPDATEURL) on the HTTP executor whether a newer
     * version exists, and shows the update dialog on the main thread. With isShowAlways false (the
     * check at start) a version the user already put off is not offered again; true offers it
     * every time. A forced update that is declined closes the app's screens, as before.
     */
    public static void upgrade(final boolean isShowAlways) {
        GHHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Context context = GHHelper.getInstance();
                    // The build channel is read from the installed package; an empty value falls
                    // back to "m360" so the request always carries a channel.
                    String channel = PackerNg.getChannel(context);
                    if (StringUtils.isEmpty(channel)) {
                        channel = "m360";
                    }
                    // A separate Retrofit client built for each check against UPDATEURL; it does
                    // not share the services of GHHttpHepler.
                    IUpdate update = new Retrofit.Builder()
                            .baseUrl(ContantsConfig.UPDATEURL)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(IUpdate.class);
                    // blockingGet waits on this executor thread, never on the main thread.
                    Response<ResponseCheckUpdate> response = update.checkUpdate(context.getPackageName(), AppUtils.getVersion(), channel, 0).blockingGet();
                    final ResponseCheckUpdate body = response.body();
                    // No dialog when the call failed, the body or data is missing, or there is no
                    // download url, since the confirm button needs that url.
                    if (!response.isSuccessful() || body == null || body.data == null || StringUtils.isEmpty(body.data.url)) {
                        return;
                    }
                    final SharedPreferences sp = context.getSharedPreferences(UPGRADE_SP, Context.MODE_PRIVATE);
                    // Example: "2.1.0" was postponed, and the server offers 2.1.0 with force 0. A
                    // start check (isShowAlways false) returns here. force 1 or isShowAlways true
                    // still shows the dialog.
                    if (!isShowAlways && body.data.force != 1 && StringUtils.equals(body.data.version, sp.getString(UPGRADE_IGNORE_VERSION, null))) {
                        return;
                    }
                    // The dialog must be shown on the main thread, so the worker thread hands the
                    // data over here.
                    GHHelper.getMainLooper().execute(new Runnable() {
                        @Override
                        public void run() {
                            showUpgradeDialog(body.data, sp);
                        }
                    });
                } catch (Exception e) {
                    // Any failure, the network included, is only logged and the user sees nothing.
                    L.e("upgrade:" + e);
                }
            }
        });
    }

    private static void showUpgradeDialog(final ResponseCheckUpdate.Data data, final SharedPreferences sp) {
        // The top activity is read when the runnable runs, which may be a different screen from
        // the one where the check started.
        FragmentActivity activity = GHHelper.getScreenHelper().currentActivity();
        // With no usable activity the offer is dropped and the postponed version is not changed,
        // so the next check offers it again.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Only the value 1 counts as forced; any other value lets the user postpone.
        final boolean isForce = data.force == 1;
        // Without a server title the text is built from the version, and a null version becomes an
        // empty string.
        String title = StringUtils.isEmpty(data.title) ? "发现新版本 " + StringUtils.defaultString(data.version) : data.title;
        ConfirmCancelDialogFragment dialogFragment = ConfirmCancelDialogFragment.newInstance(isForce ? "退出" : "以后再说", "立即更新",
                StringUtils.defaultString(data.desc), title, false, new ConfirmCancelDialogFragment.ConfirmCancelCallBack() {
                    @Override
                    public void cancle() {
                        if (isForce) {
                            GHToast.show(GHHelper.getInstance().getString(R.string.upgrade));
                            // Passing null pops every activity, which closes the app's UI when the
                            // update is mandatory and was declined.
                            GHHelper.getScreenHelper().popAllActiviryExceptMain(null);
                        } else {
                            // apply() writes in the background; from now on this version is
                            // skipped by start checks but still shown by upgrade().
                            sp.edit().putString(UPGRADE_IGNORE_VERSION, data.version).apply();
                        }
                    }

                    @Override
                    public void comfirm() {
                        // The installer is downloaded by the system from the given address.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.url));
                        // The callback starts the screen from the application context, so the
                        // new-task flag is needed.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        GHHelper.getInstance().startActivity(intent);
                    }
                });
        dialogFragment.show(activity.getSupportFragmentManager(), "upgrade");
    }

    /**
     * Click events go to the analytics service (Sensors) as custom clicks; the parameters are only
     * logged.
     */
    public static void UmengoOnClickEvent(String id) {
        // Only the id reaches the analytics service.
        SensorsUtils.trackCustomClick(id);
    }

    public static void UmengoOnClickEvent(String id, HashMap<String, String> map) {
        // The map appears in the log and is not sent anywhere.
        L.i("UmengoOnClickEvent:" + id + " " + map);
        SensorsUtils.trackCustomClick(id);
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
                        // The push registration ID identifies this device to the server.
                        String registrationID = JPushInterface.getRegistrationID(GHHelper.getInstance().getBaseContext());
                        Map<String, String> options = new HashMap<String, String>();
                        L.i("registrationID:registrationID");
                        options.put("device_id",registrationID);
                        // Unlike deviceClaim, the authorization is passed explicitly, using the
                        // value captured before logout cleared the login bean.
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
                        // No token is passed; it runs after login() has committed the login bean.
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

        // Running processes as reported by the system; on recent platforms only the caller's own
        // processes are returned.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // The system may return null here, which is treated as not in the foreground.
        if (appProcesses == null)
            return false;

        // The first process whose name equals the package name decides the result; other processes
        // of the app, named with a suffix, are never checked.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(context.getPackageName()))
                return appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        || appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;

        }
        // No matching process means the app counts as not in the foreground.
        return false;
    }

    /**
     * Writes into the caller's bundle. Wallet state goes to the wallet payment screen. A
     * redeemable "sxb" product goes to its own screen. A product whose minimum and maximum term
     * are equal skips date selection. Any other UserStateBean type is ignored.
     */
    public static void goProduct(Bundle bundle, UserStateBean userStateBean) {
        // Only isSave and risk_level are copied into a new PurseBean; other fields of the state
        // bean are not passed on.
        if (userStateBean instanceof PurseStateBean) {
            PurseBean purseBean = new PurseBean();
            purseBean.isSave = ((PurseStateBean) userStateBean).isSave;
            purseBean.risk_level = ((PurseStateBean) userStateBean).risk_level;
            bundle.putSerializable("purseBean", purseBean);
            GHHelper.intentTo(PayPurseActivity.class, bundle);
        } else if (userStateBean instanceof ProductBeanApp) {
            ProductBeanApp productBeanApp = (ProductBeanApp) userStateBean;
            bundle.putSerializable("productBean", productBeanApp);
            // The constant is on the left, so a null partner gives false; both the partner and
            // is_able_redeemed must match.
            if ("sxb".equals(productBeanApp.partner) && productBeanApp.is_able_redeemed) {
                GHHelper.intentTo(PaySxbActivity.class, bundle);
            } else {
                // buyTimeLimit must be set for every product that reaches this branch.
                if (productBeanApp.buyTimeLimit.isEqualForMax2Min()) {
                    GHHelper.intentTo(PayNewActivity.class, bundle);
                } else {
                    GHHelper.intentTo(ChooseDateActivity.class, bundle);
                }
            }
        }
    }

    /**
     * Current context for starting screens: the top activity, else the application (new task).
     */
    private static Context currentContext() {
        // Handles a null screen helper as well as an empty activity stack.
        Activity activity = GHHelper.getScreenHelper() == null ? null : GHHelper.getScreenHelper().currentActivity();
        return activity != null ? activity : GHApplication.appContext;
    }

    private static void startActivity(Context context, Intent intent) {
        // Android needs the new-task flag when an activity is started from a non-activity context
        // such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean urlGoActivity(String url, boolean isFinish) {
        return urlGoActivity(url, isFinish, null);
    }

    /**
     * 链接跳转。http(s) 链接打开网页（带上来源 source）；dalmenix://open/login、wallet、coupon、
     * fund_detail、fund_fof_records_* 与 gh://feedback（在线客服）在这里处理；其他 gh://、客服短链与 dalmenix://open/hoarder/detail
     * 交给 GHNoticeUtils.urlGoActivity。isFinish 为 true 时跳转后关闭当前页面。
     *
     * @return 是否处理了该链接；不认识的链接返回 false（调用方可提示升级）
     */
    public static boolean urlGoActivity(String url, boolean isFinish, String source) {
        // A null or empty link is reported as not handled.
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        // Trimmed once here so every prefix and regex check below sees the same string.
        url = url.trim();
        Context context = currentContext();
        // Null only when there is no current activity and no application context either.
        if (context == null) {
            return false;
        }
        boolean handled;
        if (isUrl(url)) {
            goWebForParameter(StringUtils.isEmpty(source) ? url : GHUrlUtils.addUrlSource(url, source));
            handled = true;
        } else if (url.startsWith("dalmenix://open/") && !url.matches("^dalmenix://open/hoarder/detail\\?.*")) {
            handled = openDalmenixLink(context, url, source);
        } else if (url.matches("^gh://feedback.*")) {
            // 在线客服
            CustomerServiceHelper.openOnlineFeedback();
            handled = true;
        } else if (url.startsWith("gh://") || url.startsWith("dalmenix://open/hoarder/detail") || url.startsWith(CustService.SHORT_LINK)) {
            Intent intent = new Intent();
            // GHNoticeUtils may only fill the intent; whenever it set a component, the screen is
            // started here and the link counts as handled whatever it returned.
            handled = GHNoticeUtils.urlGoActivity(url, intent, context, null);
            if (intent.getComponent() != null) {
                startActivity(context, intent);
                handled = true;
            }
        } else {
            handled = false;
        }
        if (handled && isFinish && context instanceof Activity) {
            ((Activity) context).finish();
        }
        return handled;
    }

    /**
     * dalmenix://open/... 链接；需要登录的页面在未登录时先打开登录页，登录后继续打开该链接。
     */
    private static boolean openDalmenixLink(Context context, String url, String source) {
        Uri uri = Uri.parse(url);
        // uri.getPath() can be null; the empty fallback keeps the contains("div") check below from
        // failing.
        String path = uri.getPath() == null ? "" : uri.getPath();
        // view=register selects the register fragment, any other value the login one. When already
        // logged in nothing opens, yet the link still counts as handled.
        if (url.matches("^dalmenix://open/login.*")) {
            Bundle bundle = new Bundle();
            bundle.putString(LoginOrRegisteredActivity.FRAGMENTTAG, "register".equals(uri.getQueryParameter("view"))
                    ? LoginOrRegisteredActivity.FRAGMENTTAGREGISTER : LoginOrRegisteredActivity.FRAGMENTTAGLOGIN);
            if (StringUtils.isNotEmpty(uri.getQueryParameter("next"))) {
                bundle.putString(LoginOrRegisteredActivity.NEXT, uri.getQueryParameter("next"));
            }
            if (!LocalContantsConfig.getIntance().isLogn) {
                GHHelper.intentTo(LoginOrRegisteredActivity.class, bundle);
            }
            return true;
        }
        // A fund link without a code is not handled. A non-empty source argument wins over the
        // link's own source query value.
        if (url.matches("^dalmenix://open/fund_detail.*")) {
            String code = uri.getQueryParameter("code");
            if (StringUtils.isEmpty(code)) {
                return false;
            }
            GHGoActivityUtils.go2SingleFundDetails(code, StringUtils.isEmpty(source) ? uri.getQueryParameter("source") : source);
            return true;
        }
        Class<?> target = null;
        Bundle bundle = new Bundle();
        if (url.matches("^dalmenix://open/wallet.*")) {
            target = MineWalletActivity.class;
        } else if (url.matches("^dalmenix://open/coupon.*")) {
            target = CouponRedActivity.class;
        } else if (url.matches("^dalmenix://open/fund_fof_records_.*")) {
            target = FundTransactionAndBonusActivtiy.class;
            // fund_fof_records_trans: 交易记录；fund_fof_records_div: 分红记录
            bundle.putInt(FundTransactionAndBonusActivtiy.FUNDRECORD_TYPE, path.contains("div") ? 2 : 1);
            bundle.putString("fund_code", uri.getQueryParameter("code"));
        }
        if (target == null) {
            return false;
        }
        if (!LocalContantsConfig.getIntance().isLogn) {
            // The whole original link, query included, becomes next, so the same screen opens
            // after login.
            GHHelper.intentTo(LoginOrRegisteredActivity.class, getNextBundleForLoginOrRegistered(url));
            return true;
        }
        // The wallet and coupon screens get an empty bundle; only the fund records screen gets the
        // type and code.
        Intent intent = new Intent(context, target);
        intent.putExtras(bundle);
        startActivity(context, intent);
        return true;
    }

    /**
     * 登录页参数：登录成功后打开 url。
     */
    public static Bundle getNextBundleForLoginOrRegistered(String url) {
        Bundle bundle = new Bundle();
        // With no url the bundle stays empty and the login screen gets no next target.
        if (StringUtils.isNotEmpty(url)) {
            bundle.putString(LoginOrRegisteredActivity.NEXT, url);
        }
        return bundle;
    }

    /**
     * gh://toast?msg=... 只提示文字，返回 true；其他链接返回 false。
     */
    public static boolean urlShowMessage(String url) {
        if (StringUtils.isNotEmpty(url) && url.matches("^gh://toast\\?.*")) {
            String msg = Uri.parse(url).getQueryParameter("msg");
            if (StringUtils.isNotEmpty(msg)) {
                GHToast.show(msg);
            }
            return true;
        }
        return false;
    }

    public static boolean isUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * 打开网页。
     */
    public static void goWebForParameter(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(WebForParameterActivity.URL, url);
        GHHelper.intentTo(WebForParameterActivity.class, bundle);
    }

    /**
     * 打开网页；需要登录而未登录时先打开登录页，登录后再打开该网页。
     */
    public static void goWebForParameter(String url, boolean isLogin) {
        goWebForParameter(url, isLogin, null);
    }

    public static void goWebForParameter(String url, boolean isLogin, String source) {
        // The source is added before the login check, so the url kept as next already carries it.
        String fullUrl = StringUtils.isEmpty(source) ? url : GHUrlUtils.addUrlSource(url, source);
        // With isLogin false, or when logged in, the page opens at once.
        if (isLogin && !LocalContantsConfig.getIntance().isLogn) {
            GHHelper.intentTo(LoginOrRegisteredActivity.class, getNextBundleForLoginOrRegistered(fullUrl));
            return;
        }
        goWebForParameter(fullUrl);
    }

    /**
     * 登录后首次设置手势密码，设置完成后打开 url。
     */
    public static void showGestureLockActivityForUserSetting(String url) {
        // Gesture setup is only offered to a logged-in user; otherwise the call does nothing.
        if (!LocalContantsConfig.getIntance().isLogn) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(GestureLockActivity.TAG, GestureLockActivity.USERSETTING);
        if (StringUtils.isNotEmpty(url)) {
            // The url is stored under the web screen's URL key so the lock screen can pass it on
            // after setup.
            bundle.putString(WebForParameterActivity.URL, url);
        }
        GHHelper.intentTo(GestureLockActivity.class, bundle);
    }

    /**
     * 在后台重新读取个人资料并保存。
     */
    public static void getUser() {
        GHHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The flag is read when the task runs, so a logout between queueing and
                    // running skips the request.
                    if (LocalContantsConfig.getIntance().isLogn) {
                        ProfileBeanApiBean profileMine = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProfileMine();
                        // The data check keeps user() from failing on a success response without
                        // data.
                        if (profileMine != null && profileMine.success && profileMine.data != null) {
                            user(profileMine);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * LinkedME 深度链接：记下链接并打开它的页面。
     */
    public static LocalLinkedMeBean getBean(String link) {
        // The shared singleton is changed and persisted before navigating; needLogin is always
        // reset to false.
        LocalLinkedMeBean bean = LocalLinkedMeBean.getIntance();
        bean.url = link;
        bean.needLogin = false;
        bean.commit();
        // isFinish is false, so the current screen stays open whether or not the link was handled.
        urlGoActivity(link, false);
        return bean;
    }

    /**
     * 审核/备案期间：未登录时隐藏理财入口。
     */
    public static boolean needInsuranceRecord() {
        // Returns only the stored isReviewing flag; the login state is not checked here.
        return LocalContantsConfig.getIntance().isReviewing;
    }

    /**
     * 拨打客服电话。
     */
    public static void telephone(Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
        // ACTION_DIAL only opens the dialer with the number filled in; the helper adds the
        // new-task flag for non-activity contexts.
        startActivity(context, intent);
    }

    public static boolean isWeixinAvilible(Context context) {
        return WebViewUtils.isWeixinAvilible(context);
    }

    /**
     * 小程序链接：gh://mini_program?app_id=原始ID&path=页面&mini_type=0
     */
    public static boolean IsCan0penMiniProgram(String url) {
        if (StringUtils.isEmpty(url) || !url.matches("^gh://mini_program\\?.*")) {
            return false;
        }
        return StringUtils.isNotEmpty(Uri.parse(url).getQueryParameter("app_id"));
    }

    public static void openMiniProgram(String url) {
        if (!IsCan0penMiniProgram(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String miniType = uri.getQueryParameter("mini_type");
        // A missing path becomes "" and a missing mini_type becomes "0".
        WXLauchMiniProgram.openWXLauchMiniProgram("YOUR_WECHAT_APP_ID", currentContext(), uri.getQueryParameter("app_id"),
                StringUtils.defaultString(uri.getQueryParameter("path")), StringUtils.isEmpty(miniType) ? "0" : miniType);
    }

    /**
     * 打开保险小程序首页。
     */
    public static void go2InsuranceMinProgram() {
        WXLauchMiniProgram.openWXLauchMiniProgram("YOUR_WECHAT_APP_ID", currentContext(), "YOUR_MINI_PROGRAM_ID", "", "0");
    }

    /**
     * Time of the last accepted click, shared by all callers of isFastDoubleClick.
     */
    private static long lastClickTime;

    /**
     * 500 毫秒内的第二次点击视为重复点击。
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // Example: clicks at 1000, 1300 and 1600 ms. 1000 is accepted; 1300 is 300 ms later and
        // rejected without moving lastClickTime; 1600 is 600 ms after 1000 and accepted.
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 is 27.5, plus 0.5 is
        // 28.0, giving 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽高（像素）。
     */
    public static int[] getDisplayMetrics() {
        // Uses the application's resources, so the values follow the current orientation and not
        // any single window.
        DisplayMetrics dm = GHHelper.getInstance().getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int getStatusHeight(Context context) {
        // Looked up by name in the platform resources; 0 when the resource does not exist.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 内容的完整高度（滚动视图取子视图高度之和）。
     */
    public static int getTargetHeight(View view) {
        // Adds padding and the current heights of the direct children only; margins are not
        // counted and children not yet laid out add 0. A plain view or empty group returns its own
        // height.
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            ViewGroup group = (ViewGroup) view;
            int height = group.getPaddingTop() + group.getPaddingBottom();
            for (int i = 0; i < group.getChildCount(); i++) {
                height += group.getChildAt(i).getHeight();
            }
            return height;
        }
        return view.getHeight();
    }

    /**
     * 视图宽度；尚未布局时按内容测量。
     */
    public static int getTargetWidth(View view) {
        // A laid-out view reports its real width; 0 means it has not been laid out yet.
        if (view.getWidth() > 0) {
            return view.getWidth();
        }
        // UNSPECIFIED in both directions lets the view report the size its content wants, which
        // may be wider than the screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    public static void hideSoftInputFromWindow(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The flags are 0, so the keyboard is hidden however it was opened.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 延迟弹出软键盘（等待页面布局完成）。
     */
    public static void showSoftInput(final View view) {
        if (view == null) {
            return;
        }
        // The 200 ms delay gives the screen time to lay out before focus is requested.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // SHOW_IMPLICIT asks for the keyboard without forcing it.
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 200);
    }

    /**
     * 把图片存成 PNG 文件，返回路径；失败时返回 null。
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return null;
        }
        // Uses the external cache directory when there is one, else the internal cache.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // The timestamp makes each name new; files are never deleted here.
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs after both return statements, so the stream is closed whether the write worked
            // or failed.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 退出应用时清除网页的登录状态（cookie）。
     */
    public static void clearCookieSyncManager() {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            // The null callback means the removal is not awaited; flush then writes the cookie
            // store.
            cookieManager.removeAllCookies(null);
            cookieManager.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Page names already prompted during this process; the set is never cleared, so each page is
     * asked once per app start.
     */
    private static final Set<String> notificationAsked = new HashSet<>();

    /**
     * 系统通知关闭时提示开启（每个页面每次启动只提示一次）。
     *
     * @param content  提示内容
     * @param pageName 页面名称（统计用）
     */
    public static void checkNotificationSettings(String content, final String pageName) {
        final FragmentActivity activity = GHHelper.getScreenHelper().currentActivity();
        // add() runs last, so a page is only marked as asked when a dialog will really be shown; a
        // second call with the same name gets false from add and returns.
        if (activity == null || NotificationManagerCompat.from(activity).areNotificationsEnabled() || !notificationAsked.add(pageName)) {
            return;
        }
        ConfirmCancelDialogFragment dialogFragment = ConfirmCancelDialogFragment.newInstance("暂不开启", "去开启", content, "开启消息通知",
                new ConfirmCancelDialogFragment.ConfirmCancelCallBack() {
                    @Override
                    public void cancle() {
                        SensorsUtils.trackSystemNotificationAlertClick("暂不开启", pageName);
                    }

                    @Override
                    public void comfirm() {
                        SensorsUtils.trackSystemNotificationAlertClick("去开启", pageName);
                        // Opens the system details screen for this app, where the user can turn
                        // notifications on.
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                });
        dialogFragment.show(activity.getSupportFragmentManager(), "notification");
    }
}
