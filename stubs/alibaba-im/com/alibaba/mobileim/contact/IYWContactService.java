package com.alibaba.mobileim.contact;

/**
 * Stand-in for OpenIM's IYWContactService: keeps the app's profile callback.
 */
public class IYWContactService {
    private IYWCrossContactProfileCallback crossContactProfileCallback;

    public void setCrossContactProfileCallback(IYWCrossContactProfileCallback callback) {
        this.crossContactProfileCallback = callback;
    }
}
