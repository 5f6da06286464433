/*
 * Callbacks from a message input: the topic to send under, send, and add.
 */
package com.lanbelio.feedback;

public interface MessageInputListener {
    String getTopic();
    void onClickSend(CustMessageBean messageBean);
    void onClickAdd();
}
