/*
 * Sets up process-wide state at start: an optional server address read from the gh.httpurl system
 * property, app preferences, the base library, shared HTTP headers with 401 handling, and activity
 * tracking. Third-party SDKs start only after PrivacyService reports consent. They start either
 * directly in onCreate or later from the agree listener, and a static flag inside the synchronized
 * initAfterAgree keeps them from starting twice. The static fields instance, appContext and SP are
 * read by other code, so they must be set before anything uses them. switchPush needs SP already
 * assigned.
 */
package com.dalmenix.application;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bratalio.app.R;
import com.dalmenix.application.ghactivity.SettingActivity;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalLoginBean;
import com.dalmenix.application.ghservice.PrivacyService;
import com.dalmenix.application.ghutils.AppSharedPreferences;
import com.dalmenix.application.ghutils.CustomerServiceHelper;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.application.other.BuglyWrapper;
import com.dalmenix.application.other.GHActivityLifecycleCallbacks;
import com.dalmenix.framework.BaseApplication;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.http.GHErrorHandlerContainDealForHttp;
import com.dalmenix.framework.modules.http.GHRequestInterceptor;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.lanbelio.AndroidBaseLibrary;
import com.lanbelio.android.PackageUtils;
import com.lanbelio.feedback.CustService;
import com.lanbelio.share.ShareUtils;
import com.mcxiaoke.packer.helper.PackerNg;
import com.microquation.linkedme.android.LinkedME;

import org.apache.commons.lang.StringUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：网络、页面生命周期；用户同意隐私政策后才初始化统计、推送、分享、客服等第三方组件。
 */
public class GHApplication extends BaseApplication {

    /**
     * 系统属性：本地服务器地址（例如 http://127.0.0.1:8089），存在时替换默认服务器。
     */
    public static final String HTTPURL_PROPERTY = "gh.httpurl";

    /**
     * App id handed to BuglyWrapper.init; it is used only when the app is not pointed at a local
     * server.
     */
    private static final String BUGLY_APP_ID = "BUGLY_APP_ID";

    /**
     * Set at the start of onCreate, before super.onCreate(), so getInstance() returns null only
     * before the application object is created.
     */
    private static GHApplication instance;

    public static Context appContext;

    /**
     * 应用级偏好：gh_privacy_show_flag、msg_flag、sa_link、jgid_pushed。
     */
    public static AppSharedPreferences SP;

    /**
     * 当前在前台的页面（由 GHActivityLifecycleCallbacks 维护）。
     */
    public static Activity currentActivity;

    /**
     * Kept static so other code can reach the same callbacks object that is registered in
     * onCreate.
     */
    public static GHActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Read and written only inside the synchronized initAfterAgree. Once set it is never cleared,
     * so the SDKs start at most once per process.
     */
    private static boolean isThirdPartyInit;

    public static GHApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // 在任何地方读取 HTTPURL 之前设置服务器地址
        initHttpUrl();
        // Assigned before super.onCreate(), so code run from the base class can already read
        // instance and appContext.
        instance = this;
        appContext = getApplicationContext();
        super.onCreate();
        SP = new AppSharedPreferences(this);
        AndroidBaseLibrary.init(this);

        // Runs before any page is tracked or any SDK starts. Every request built through
        // GHHelper's rest builder then carries the headers and the 401 handling.
        initHttp();

