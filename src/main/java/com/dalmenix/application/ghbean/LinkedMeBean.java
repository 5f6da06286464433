/*
 * Serializable holder that pairs a Bundle of extras with a target Class and a login-required flag;
 * the fields are public and are also exposed through plain getters and setters.
 */
package com.dalmenix.application.ghbean;

import android.os.Bundle;

import java.io.Serializable;

public class LinkedMeBean implements Serializable {
    public Bundle bundle;
    public Class context;
    public boolean isNeedLogin;

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public Class getContext() {
        return context;
    }

    public void setContext(Class context) {
        this.context = context;
    }

    public boolean isNeedLogin() {
        return isNeedLogin;
    }

    /**
     * The setter drops the "is" prefix that the getter keeps.
     */
    public void setNeedLogin(boolean needLogin) {
        isNeedLogin = needLogin;
    }
}
