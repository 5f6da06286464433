/*
 * Reads the sf_data field from a push message's JSON extras, and sends a Sensors Analytics
 * AppReceivedNotification event describing a received push only after the privacy policy has been
 * agreed.
 */
package com.dalmenix.application.ghutils;

import android.content.Context;
import android.text.TextUtils;

import com.dalmenix.application.ghservice.PrivacyService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * 神策智能运营（SF）推送：从推送附加字段读取 sf_data，并上报“收到推送”事件。
 */
public class SFUtils {

    private static final String APP_RECEIVED_NOTIFICATION = "AppReceivedNotification";

    /**
     * 从推送的附加字段（JSON）中取出 sf_data，没有时返回 null。
     */
    public static String readSFConfig(String extras) {
        if (TextUtils.isEmpty(extras)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(extras);
            // A key that is present but holds JSON null counts as absent; if sf_data is an object,
            // optString returns its JSON text.
            if (jsonObject.has(SFConstant.SF_DATA) && !jsonObject.isNull(SFConstant.SF_DATA)) {
                return jsonObject.optString(SFConstant.SF_DATA);
            }
        } catch (Exception e) {
            // 不是 JSON 时视为没有 sf_data
        }
        return null;
    }

    /**
     * 上报收到推送；未同意隐私政策时统计未启动，不上报。
     */
    public static void trackAppReceivedNotification(Context context, String sfData, String msgId, String title, String content) {
        if (!PrivacyService.getInstance().isAgree()) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            // A null id, title or content leaves that key out, because JSONObject.put with a null
            // value removes the name.
            properties.put("$sf_msg_id", msgId);
            properties.put("$sf_msg_title", title);
            properties.put("$sf_msg_content", content);
            properties.put("$sf_push_service_name", SFConstant.PUSH_TYPE_JPUSH);
            // An empty sf_data is left out rather than sent as an empty string.
            if (!TextUtils.isEmpty(sfData)) {
                properties.put("$sf_data", sfData);
            }
            SensorsDataAPI.sharedInstance().track(APP_RECEIVED_NOTIFICATION, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
