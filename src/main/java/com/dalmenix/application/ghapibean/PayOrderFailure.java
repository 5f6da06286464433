/*
 * Failure response with message, errno, and a url and code in data.
 */
package com.dalmenix.application.ghapibean;

public class PayOrderFailure extends BaseApiBean{
    public String message;
    public int errno;
    public PayOrderData data;

    public static class PayOrderData {
        public String url;
        public String code;
    }

}
