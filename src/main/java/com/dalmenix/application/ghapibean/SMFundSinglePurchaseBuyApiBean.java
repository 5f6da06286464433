/*
 * Wraps in data the apply_serial string of a single fund purchase.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class SMFundSinglePurchaseBuyApiBean extends BaseApiBean implements Serializable {

    public SMFundSinglePurchaseBuyApiBeanContent data;

    public static class SMFundSinglePurchaseBuyApiBeanContent {

        public String apply_serial;

    }
}
