package com.alibaba.mobileim.conversation;

/**
 * Stand-in for OpenIM's YWConversation: one chat.
 */
public class YWConversation {
    private final String conversationId;

    public YWConversation(String conversationId) {
        this.conversationId = conversationId;
    }
}
