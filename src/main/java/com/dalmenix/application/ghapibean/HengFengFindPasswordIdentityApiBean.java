/*
 * Response wrapper whose data carries one voucher_code; the inner type is declared Serializable.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class HengFengFindPasswordIdentityApiBean extends BaseApiBean{

    public HengFengFindPasswordIdentityBean data;

    public static class HengFengFindPasswordIdentityBean implements Serializable{
        public String voucher_code;
    }
}
