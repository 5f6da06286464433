/*
 * Display model for a financial course row, filled from an API FinancialClassBean by setData. It
 * adds an isShowInit flag and a play amount.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.FinancialClassApiBean;

public class FinancialClassItemBean {

    public int course_id;
    public String course_url;
    public String main_title;
    public String title;
    public boolean is_free_activity;//是否免费
    public String cover_image;
    public String creation_time;
    public boolean is_login;
    public double play_amount;

    public String kind_name;
    public boolean isShowInit;//初始化时不显示

    /**
     * Resets isShowInit to false before copying the fields. financialClass must be non-null, since
     * it is read without a check.
     */
    public void setData(FinancialClassApiBean.FinancialClassBean financialClass) {
        isShowInit = false;
        this.kind_name = financialClass.kind_name;
        this.course_url = financialClass.course_url;
        this.cover_image = financialClass.cover_image;
        this.is_login = financialClass.is_login;
        this.main_title = financialClass.main_title;
        this.title = financialClass.title;
        this.is_free_activity = financialClass.is_free_activity;
        this.course_id = financialClass.course_id;
        // The API's page_view is stored as play_amount, so this field holds the page view count.
        this.play_amount = financialClass.page_view;
        this.creation_time = financialClass.creation_time;
    }
}
