package com.dalmenix.application.ghapibean;

/**
 * errno stays a String, so codes such as "0000" keep their zeros.
 */
public class GuangfaCheckAccountFailure extends BaseApiBean {
    /*
     * {'errno': '0000', 'status': 'success', 'data': {'url': '', 'code': ''},
     * 'message': ''}
     */

    public String errno;
    public FailureContent data;

    public static class FailureContent {
        public String url;
        public String code;
    }
}
