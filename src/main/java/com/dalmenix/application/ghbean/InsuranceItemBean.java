/*
 * Holds one insurance product row, keeping an InsuranceApiBean.InsuranceBean alongside its own
 * fields: ids, name, price and unit, icon, description, links, tags, label, size and the main,
 * default and hot display flags.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.InsuranceApiBean;

import java.io.Serializable;
import java.util.ArrayList;

public class InsuranceItemBean implements Serializable {
    public InsuranceApiBean.InsuranceBean insuranceBean;
    public String id;
    public String name;
    public String cateGroyId;
    public String price_unit;
    public String price;
    public String icon;
    public String description;
    public String redirect_url;
    public ArrayList<String> tags;
    public String label;
    public int size;
    public String linkUrl;
    public boolean isMain;
    public boolean isShowDefault;
    public boolean isHot;
}
