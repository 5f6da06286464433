/*
 * Receives push broadcasts from the JPush SDK and turns them into analytics reports, server
 * acknowledgements and screen navigation. onReceive first refreshes the static sfData from the
 * push extras, then branches on the intent action. A connection event syncs the device's
 * registration ID, a received notification is tracked and may be acknowledged, and an opened
 * notification is tracked and handed to processPushMessage. processPushMessage takes a link from
 * the extras, may acknowledge the click, then picks a target screen from three things: whether any
 * activity is on screen, the login state and the user's gesture lock. All network calls here run
 * on the shared HTTP executor, not on the thread that delivers the broadcast.
 */
package com.dalmenix.application.ghreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalmenix.application.GHApplication;
import com.dalmenix.application.ghactivity.GestureLockActivity;
import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghactivity.MainNewActivity;
import com.dalmenix.application.ghactivity.NoticeCenterActivtiy;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalLockBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghservice.PrivacyService;
import com.dalmenix.application.ghutils.GHNoticeUtils;
import com.dalmenix.application.ghutils.GesturePasswordHelper;
import com.dalmenix.application.ghutils.SFUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class GHJpushReceiver extends BroadcastReceiver {

    /**
     * Analytics configuration parsed from the latest push extras by readBundleConfig and passed to
     * every tracking call below. It is static, so a broadcast without extras reuses the value from
     * an earlier one.
     */
    private static String sfData;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Called before the privacy check, so it sees every broadcast; everything after the check
        // is skipped until the user has accepted the privacy dialog.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (!PrivacyService.getInstance().isAgree()) {
            return;
        }

        // Parsed before the action branches so the tracking calls below use this broadcast's
        // analytics config.
        Bundle bundle = intent.getExtras();
        readBundleConfig(bundle);

        // Connection event. The registration ID goes to the analytics profile only when it differs
        // from the one stored under jgid_pushed: the same ID on reconnect skips profileSet, while
        // a new ID sets it and overwrites the stored value.
        if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            L.i("GHJpushReceiver:ACTION_REGISTRATION_ID");
            final String registrationID = JPushInterface.getRegistrationID(context);

            String pushedRegistrationID = GHApplication.SP.getString("jgid_pushed");
            if (registrationID != null && !registrationID.equals(pushedRegistrationID)) {
                SensorsDataAPI.sharedInstance(context).profileSet("jgId", registrationID);
                GHApplication.SP.setString("jgid_pushed", registrationID);
            }
            L.i("registrationID:registrationID");
            L.i("registrationID:" + registrationID);
            // A logged-in user's device is claimed on the server with the current ID. The request
            // goes to the HTTP executor because onReceive runs on the main thread, and a failure
            // is only printed.
            if (LocalContantsConfig.getIntance().isLogn && StringUtils.isNotEmpty(registrationID)) {
                GHHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Map<String, String> bodyParams = new HashMap<>();
                            bodyParams.put("device_id", registrationID);
                            GHHttpHepler.getInstance().getHttpIServiceForLogin().deviceClaim(bodyParams);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            // Notification arrived: the receipt is tracked, then acknowledged to the server only
            // when the extras JSON carries needs_following_up as a real boolean true.
            L.i("GHJpushReceiver:ACTION_NOTIFICATION_RECEIVED");
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            final String msgId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
            String notificationTitle = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            String alert = bundle.getString(JPushInterface.EXTRA_ALERT);
            /*上报接收通知*/
            SFUtils.trackAppReceivedNotification(context, sfData, msgId, notificationTitle, alert);
            if (LocalContantsConfig.getIntance().isLogn && StringUtils.isNotEmpty(extra)) {
                // Gson maps JSON booleans to Boolean, so needs_following_up:true passes the check
                // below, while the string "true" or a missing key sends nothing.
                Map<String, Object> map = new Gson().fromJson(extra, new TypeToken<Map<String, Object>>() {
                }.getType());
                if (map.containsKey("needs_following_up") && map.get("needs_following_up") instanceof Boolean) {
                    if ((Boolean) map.get("needs_following_up")) {
                        GHHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The registration ID is read inside the task and sent
                                    // together with the message ID of this notification.
                                    String registrationID = JPushInterface.getRegistrationID(context);
                                    L.i("registrationID:registrationID");
                                    L.i("msgId:msgId");
                                    Map<String, String> bodyParams = new HashMap<>();
                                    bodyParams.put("jpush_msg_id", msgId);
                                    bodyParams.put("device_id", registrationID);
                                    GHHttpHepler.getInstance().getHttpIServiceForLogin().receivrdInformPush(bodyParams);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // Notification tapped: tracked with the same call used for receipts, then routed by
            // processPushMessage using this broadcast's extras.
            L.i("GHJpushReceiver:ACTION_NOTIFICATION_OPENED");
            final String msgId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
            String notificationTitle = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            String alert = bundle.getString(JPushInterface.EXTRA_ALERT);
            /*上报打开通知*/
            SFUtils.trackAppReceivedNotification(context, sfData, msgId, notificationTitle, alert);
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            processPushMessage(context, msgId, extra);
        }
    }

    public static void processPushMessage(final Context context, final String msgId, String extra) {

        String linkinfo = null;
        // Link lookup. A missing link key throws and leaves linkinfo null, as does an extra that
        // is not JSON. An empty link falls back to sf_link_url inside the nested sf_data JSON
        // string; for example, link empty and sf_data holding sf_link_url yields that URL.
        try {
            JSONObject object = new JSONObject(extra);
            linkinfo = object.getString("link");
            if (TextUtils.isEmpty(linkinfo) && object.get("sf_data") != null) {
                String sf_data = (String) object.get("sf_data");
                JSONObject sfobject = new JSONObject(sf_data);
                if (sfobject.has("sf_link_url")) {
                    linkinfo = sfobject.optString("sf_link_url");
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Same follow-up rule as for receipts, but reported to the server as a click.
        if (LocalContantsConfig.getIntance().isLogn && StringUtils.isNotEmpty(extra)) {
            Map<String, Object> map = new Gson().fromJson(extra, new TypeToken<Map<String, Object>>() {
            }.getType());
            if (map.containsKey("needs_following_up") && map.get("needs_following_up") instanceof Boolean) {
                if ((Boolean) map.get("needs_following_up")) {
                    GHHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String registrationID = JPushInterface.getRegistrationID(context);
                                L.i("registrationID:registrationID");
                                L.i("msgId:msgId");
                                Map<String, String> bodyParams = new HashMap<>();
                                bodyParams.put("jpush_msg_id", msgId);
                                bodyParams.put("device_id", registrationID);
                                GHHttpHepler.getInstance().getHttpIServiceForLogin().clickInformPush(bodyParams);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
                }
            }
        }

        // The intent has no target until a branch below sets one; the checks below treat a
        // non-null lockBean as the current user having a gesture lock.
        Intent intent = new Intent();
        LocalLockBean.LockBean lockBean = LocalLockBean.getIntance().getLock(LocalUserBean.getIntance().uid);
        // No activity on screen: the main screen is started with startFromPush, the link is stored
        // under push_url_content in the push_url preferences, and a logged-in user with a lock
        // gets isShowLock set. The target chosen below is still started after this.
        if (GHHelper.getInstance() == null || GHHelper.getScreenHelper() == null || GHHelper.getScreenHelper().currentActivity() == null) {
            Intent newIntent = new Intent();
            newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            newIntent.setClass(context, MainNewActivity.class);
            newIntent.putExtra("startFromPush", true);
            context.startActivity(newIntent);
            //跳转到主页，然后保存下当前路径
            SharedPreferences sp = GHApplication.appContext.getSharedPreferences("push_url", Context.MODE_PRIVATE);
            sp.edit().putString("push_url_content", linkinfo).apply();
            if (LocalContantsConfig.getIntance().isLogn && lockBean != null) {
                LocalLockBean.getIntance().isShowLock = true;
            }
        } else {
            // When a gesture lock screen tagged login is on top, it is popped from the screen
            // stack and isShowLock is set.
            if (GHHelper.getScreenHelper().currentActivity() instanceof GestureLockActivity && "login".equals(((GestureLockActivity) GHHelper.getScreenHelper().currentActivity()).getTag())) {
                GHHelper.getScreenHelper().popActivity(GHHelper.getScreenHelper().currentActivity());
                LocalLockBean.getIntance().isShowLock = true;
            }
        }
        // A non-empty link goes to GHNoticeUtils.urlGoActivity, and when that returns true the
        // method stops without starting intent. With no link, logged-in users get the notice
        // center, with its lock screen named when a lock exists, and everyone else gets the login
        // screen.
        if (StringUtils.isNotEmpty(linkinfo)) {
            if (GHNoticeUtils.urlGoActivity(linkinfo, intent, context, lockBean)) {
                return;
            }
        } else if (StringUtils.isEmpty(linkinfo) && LocalContantsConfig.getIntance().isLogn) {
            //单独校验信息中心的手势密码
            if (lockBean != null) {
                GesturePasswordHelper.getInstance().showLockActivity = NoticeCenterActivtiy.class.getName();
            }
            intent.setClass(context, NoticeCenterActivtiy.class);
        } else if (StringUtils.isEmpty(linkinfo) && !LocalContantsConfig.getIntance().isLogn) {
            intent.setClass(context, LoginOrRegisteredActivity.class);
        }

        // FLAG_ACTIVITY_NEW_TASK is required because the context here may not be an activity, and
        // a non-activity context cannot start an activity without it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 从bundle中读取神策相关的配置信息
     */
    private static void readBundleConfig(Bundle bundle) {
        // Any exception, such as from a null bundle, is ignored and leaves sfData unchanged;
        // sfData is replaced only when the extras key is present.
        try {
            Set<String> keys = bundle.keySet();
            if (keys == null) {
                return;
            }
            if (keys.contains(JPushInterface.EXTRA_EXTRA)) {
                String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                sfData = SFUtils.readSFConfig(extra);
            }
        } catch (Exception e) {
        }
    }
}
