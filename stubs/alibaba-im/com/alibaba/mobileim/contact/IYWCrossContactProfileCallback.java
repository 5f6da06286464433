package com.alibaba.mobileim.contact;

import android.content.Intent;

/**
 * Stand-in for OpenIM's IYWCrossContactProfileCallback: where the IM kit asks the app for a
 * contact's profile and the screen that shows it.
 */
public interface IYWCrossContactProfileCallback {
    IYWContact onFetchContactInfo(String userId, String appKey);

    Intent onShowProfileActivity(String userId, String appKey);
}
