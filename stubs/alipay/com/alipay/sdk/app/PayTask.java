package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask (com.alipay.sdk.app). No payment can be made here: payV2 answers
 * "unpaid" (resultStatus 6001, the user left the cashier) unless a test has set another answer
 * through {@link #setResultStatusForTest(String)}.
 */
public class PayTask {
    /** 6001: the payment was not made (the user left the cashier). */
    public static final String STATUS_NOT_PAID = "6001";

    private static volatile String testResultStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the resultStatus the next payV2 calls answer with; null restores "unpaid". */
    public static void setResultStatusForTest(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /**
     * Answers as the SDK does, with the keys resultStatus, result and memo. The order string is
     * echoed in result only when a test set a success answer.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = testResultStatus != null ? testResultStatus : STATUS_NOT_PAID;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? orderInfo : "");
        result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        return result;
    }
}
