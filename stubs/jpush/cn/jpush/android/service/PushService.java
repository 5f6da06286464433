package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import cn.jpush.android.api.JPushInterface;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for JPush's PushService (the SDK part that keeps the connection to the Jiguang server,
 * shows the notifications it gets and tells the app's receivers). No push server can be reached
 * here, so a run hands a message in itself: connect() and notify() send the app the broadcasts the
 * SDK sends (connection, notification received, and on a tap of the shown notification,
 * notification opened), to the app's package with its package name as category, as the SDK does.
 */
public class PushService extends Service {
    public static final String ACTION_CONNECTION = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    private static final String CHANNEL = "jpush_stand_in";
    private static final AtomicInteger ids = new AtomicInteger(1000);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The connection to the push server changed: the SDK tells the app's receivers. */
    public static void connect(Context context, boolean connected) {
        Intent intent = appIntent(context, ACTION_CONNECTION);
        intent.putExtra(EXTRA_CONNECTION_CHANGE, connected);
        context.sendBroadcast(intent);
    }

    /**
     * A notification arrives: it is shown in the status bar (a tap on it broadcasts
     * NOTIFICATION_OPENED with the same extras) and NOTIFICATION_RECEIVED goes to the app.
     * extrasJson is the message's custom fields as the server sends them (JSON object text).
     * Returns the notification's id, or 0 while push is stopped (JPushInterface.stopPush): nothing arrives.
     */
    public static int notify(Context context, String msgId, String title, String alert, String extrasJson) {
        if (JPushInterface.isPushStopped(context)) {
            return 0;
        }
        int id = ids.incrementAndGet();
        Bundle extras = new Bundle();
        extras.putString(JPushInterface.EXTRA_MSG_ID, msgId);
        extras.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, title);
        extras.putString(JPushInterface.EXTRA_ALERT, alert);
        extras.putString(JPushInterface.EXTRA_EXTRA, extrasJson == null ? "{}" : extrasJson);
        extras.putInt(EXTRA_NOTIFICATION_ID, id);

        Intent opened = appIntent(context, JPushInterface.ACTION_NOTIFICATION_OPENED).putExtras(extras);
        PendingIntent tap = PendingIntent.getBroadcast(context, id, opened,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "推送", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(alert)
                .setContentIntent(tap)
                .setAutoCancel(true);
        nm.notify(id, builder.build());

        context.sendBroadcast(appIntent(context, JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtras(extras));
        return id;
    }

    private static Intent appIntent(Context context, String action) {
        Intent intent = new Intent(action);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        return intent;
    }
}
