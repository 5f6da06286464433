/*
 * Contact record handed to the Alibaba IM SDK through IYWContact, filled by setters and read back
 * by the SDK getters. Every field except userid starts as an empty string, so the name, avatar and
 * ext-info getters return "" rather than null until set. getAppKey returns a fixed string.
 */
package com.dalmenix.application.ghbean;

import com.alibaba.mobileim.contact.IYWContact;

import org.apache.commons.lang.StringUtils;

public class ALiBaiChuanUserInfos implements IYWContact {

    private String userid;
    /**
     * Returned by getShowName.
     */
    private String name = "";
    /**
     * Returned by getAvatarPath.
     */
    private String icon_url = "";
    private String appUserId = "";
    public String deviceId = "";

    public void setUserId(String userId) {
        this.userid = userId;
    }

    public void setNick(String nick) {
        this.name = nick;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String getUserId() {
        return userid;
    }

    @Override
    public String getAppKey() {
        return "YOUR_APP_KEY";
    }

    @Override
    public String getAvatarPath() {
        return icon_url;
    }

    @Override
    public String getShowName() {
        return name;
    }

    public String getExtInfoJsonStr() {
        // With deviceId "abc" and appUserId "42" this gives {deviceId: 'abc', userId: 42}:
        // deviceId is quoted and userId is inserted unquoted. An empty or null appUserId drops the
        // userId key, giving {deviceId: 'abc'}.
        String jsonStr = "";
        if (StringUtils.isNotEmpty(appUserId)) {
            jsonStr = String.format("{deviceId: '%s', userId: %s}", deviceId, appUserId);
        } else {
            jsonStr = String.format("{deviceId: '%s'}", deviceId);
        }
        return jsonStr;
    }
}
