/*
 * Carries reinvestment detail values as flat fields. The outer instance acts as the wrapper, and
 * its data field holds a second instance that carries the values.
 */
package com.dalmenix.application.ghapibean;

/**
 * 散标订单--再投资详情
 **/
public class ReinvestDetailBean extends BaseApiBean{
    public String product_config_id;
    public float base_rate;
    public float add_rate;
    public int period;
    public float expect_interest;
    public float amount;
    public String start_time;
    public String end_time;
    public String product_title;

    public ReinvestDetailBean data;
}
