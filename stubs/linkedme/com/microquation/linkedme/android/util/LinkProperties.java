package com.microquation.linkedme.android.util;

import java.util.HashMap;

/**
 * Stand-in for LinkedME's LinkProperties: where a deep link came from (channel, link, control
 * parameters, whether the install is new).
 */
public class LinkProperties {
    private String channel;
    private String lmLink;
    private boolean lmNewUser;
    private final HashMap<String, String> controlParams = new HashMap<>();

    public String getChannel() {
        return channel;
    }

    public LinkProperties setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public HashMap<String, String> getControlParams() {
        return controlParams;
    }

    public LinkProperties addControlParameter(String key, String value) {
        controlParams.put(key, value);
        return this;
    }

    public String getLMLink() {
        return lmLink;
    }

    public void setLMLink(String lmLink) {
        this.lmLink = lmLink;
    }

    public boolean isLMNewUser() {
        return lmNewUser;
    }

    public void setLMNewUser(boolean lmNewUser) {
        this.lmNewUser = lmNewUser;
    }
}
