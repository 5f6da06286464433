/*
 * Listens for connectivity broadcasts, sorts the current network into mobile, Wi-Fi or none using
 * DeviceInfo, and passes each change to every registered callback. One shared instance, created on
 * first request, holds the callback list and the last state. Callbacks receive the three state
 * constants with the old and new state, so they can compare values without knowing them. oldState
 * is updated only after every callback has run.
 */
package com.lanbelio.feedback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.lanbelio.android.DeviceInfo;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听网络连接变化，并通知已注册的回调。
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    /**
     * 全局单例
     */
    private static NetworkConnectChangedReceiver networkChange;

    public static NetworkConnectChangedReceiver getInstance() {
        if (networkChange == null) {
            networkChange = new NetworkConnectChangedReceiver();
        }
        return networkChange;
    }

    /**
     * 当前的网络状态
     */
    public final int wifi = 2;
    public final int mobile = 1;
    public final int none = -1;

    /**
     * Starts at none (-1), so the first broadcast always reports -1 as the old state.
     */
    public int oldState = none;

    public interface OnNetWorkChange {

        /**
         * @param wifiState
         * @param mobileState
         * @param noneState
         * @param oldState
         * @param newState
         */
        void onChange(int wifiState, int mobileState, int noneState, int oldState, int newState);
    }

    public List<OnNetWorkChange> onNetWorkChange = new ArrayList<>();

    /**
     * 设置回调
     *
     * @param onNetWorkChange
     */
    public void setOnNetWorkChange(OnNetWorkChange onNetWorkChange) {
        // A callback that is already registered is ignored, so it runs once per change however
        // often it is added.
        if (this.onNetWorkChange.contains(onNetWorkChange)) return;
        this.onNetWorkChange.add(onNetWorkChange);
        Log.i("网络状态", "添加一个回调。已设置：" + this.onNetWorkChange.size());
    }

    public void delOnNetWorkChange(OnNetWorkChange onNetWorkChange) {
        if (this.onNetWorkChange.contains(onNetWorkChange)) {
            this.onNetWorkChange.remove(onNetWorkChange);
            Log.i("网络状态", "删除一个回调。还有：" + this.onNetWorkChange.size());
        }
    }

    /**
     * 设置状态与回调
     *
     * @param onNetWorkState
     */
    private void setChange(int onNetWorkState) {
        // Each callback sees the previous state because oldState is reassigned only after the loop
        // ends.
        for (OnNetWorkChange chain :
                onNetWorkChange) {
            chain.onChange(wifi, mobile, none, oldState, onNetWorkState);
        }
        this.oldState = onNetWorkState;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // Broadcasts with any other action leave the state and callbacks untouched.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            if (DeviceInfo.isNetworkAvailable()) {
                // Mobile is checked before Wi-Fi, so a network that reports both counts as mobile.
                // A network that is available but reports neither fires no callback and keeps
                // oldState.
                if (DeviceInfo.isMobileConnected()) {
                    setChange(mobile);
                } else if (DeviceInfo.isWifiConnected()) {
                    setChange(wifi);
                }
            }
            else{
                setChange(none);
            }
        }
    }
}
