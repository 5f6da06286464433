/*
 * Handles a tap on a push notification. onCreate first reads an optional config string from the
 * JPush extra, then takes the message JSON from the intent data or the "JMessageExtra" extra. It
 * reports the open to analytics and to JPush, and passes the message id and extras to the app's
 * push handling. readBundleConfig runs first because the analytics call uses its result, sfData.
 * Missing data ends the work silently; JSON that cannot be parsed is only logged.
 */
package com.dalmenix.application.ghactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.dalmenix.application.ghreceiver.GHJpushReceiver;
import com.dalmenix.application.ghutils.SFUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenClickActivity extends Activity {
	/**
	 * Keys read from the notification message JSON.
	 */
	private static final String KEY_EXTRAS = "n_extras";
	private static final String KEY_MSGID = "msg_id";
	private static final String KEY_TITLE = "n_title";
	private static final String KEY_CONTENT = "n_content";
	private static final String KEY_WHICH_PUSH_SDK = "rom_type";
	private static final String TAG = "OpenClickActivity";

	/**
	 * Set by readBundleConfig; stays null when the JPush extra is absent or reading it fails.
	 */
	private String sfData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readBundleConfig(savedInstanceState);
		handleOpenClick();
	}

	/**
	 * 从 Intent 的 data 或 extras 中读取通知内容，解析后上报并处理推送消息
	 */
	private void handleOpenClick() {
		String data = "";
		Log.d(TAG, "用户点击打开了通知");
		// The intent data is preferred; the extra is read only when the data is missing or empty.
		if (getIntent().getData() != null) {
			data = getIntent().getData().toString();
		}
		if (TextUtils.isEmpty(data)) {
			if (getIntent().getExtras() != null) {
				data = getIntent().getExtras().getString("JMessageExtra");
			}
		}
		Log.w(TAG, "msg content is " + data);
		if (TextUtils.isEmpty(data)) {
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(data);
			String msg_id = jsonObject.optString(KEY_MSGID);
			// optInt gives 0 for a missing key, and the value is narrowed to a byte.
			byte which_push_sdk = (byte) jsonObject.optInt(KEY_WHICH_PUSH_SDK);
			String n_title = jsonObject.optString(KEY_TITLE);
			String n_content = jsonObject.optString(KEY_CONTENT);
			String n_extras = jsonObject.optString(KEY_EXTRAS);

			// Only the JSONObject constructor can throw here. The opt calls return empty strings
			// or 0 for missing keys, so a message without msg_id still reaches all three calls
			// with an empty id.
			SFUtils.trackAppReceivedNotification(this, sfData, msg_id, n_title, n_content);
			GHJpushReceiver.processPushMessage(this, msg_id, n_extras);
			JPushInterface.reportNotificationOpened(this, msg_id, which_push_sdk);
		} catch (JSONException e) {
			Log.w(TAG, "parse notification error");
		}
	}

	private void readBundleConfig(Bundle savedInstanceState) {
		try {
			Bundle bundle = getIntent().getExtras();
			// The intent may carry no extras; the exception is caught and sfData
			// stays null.
			Set<String> keys = bundle.keySet();
			if (keys != null && keys.contains("cn.jpush.android.EXTRA")) {
				String extras = bundle.getString("cn.jpush.android.EXTRA");
				sfData = SFUtils.readSFConfig(extras);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Maps the ROM code to a push channel name, for example 2 gives "huawei"; unlisted codes such
	 * as 0 or 7 give "jpush".
	 */
	private String getPushSDKName(byte which_push_sdk) {
		String name = "jpush";
		switch (which_push_sdk) {
			case 1:
				name = "xiaomi";
				break;
			case 2:
				name = "huawei";
				break;
			case 3:
				name = "meizu";
				break;
			case 4:
				name = "oppo";
				break;
			case 5:
				name = "vivo";
				break;
			case 6:
				name = "asus";
				break;
			case 8:
				name = "fcm";
				break;
		}
		return name;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		PushAutoTrackHelper.onNewIntent(this, intent);
	}
}
