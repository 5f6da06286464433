/*
 * Describes one reinvestment configuration and also serves as its own wrapper: the outer
 * instance's data holds another ReinvestConfigBean. ReinvestProductsBean lists these configs.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

/**
 * 散标订单--再投资配置信息
 **/
public class ReinvestConfigBean extends BaseApiBean{
    public String product_config_id;
    public boolean is_selected;
    public String title;
    public String description_text;
    public ReinvestInfo reinvest_info;
    public ReinvestConfigBean data;



    /**
     * ReinvestInfo is an inner, non-static class, so each instance is tied to an enclosing
     * ReinvestConfigBean.
     */
    public class ReinvestInfo implements Serializable{

        public float base_rate;
        public float add_rate;
        public int period;
        public float expect_interest;
        public float amount;
        public String start_time;
        public String end_time;
        public String product_title;
        public boolean is_editable;
    }
}
