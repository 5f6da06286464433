/*
 * Adds product card data to the shared display fields of MainProductBaseItemBean: yield and period
 * values with units, titles and description, category, end and current times, sold-out and coupon
 * flags, and operation tags.
 */
package com.dalmenix.application.ghbean;

import java.util.ArrayList;

public class HoardProductItemBean extends MainProductBaseItemBean {

    public String yield_value;
    public String yield_unit;
    public String peroid_value;
    public String peroid_unit;
    public String id_;
    public String url;
    public String title;
    public String sub_desc;
    public String yield_title;
    public String yield_color;
    public String category;
    public String end_time;
    public String current_time;
    public boolean showLine;
    public String name;
    /**
     * 是否售罄
     */
    public boolean is_sold_out;
    /**
     * 是否有优惠券
     */
    public boolean has_coupons;
    /**
     * Null until assigned, because no empty list is created here.
     */
    public ArrayList<OperationTagsBean> operation_tags;
    public boolean is_points_obtained;
    public String remote_id;
}
