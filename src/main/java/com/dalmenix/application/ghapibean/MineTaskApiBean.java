/*
 * Lists task groups. Each group has a name and a task list. Each task has an action object holding
 * button text, color, method, status and URL.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class MineTaskApiBean extends BaseApiBean {

    public ArrayList<MineTaskBean> data;

    public static class MineTaskBean {
        public ArrayList<MineTask> tasks;
        public String name;

    }

    public static class MineTask {
        public MineTaskAction action;
        public String description_text;
        public String sub_title;
        public String status;
        public String task_type;
        public String name;
        /**
         * Double amount, unlike the int award_money in the red-packet task entry.
         */
        public double award_money;
        public String task_id;
    }

    /**
     * Holds the action's own status string, distinct from the task's status field.
     */
    public static class MineTaskAction {
        public String text;
        public String color;
        public String method;
        public String status;
        public String url;
    }
}
