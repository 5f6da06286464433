/*
 * Models a red-packet task summary. data holds a total award and a tasks object. That object
 * splits task entries into two lists, newest and month, which share one entry type.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class HongBaoInfoWithGroupApiBean extends BaseApiBean implements Serializable {

    public HongBaoInfoWithGroupBean data;

    public static class HongBaoInfoWithGroupBean implements Serializable {
        /**
         * Total award as a double, while each entry's award_money below is an int.
         */
        public double sum_award_money;
        public HongBaoInfoWithGroupContent tasks;

        /**
         * Both lists hold the same HongBaoInfoWithGroupInfo type, so one renderer can handle
         * either.
         */
        public static class HongBaoInfoWithGroupContent implements Serializable {
            public ArrayList<HongBaoInfoWithGroupInfo> newest;
            public ArrayList<HongBaoInfoWithGroupInfo> month;
        }

        public static class HongBaoInfoWithGroupInfo implements Serializable {
            public String task_id;
            public String button_frame_name;
            public String button_text;
            public String description;
            public String name;
            public String url;
            /**
             * Whole-number int amount, unlike the summed double total.
             */
            public int award_money;
            public String status;
            public String task_type;
        }
    }
}
