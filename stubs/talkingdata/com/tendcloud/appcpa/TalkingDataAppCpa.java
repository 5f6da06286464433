package com.tendcloud.appcpa;

import android.util.Log;

/**
 * Stand-in for TalkingData AppCpa (com.tendcloud.appcpa): an ad-attribution service that cannot
 * be reached here. Events are only written to the log.
 */
public class TalkingDataAppCpa {
    private static final String TAG = "TalkingDataAppCpa";

    public static void onPlaceOrder(String accountId, Order order) {
        Log.d(TAG, "onPlaceOrder " + accountId + " " + order);
    }

    public static void onOrderPaySucc(String accountId, String orderId, int amount, String currencyType, String payType) {
        Log.d(TAG, "onOrderPaySucc " + accountId + " " + orderId + " " + amount + " " + currencyType + " " + payType);
    }
}
