/*
 * Holds the OAuth2 token fields on one shared persisted instance and builds the Authorization
 * header value from them.
 */
package com.dalmenix.application.ghconstants;

import com.dalmenix.application.ghapibean.LoginBean;
import com.dalmenix.framework.modules.appconfig.GHProperties;
import com.dalmenix.framework.modules.appconfig.Property;

/**
 * 登录令牌（OAuth2），本地持久化；请求头 Authorization 为 token_type + " " + access_token。
 */
public class LocalLoginBean extends GHProperties {

    private static final LocalLoginBean localLoginBean = new LocalLoginBean("LocalLoginBean");

    public static LocalLoginBean getIntance() {
        return localLoginBean;
    }

    @Property
    public String token_type;
    @Property
    public String access_token;
    @Property
    public String refresh_token;
    @Property
    public int expires_in;
    @Property
    public String scope;

    private LocalLoginBean(String mName) {
        super(mName);
    }

    /**
     * Copies every token field from a login response, and a null response leaves the old values.
     * It never calls commit, so saving them is left to the caller.
     */
    public void setLoginBean(LoginBean loginBean) {
        if (loginBean == null) {
            return;
        }
        token_type = loginBean.token_type;
        access_token = loginBean.access_token;
        refresh_token = loginBean.refresh_token;
        expires_in = loginBean.expires_in;
        scope = loginBean.scope;
    }

    /**
     * 请求头 Authorization 的值，未登录时为 null。
     */
    public String getAuthorization() {
        // A missing or empty access token means nobody is logged in, so no header value is
        // returned.
        if (access_token == null || access_token.length() == 0) {
            return null;
        }
        // A missing token_type falls back to "Bearer"; for example, type null and token "abc" give
        // "Bearer abc".
        return (token_type == null ? "Bearer" : token_type) + " " + access_token;
    }

    @Override
    public String initTag() {
        return "LocalLoginBean";
    }

    @Override
    public int initType() {
        return 2;
    }
}
