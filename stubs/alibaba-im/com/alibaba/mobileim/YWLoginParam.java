/*
 * Stores the login fields; only the user id has a getter here.
 */
package com.alibaba.mobileim;

import com.alibaba.mobileim.login.YWPwdType;

import java.util.Map;

/**
 * Stand-in for OpenIM's YWLoginParam: the user id, password, password type and extra attributes
 * of a login.
 */
public class YWLoginParam {
    private final String userId;
    private final String password;
    private YWPwdType pwdType = YWPwdType.password;
    private Map<String, String> attrs;

    private YWLoginParam(String userId, String password) {
        this.userId = userId;
        this.password = password;
    }

    public static YWLoginParam createLoginParam(String userId, String password) {
        return new YWLoginParam(userId, password);
    }

    public String getUserId() {
        return userId;
    }

    public void setPwdType(YWPwdType pwdType) {
        this.pwdType = pwdType;
    }

    public void setAttrs(Map<String, String> attrs) {
        this.attrs = attrs;
    }
}
