/*
 * Wraps in data only the request serial returned for a redemption.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class SMFundRedeemApiBean extends BaseApiBean {

    public SMFundRedeemBean data;

    public static class SMFundRedeemBean implements Serializable {
        public String req_serial;//申请序列号

    }
}
