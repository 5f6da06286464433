/*
 * Receives the unread feedback count from the SDK and posts it as an event; errors are only
 * logged.
 */
package com.dalmenix.application.other;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.dalmenix.application.ghevent.AliBaiChuanEvent;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.presenter.GHHelper;

/**
 * 阿里百川反馈未读数回调：取到后以AliBaiChuanEvent发出
 */
public class AliBaiChuanIWxCallback implements IWxCallback {

    /**
     * The SDK hands the count over as the first result.
     */
    @Override
    public void onSuccess(Object... result) {
        // No event is posted when there is no result or when the first result is anything other
        // than an Integer.
        if (result != null && result.length > 0 && result[0] instanceof Integer) {
            AliBaiChuanEvent event = new AliBaiChuanEvent();
            event.mUnreadFeedbackCount = (Integer) result[0];
            GHHelper.eventPost(event);
        }
    }

    @Override
    public void onError(int code, String info) {
        // Goes through L.i, so nothing appears unless logging was opened with L.init(true, ...).
        L.i("AliBaiChuan unread count error " + code + " " + info);
    }

    @Override
    public void onProgress(int progress) {
    }
}
