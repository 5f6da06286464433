/*
 * Container for two static row types: DetailItemBean for one red-packet entry with raw and
 * simplified amounts, and CategoryDetailItemBean for a title with an amount string.
 */
package com.dalmenix.application.ghbean;

public class RedPacketDetailItemBean {

    public static class DetailItemBean {
        /**
         * id_: 20
         * amount: 79.46
         * simplified_display_amount: 79
         * display_remark: 移单到星座闪电呈
         * creation_time: 2016-05-04T16:00:34+00:00
         */
        public int id_;
        public double amount;
        public String simplified_display_amount;
        public String display_remark;
        public String creation_time;
    }


    public static class CategoryDetailItemBean {
        public String title;
        public String amountStr;
    }

}
