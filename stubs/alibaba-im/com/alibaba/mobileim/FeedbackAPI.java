package com.alibaba.mobileim;

import android.content.Intent;

import com.alibaba.mobileim.channel.event.IWxCallback;

import org.json.JSONObject;

/**
 * Stand-in for Baichuan's FeedbackAPI (com.alibaba.mobileim). The feedback service and its screen
 * are not here: no feedback screen intent is given, the unread count is 0 and the extra
 * information is only kept.
 */
public class FeedbackAPI {
    /** The login callback of the feedback screen; cleared once told of an error. */
    public static IActivityCallback sActivityLoginCallback;

    private static JSONObject appExtInfo;
    private static String feedbackAppkey = "";

    public static Intent getFeedbackActivityIntent() {
        return null;
    }

    public static String getFeedbackAppkey() {
        return feedbackAppkey;
    }

    public static void getFeedbackUnreadCount(Object context, IWxCallback callback) {
        if (callback != null) {
            callback.onSuccess(0);
        }
    }

    public static void setAppExtInfo(JSONObject info) {
        appExtInfo = info;
    }

    /** Stand-in for the callback type of sActivityLoginCallback. */
    public interface IActivityCallback {
        void onError(int code, String msg);
    }
}
