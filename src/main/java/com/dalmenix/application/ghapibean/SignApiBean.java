/*
 * Holds the sign-in response, whose data is one SignBean with title, content and sub_content
 * strings.
 */
package com.dalmenix.application.ghapibean;

/**
 * <br>类描述: 签到
 * <br>功能描述: 签到
 * <br>
 */

public class SignApiBean extends BaseApiBean {

    public SignBean data;

    public static class SignBean {
        public String title;
        public String content;
        public String sub_content;
    }
}
