/*
 * Response wrapper whose data holds three time strings: confirm share, confirm and creation.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class CashTreasurePurchaseFinishApiBean extends BaseApiBean{
    public CashTreasurePurchaseFinishBean data;

    /**
     * Non-static inner class, so each instance needs an enclosing
     * CashTreasurePurchaseFinishApiBean.
     */
    public class CashTreasurePurchaseFinishBean implements Serializable{
        public String confirm_share_time;
        public String confirm_time;
        public String creation_time;
    }
}
