/*
 * Carries a code and a url string in data, nothing else.
 */
package com.dalmenix.application.ghapibean;

public class OpenGuangfaAccountApiBean extends BaseApiBean {

    public OpenGuangfaAccountBean data;


    public static class OpenGuangfaAccountBean {
        public String code;
        public String url;
    }
}
