/*
 * Wraps the reply to an account-opening SMS request, whose data carries only an order code string.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class HengfengOpenAccountSmsApiBean extends BaseApiBean implements Serializable {

    public HengfengOpenAccountSmsBean data;

    public static class HengfengOpenAccountSmsBean implements Serializable {
        public String order_code;
    }
}
