/*
 * Holds one lazily built proxy for each of the three service interfaces and rebuilds them when
 * ContantsConfig.HTTPURL changes. Every getter is synchronized on the singleton and calls
 * checkEndpoint before building its proxy on first use, so all cached proxies point at the same
 * endpoint. clearCache drops the proxies but keeps the endpoint.
 */
package com.dalmenix.application.ghhttp;

import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.framework.modules.http.GHRestAdapter;
import com.dalmenix.framework.mvp.presenter.GHHelper;

/**
 * 网络接口入口：按当前 ContantsConfig.HTTPURL 用 GHHelper 的 GHRestAdapter.Builder 创建接口代理；
 * 服务器地址改变（调试时切换服务器）或 clearCache 后重新创建。
 */
public class GHHttpHepler {

    private static final GHHttpHepler instance = new GHHttpHepler();

    /**
     * The URL the current proxies were built with. It stays null until the first getter call.
     */
    private String endpoint;
    private GHHttpIService httpIService;
    private GHHttpIServiceForLogin httpIServiceForLogin;
    private GHHttpIServiceForLoginOrLogout httpIServiceForLoginOrLogout;

    private GHHttpHepler() {
    }

    public static GHHttpHepler getInstance() {
        return instance;
    }

    /**
     * 地址变了就丢掉已创建的代理。
     */
    private synchronized void checkEndpoint() {
        // The endpoint is compared with equals, so switching the URL at runtime clears all three
        // proxies before the next one is built. The new endpoint is stored after clearing.
        if (endpoint == null || !endpoint.equals(ContantsConfig.HTTPURL)) {
            clearCache();
            endpoint = ContantsConfig.HTTPURL;
        }
    }

    /**
     * Relies on endpoint already being set, which each getter ensures by calling checkEndpoint
     * first.
     */
    private GHRestAdapter build() {
        return GHHelper.getGHRestBuilder().setEndpoint(endpoint).build();
    }

    /**
     * 不需要登录的接口（登录、注册、找回密码）。
     */
    public synchronized GHHttpIService getHttpIService() {
        checkEndpoint();
        if (httpIService == null) {
            httpIService = build().create(GHHttpIService.class);
        }
        return httpIService;
    }

    /**
     * 需要登录的接口（请求头带 Authorization）。
     */
    public synchronized GHHttpIServiceForLogin getHttpIServiceForLogin() {
        checkEndpoint();
        if (httpIServiceForLogin == null) {
            httpIServiceForLogin = build().create(GHHttpIServiceForLogin.class);
        }
        return httpIServiceForLogin;
    }

    /**
     * 登录与否都可调用的接口（已登录时带 Authorization）。
     */
    public synchronized GHHttpIServiceForLoginOrLogout getHttpIServiceForLoginOrLogout() {
        checkEndpoint();
        if (httpIServiceForLoginOrLogout == null) {
            httpIServiceForLoginOrLogout = build().create(GHHttpIServiceForLoginOrLogout.class);
        }
        return httpIServiceForLoginOrLogout;
    }

    /**
     * 丢掉已创建的接口代理（退出登录、切换服务器时），下次调用重新创建。
     */
    public synchronized void clearCache() {
        // endpoint is left unchanged, so the next getter rebuilds against the same URL unless it
        // has changed.
        httpIService = null;
        httpIServiceForLogin = null;
        httpIServiceForLoginOrLogout = null;
    }
}
