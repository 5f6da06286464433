package com.alibaba.mobileim.contact;

/**
 * Stand-in for OpenIM's IYWContact: a contact's id, app key, avatar and shown name.
 */
public interface IYWContact {
    String getUserId();

    String getAppKey();

    String getAvatarPath();

    String getShowName();
}
