/*
 * Carries the fields of a product view analytics event.
 */
package com.dalmenix.application.ghbean.sensors;

import java.io.Serializable;

/**
 * 神策产品浏览事件的参数。
 */
public class ProductViewBean implements Serializable {
    public String product_id;
    public String title;
    public double annual_rate;
    /**
     * A whole number here, while the purchase result bean uses a double.
     */
    public int period;
    public String due_date;
    public double min_amount;
}
