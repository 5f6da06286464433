package com.dalmenix.application.ghutils;

/**
 * 常量
 */
public interface SFConstant {
    /**
     * Changing any value here loses access to data already stored under the old name.
     */
    String SF_DATA = "sf_data";//默认的SharedPreferences 文件名
    String PUSH_ID_JPUSH = "jiguang_id";//存放的是极光推送ID
    String PUSH_ID_UMENG = "Jpush";
    String PUSH_ID_GETUI = "getui_id";//存放的是个推推送ID
    String PUSH_TYPE_JPUSH = "Jpush";//极光推送
    String PUSH_TYPE_UMENG = "Umeng";//友盟推送
    String PUSH_TYPE_GETUI = "GeTui";//个推推送
}
