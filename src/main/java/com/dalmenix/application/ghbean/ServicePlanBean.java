/*
 * Service plan summary: title, intro text, action count, stage number, freedom text and expiry
 * flag.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class ServicePlanBean implements Serializable {
    public String title;
    public String app_intro;
    public String action_count;
    public int stage;
    public String freedom;
    public boolean is_expired;
}
