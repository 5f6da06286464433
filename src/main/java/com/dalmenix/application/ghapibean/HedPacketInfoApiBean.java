/*
 * Serializable response wrapper with a total award and a list of tasks.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class HedPacketInfoApiBean extends BaseApiBean implements Serializable {

    public HedPacketInfoBean data;
    
    public static class HedPacketInfoBean implements Serializable {
        public double sum_award_money;
        public ArrayList<HedPacketInfo> tasks;

        public static class HedPacketInfo implements Serializable {
            public String description;
            public String button_text;
            public String task_id;
            public String status;
            /**
             * Per-task award_money is an int while sum_award_money is a double.
             */
            public int award_money;
            public String url;
            public String name;
        }
    }
}
