package com.alibaba.mobileim;

import com.alibaba.mobileim.channel.event.IWxCallback;

/**
 * Stand-in for OpenIM's IYWLoginService. The IM servers are not reachable here, so a login is
 * answered with a network error (code 1).
 */
public class IYWLoginService {
    public void login(YWLoginParam param, IWxCallback callback) {
        if (callback != null) {
            callback.onError(1, "IM service not reachable");
        }
    }
}
