/*
 * Serializable fields of one task row: texts and color for display, status and method for the tap
 * action, and task_id, name and award_money for events.
 */
package com.dalmenix.application.ghfragmentitem;

import java.io.Serializable;

public class MyRedTaskItemBean implements Serializable {
    public String color;
    public String url;
    public String name;
    public String description_text;
    public String text;
    public String task_type;
    public String status;
    public String task_id;
    public double award_money;
    public String action_status;
    public String sub_title;
    public String method; //领取方式


}
