/*
 * Base class for product list items. It groups the display fields: partner and description, bonus
 * rate and colour, yearly return texts, labels, purchase limits, sale and buy-button state, show
 * flags, background resources, a time limit in seconds and a ManageProductBaseBean.
 * HoardProductItemBean and MainProductInsuranceItemBean extend it and inherit all of these fields.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.HoarderProductBean;

import java.io.Serializable;
import java.util.ArrayList;

public  class MainProductBaseItemBean implements Serializable{
    /*===================真实显示相关字段===================*/
    public String partner;
    public String short_description;
    public double add_bonus_rate;
    public int add_bonus_rate_color;
    public String productName;
    public boolean is_batch_back;

    public String yearReturnTitle;
    public String yearReturnContent;
    public String yearReturnUint;
    public int yearReturnContentColor;
    public ArrayList<String> bottomLabel;
    public String buyMonthLimitContent;
    public String buyMonthLimitUnit;
    public String start_amount;

    /*===================图、按钮显示===================*/
    public boolean onSale;
    public int tvBuyColor;
    public String tvBuy;

    /*===================是否显示===================*/
    public boolean isShowInit;
    public boolean onShowFooter;
    public boolean isShowVolume;
    public boolean isShowCategory;
    public boolean isShowFen;
    /*===================背景定义===================*/
    public int bottomRes;
    public int buyBackgroundRes;
    /*===================时分秒的显示===================*/
    public boolean isTimeLimit;
    public long timeLimitSeconds;

    /*===================管理类===================*/
    public ManageProductBaseBean manageProductBaseBean;

    /**
     * The body is empty, so calling it leaves every field unchanged; neither HoardProductItemBean
     * nor MainProductInsuranceItemBean overrides it.
     */
    public void setData(HoarderProductBean hoarderProductBean) {

    }
}
