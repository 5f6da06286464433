/*
 * Holds one security setting task: title, description and status texts, task code, link, toast
 * text, and activated and completed flags.
 */
package com.dalmenix.application.ghbean;

public class InvestSecuritySettingItemBean {
    public String description_text;
    public boolean is_activated;
    public boolean is_completed;
    public String status_text;
    public String task_code;
    public String title;
    public String url;
    public String toast;

}
