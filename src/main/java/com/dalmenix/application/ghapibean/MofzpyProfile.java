/*
 * Holds a user's VIP profile with integer is_vip and is_expired markers. Three helpers turn those
 * ints into booleans, and a nested VipConfig holds price details.
 */
package com.dalmenix.application.ghapibean;

public class MofzpyProfile {
    public String user_id;
    public int is_vip;
    public String expire_time;
    public VipConfig vip_config;
    public int is_expired;
    public String now;

    /**
     * True only when is_vip is 1 and is_expired is not 1. For example, 1 and 0 give true; 1 and 1
     * give false; 0 gives false whatever is_expired holds.
     */
    public boolean isCanRed() {
        return is_vip == 1 && is_expired != 1;
    }

    public boolean isVip(){
        // Any value other than 1, including the default 0, counts as not VIP.
        return is_vip == 1;
    }

    public boolean isExpired() {
        return is_expired == 1;
    }

    /**
     * Prices are ints; discount_price sits beside the regular price.
     */
    public class VipConfig {
        public String unit;
        public int discount_price;
        public String name;
        public int price;
    }
}
