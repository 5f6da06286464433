/*
 * Carries a coupon amount as text; NewCoupinBean is non-static and needs an outer instance.
 */
package com.dalmenix.application.ghapibean;

public class NewCoupinApiBean extends BaseApiBean{
    public NewCoupinBean data;
    public class NewCoupinBean {
        public String amount;
    }
}
