/*
 * Monthly award status. data holds this month's award, a progress int, running months, received
 * and savings flags, and a list of award entries. Each entry pairs award and month strings.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class MonthInfoBean extends BaseApiBean {

    public MonthInfo data;

    public static class MonthInfo {
        /**
         * Integer award, whereas each AwardInfo keeps its award as a string.
         */
        public int this_month_award;
        public int process;
        public ArrayList<AwardInfo> awards;
        public int running_months;
        public boolean has_received;
        public boolean savings_this_month;

        public static class AwardInfo {
            public String award;
            public String month;

        }
    }
}
