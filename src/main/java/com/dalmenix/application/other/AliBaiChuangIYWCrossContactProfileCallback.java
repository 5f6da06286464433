/*
 * Answers the SDK's profile lookups for the feedback screen. Only the user held here, matched by
 * user id, gets the supplied profile; every other lookup returns null.
 */
package com.dalmenix.application.other;

import android.content.Intent;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.dalmenix.application.ghbean.ALiBaiChuanUserInfos;

/**
 * 阿里百川反馈页的联系人资料：当前用户显示为传入的ALiBaiChuanUserInfos（昵称、头像），
 * 其他联系人及游客用SDK默认资料
 */
public class AliBaiChuangIYWCrossContactProfileCallback implements IYWCrossContactProfileCallback {

    /**
     * Null for a guest, in which case every lookup returns null.
     */
    private ALiBaiChuanUserInfos userInfos;

    /**
     * 游客：不提供资料
     */
    public AliBaiChuangIYWCrossContactProfileCallback() {
    }

    public AliBaiChuangIYWCrossContactProfileCallback(ALiBaiChuanUserInfos userInfos) {
        this.userInfos = userInfos;
    }

    /**
     * Null lets the SDK show its own profile.
     */
    @Override
    public IYWContact onFetchContactInfo(String userId, String appKey) {
        // The match is an exact string comparison with the id from userInfos; a null userId never
        // matches.
        if (userInfos != null && userId != null && userId.equals(userInfos.getUserId())) {
            return userInfos;
        }
        return null;
    }

    /**
     * No profile page of our own: null keeps the SDK's.
     */
    @Override
    public Intent onShowProfileActivity(String userId, String appKey) {
        return null;
    }
}
