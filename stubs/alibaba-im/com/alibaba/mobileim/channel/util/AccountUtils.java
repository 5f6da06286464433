package com.alibaba.mobileim.channel.util;

/**
 * Stand-in for OpenIM's AccountUtils: strips the app prefix from a long IM user id
 * ("cnhhupan" + id, "cntaobao" + id, "cnalichn" + id).
 */
public class AccountUtils {
    public static String getShortUserID(String userId) {
        if (userId != null && userId.length() > 8
                && (userId.startsWith("cnhhupan") || userId.startsWith("cntaobao") || userId.startsWith("cnalichn"))) {
            return userId.substring(8);
        }
        return userId;
    }
}
