/*
 * Starts an Alipay payment for an order string on a worker thread and reports the outcome as a
 * toast. AliPay first checks that some installed app can open the alipays scheme. It then keeps
 * only the query part of the order string and runs the blocking PayTask call off the calling
 * thread. The result map is posted to mHandler, which wraps it in PayResult and shows either a
 * success toast or the memo text. The activity from the latest AliPay call is kept in mContext so
 * the handler has a context for its toasts.
 */
package com.dalmenix.application.ghutils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Description:支付宝
 */

public class AliPayUtil {

    /**
     * Lazily created single instance. mHandler is built together with it, so the handler binds to
     * the looper of whichever thread first calls getInstance.
     */
    private static AliPayUtil mInstance;

    /**
     * Overwritten on every AliPay call, so the result toast goes to the activity of the most
     * recent payment.
     */
    private Activity mContext;

    public static AliPayUtil getInstance() {
        if (mInstance == null) {
            mInstance = new AliPayUtil();
        }
        return mInstance;
    }

    private static final int ALI_PAY_FLAG = 1;


    public void AliPay(final Activity activity, String orderInfo) {
        mContext = activity;
        // With no app able to open the scheme, a long toast asks the user to install Alipay and no
        // payment thread starts.
        if (!isAliPayInstalled(activity)) {
            Toast.makeText(activity, "请安装支付宝后再支付", Toast.LENGTH_LONG).show();
            return;
        }
        final String payInfo = Uri.parse(orderInfo).getEncodedQuery();

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the payment flow returns, which is why it runs on its own
                // thread rather than the caller's.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = ALI_PAY_FLAG;
                msg.obj = result;
                // Sending the map through mHandler moves the result back to the handler's looper
                // thread, where toasts can be shown.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Returns true when any installed activity resolves a VIEW intent for the alipays scheme URI.
     */
    public boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    @SuppressWarnings("unchecked")
    private final Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALI_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if(mContext!=null){
                            Toast.makeText(mContext,"支付成功",Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Any status other than the success code, including a missing one, shows
                        // the SDK's memo text instead.
                        if(mContext!=null){
                            Toast.makeText(mContext,payResult.getMemo(),Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Holds the three known entries of a payV2 result map. Other keys are ignored, and a null map
     * leaves all three fields null.
     */
    public class PayResult {
        private String resultStatus;
        private String result;
        private String memo;

        public PayResult(Map<String, String> rawResult) {
            if (rawResult == null) {
                return;
            }

            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }

        @Override
        public String toString() {
            // With status A and memo B but no result entry this gives
            // "resultStatus={A};memo={B};result={null}".
            return "resultStatus={" + resultStatus + "};memo={" + memo
                    + "};result={" + result + "}";
        }

        /**
         * @return the resultStatus
         */
        public String getResultStatus() {
            return resultStatus;
        }

        /**
         * @return the memo
         */
        public String getMemo() {
            return memo;
        }

        /**
         * @return the result
         */
        public String getResult() {
            return result;
        }
    }
}
