package cn.sharesdk.wechat.utils;

/**
 * Stand-in for ShareSDK's WechatClientNotExistException: the error a WeChat share answers with
 * when the WeChat app is not installed.
 */
public class WechatClientNotExistException extends Throwable {
    public WechatClientNotExistException() {
        super("WeChat client not installed");
    }
}
