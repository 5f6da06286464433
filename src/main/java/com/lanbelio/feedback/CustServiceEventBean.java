/*
 * Read-only holder for one pushed customer-service event: its message id, message type, topic and
 * content, all as strings, with getters only.
 */
package com.lanbelio.feedback;

/**
 * 客服长连接推来的事件（msgId 不以 his_/img_/txt_ 开头的消息），交给 CustServiceListener.onEventReceived
 */
public class CustServiceEventBean {
    private String msgId;
    private String msgType;
    private String topic;
    private String content;

    public String getMsgId() {
        return msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getTopic() {
        return topic;
    }

    public String getContent() {
        return content;
    }
}
