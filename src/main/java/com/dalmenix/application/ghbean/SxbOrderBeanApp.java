/*
 * Serializable app-side copy of one order, filled field by field from the API order bean by
 * setSxbOrderBean.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.SxbOrderApiBean;

import java.io.Serializable;

public class SxbOrderBeanApp implements Serializable{

    public double amount;
    public String created_at;
    public String status;
    public String status_color;
    public String status_text;
    public String uid;
    public String direction;

    /**
     * Copies all seven fields: amount is a primitive double, so its value is copied, while the
     * strings share references, which strings allow because they are immutable. A null argument
     * throws NullPointerException.
     */
    public void setSxbOrderBean(SxbOrderApiBean.SxbOrderBean sxbOrderBean){
        this.amount = sxbOrderBean.amount;
        this.created_at = sxbOrderBean.created_at;
        this.status = sxbOrderBean.status;
        this.status_color = sxbOrderBean.status_color;
        this.status_text = sxbOrderBean.status_text;
        this.uid = sxbOrderBean.uid;
        this.direction = sxbOrderBean.direction;
    }
}
