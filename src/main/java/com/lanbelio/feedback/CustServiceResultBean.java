/*
 * Read-only holder for one server reply on the customer-service connection: the id of the message
 * it answers, a result text, the server time as a long, and, for history requests, a list of
 * CustMessageBean records.
 */
package com.lanbelio.feedback;

import java.util.List;

/**
 * 客服长连接的应答：msgId 对应发出的消息（his_ 开头为历史记录，result 为记录列表），
 * retInfo 为 success 时 createTime 是服务端的发送时间
 */
public class CustServiceResultBean {
    private String msgId;
    private String retInfo;
    private long createTime;
    private List<CustMessageBean> result;

    public String getMsgId() {
        return msgId;
    }

    public String getRetInfo() {
        return retInfo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<CustMessageBean> getResult() {
        return result;
    }
}
