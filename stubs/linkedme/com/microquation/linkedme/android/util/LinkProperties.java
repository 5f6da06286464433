package com.microquation.linkedme.android.util;

import java.util.HashMap;

/**
 * Stand-in for LinkedME's LinkProperties: where a deep link came from (channel, link, control
 * parameters, whether the install is new). The stand-in SDK fills it from the link; with no server
 * to ask, no install counts as new.
 */
public class LinkProperties {
    private String channel;
    private String lmLink;
    private boolean lmNewUser;
    private final HashMap<String, String> controlParams = new HashMap<>();

    public LinkProperties(String lmLink, String channel) {
        this.lmLink = lmLink;
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public HashMap<String, String> getControlParams() {
        return controlParams;
    }

    public String getLMLink() {
        return lmLink;
    }

    public boolean isLMNewUser() {
        return lmNewUser;
    }
}
