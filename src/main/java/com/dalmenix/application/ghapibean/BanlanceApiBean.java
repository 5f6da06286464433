/*
 * Response wrapper for a balance: available and transit amounts as doubles, plus an entrance
 * object with a url and an icon.
 */
package com.dalmenix.application.ghapibean;

public class BanlanceApiBean extends BaseApiBean {
    public BanlanceBean data;

    public static class BanlanceBean {
        public BanlanceBeanEntrance entrance;
        public double available_amount;
        public double transit_amount;
    }

    public static class BanlanceBeanEntrance {
        public String url;
        public String icon;
    }
}
