/*
 * Ignores userId and appKey; holds one login and one contact service.
 */
package com.alibaba.mobileim;

import com.alibaba.mobileim.contact.IYWContactService;

/**
 * Stand-in for OpenIM's YWIMKit: one user's login and contact services.
 */
public class YWIMKit {
    private final IYWLoginService loginService;
    private final IYWContactService contactService = new IYWContactService();

    YWIMKit(String userId, String appKey) {
        this.loginService = new IYWLoginService();
    }

    public IYWLoginService getLoginService() {
        return loginService;
    }

    public IYWContactService getContactService() {
        return contactService;
    }
}
