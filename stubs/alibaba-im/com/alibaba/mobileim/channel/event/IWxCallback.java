package com.alibaba.mobileim.channel.event;

/**
 * Stand-in for OpenIM's IWxCallback: how an IM request answers.
 */
public interface IWxCallback {
    void onSuccess(Object... result);

    void onError(int code, String info);

    void onProgress(int progress);
}
