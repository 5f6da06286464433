/*
 * Carries the fields of an ad show or click analytics event; being Serializable, it can go into an
 * Intent or Bundle.
 */
package com.dalmenix.application.ghbean.sensors;

import java.io.Serializable;

/**
 * 神策广告展示/点击事件的参数。
 */
public class AdvShowBean implements Serializable {
    /**
     * Plain strings sent as given.
     */
    public String adv_type;
    public String page_name;
    public String adv_name;
    public String adv_id;
    public String adv_link;
    /**
     * Integer.MIN_VALUE 表示没有位置，不上报。
     */
    public int adv_order = Integer.MIN_VALUE;
}
