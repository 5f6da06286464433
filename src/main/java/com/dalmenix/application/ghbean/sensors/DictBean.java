/*
 * Carries the ids and names for a dictionary or card analytics event, with all ids held as
 * strings.
 */
package com.dalmenix.application.ghbean.sensors;

import java.io.Serializable;

/**
 * 神策学理（字典）事件的参数。
 */
public class DictBean implements Serializable {
    public String category_id;
    public String category_name;
    public String dict_id;
    public String dict_name;
    public String card_id;
    public String card_name;
}