        lifecycleCallbacks = new GHActivityLifecycleCallbacks();
        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        // 隐私政策：同意之后才初始化第三方组件
        if (PrivacyService.getInstance().isAgree()) {
            initAfterAgree();
        } else {
            // Without consent the SDKs stay off, and they start from this callback when the user
            // agrees. If consent is never given, initAfterAgree never runs in this process.
            PrivacyService.getInstance().addShowListener(new PrivacyService.OnShowListener() {
                @Override
                public void onAgree() {
                    initAfterAgree();
                }
            });
        }
    }

    /**
     * 系统属性 gh.httpurl 存在时，HTTPURL 与升级接口地址都指向它；否则保持默认。
     */
    private static void initHttpUrl() {
        String httpUrl = System.getProperty(HTTPURL_PROPERTY);
        if (StringUtils.isNotBlank(httpUrl)) {
            httpUrl = httpUrl.trim();
            if (httpUrl.endsWith("/")) {
                httpUrl = httpUrl.substring(0, httpUrl.length() - 1);
            }
            ContantsConfig.HTTPURL = httpUrl;
            ContantsConfig.UPDATEURL = httpUrl + "/update/";
            ContantsConfig.WEBTOKENFORSTART = "^" + java.util.regex.Pattern.quote(httpUrl) + "/.*";
        }
    }

    /**
     * 是否连接本地服务器（系统属性 gh.httpurl）。
     */
    public static boolean isLocalServer() {
        // Reads the property on every call and uses the same blank test as initHttpUrl, so a
        // whitespace-only value counts as no local server in both places.
        return StringUtils.isNotBlank(System.getProperty(HTTPURL_PROPERTY));
    }

    /**
     * 所有接口共用的请求头与错误处理。
     */
    private void initHttp() {
        GHHelper.getGHRestBuilder()
                .setRequestInterceptor(new GHRequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        // The interceptor runs for each request. Login state and the token are
                        // read at that moment, so logging in or out affects the next request
                        // without rebuilding the client.
                        request.addHeader("Accept", "application/json");
                        request.addHeader("User-Agent", "android/" + PackageUtils.getVersionName());
                        // 已登录时带上令牌
                        if (LocalContantsConfig.getIntance().isLogn) {
                            // A missing token when logged in simply sends the request without an
                            // Authorization header.
                            String authorization = LocalLoginBean.getIntance().getAuthorization();
                            if (authorization != null) {
                                request.addHeader("Authorization", authorization);
                            }
                        }
                    }
                })
                .setErrorHandler(new GHErrorHandlerContainDealForHttp() {
                    @Override
                    public Throwable handleError(GHError e) {
                        // Only logs; it returns the same error, so callers still receive it
                        // unchanged.
                        L.e(e.toString());
                        return e;
                    }

                    // Returns true only for 401 while logged in. A 401 while logged out is passed
                    // on as a normal error and does not trigger logout.
                    @Override
                    public boolean isDealErrorCode(int errorCode) {
                        // 令牌失效
                        return errorCode == 401 && LocalContantsConfig.getIntance().isLogn;
                    }

                    @Override
                    public void dealLogic() {
                        // 登录失效：清除登录状态并打开登录页
                        GHHelper.getMainLooper().execute(new Runnable() {
                            @Override
                            public void run() {
                                // Posted through GHHelper's main-looper executor, so the logout
                                // and the jump to the login page are run by that executor rather
                                // than on the thread that handled the failed response.
                                GHAppUtils.logout(false);
                            }
                        });
                    }
                });
    }

    /**
     * 同意隐私政策后初始化第三方组件，只执行一次。
     */
    private synchronized void initAfterAgree() {
        // Returns early if the SDKs already started or consent is not yet recorded. This makes
        // calls from both onCreate and the listener harmless.
        if (isThirdPartyInit || !PrivacyService.getInstance().isAgree()) {
            return;
        }
        // The flag is set before any SDK call, so if one of them throws, a later call will not
        // retry the rest.
        isThirdPartyInit = true;
        // 神策统计
        SensorsUtils.initSensors(this);
        // 崩溃上报直连 Bugly 服务器，连接本地服务器时不启动
        if (!isLocalServer()) {
            // Takes the debug flag, the packer channel of this build and the version name.
            BuglyWrapper.init(this, BUGLY_APP_ID, ContantsConfig.isDebug, PackerNg.getChannel(this), PackageUtils.getVersionName());
        }
        // 客服：长连接地址与服务器一致
        if (isLocalServer()) {
            CustService.getInstance(appContext).baseHost = ContantsConfig.HTTPURL.replaceFirst("^http", "ws");
        }
        CustomerServiceHelper.init();
        // 分享
        ShareUtils.joinShare("/ShareSDK.xml", this);
        // 推送
        JPushInterface.setDebugMode(ContantsConfig.isDebug);
        JPushInterface.init(this);
        // Called right after JPush is initialised, so the on/off choice stored in settings is
        // applied at start.
        switchPush();
        // 深度链接
        LinkedME.getInstance(this);
    }

    /**
     * 设置里关闭了消息推送（SettingActivity.MSG_FLAG 为 true）时停止推送，否则恢复；启动时和设置里切换开关时调用。
     */
    public static void switchPush() {
        // Also called from settings when the switch changes. It reads SP, so it must run after
        // onCreate has created SP.
        if (SP.getBoolean(SettingActivity.MSG_FLAG)) {
            JPushInterface.stopPush(appContext);
        } else {
            JPushInterface.resumePush(appContext);
        }
    }

    /**
     * Log output follows the debug flag, so release builds with isDebug false produce no framework
     * logs.
     */
    @Override
    public boolean isLogOpen() {
        return ContantsConfig.isDebug;
    }

    /**
     * 客服聊天的默认头像。
     */
    public Drawable getDeaultAvatar() {
        // Looked up from resources on each call, so each caller gets its own Drawable object.
        return getResources().getDrawable(R.drawable.avatar_default);
    }
}
