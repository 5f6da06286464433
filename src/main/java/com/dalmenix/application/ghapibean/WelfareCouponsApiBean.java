package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

/**
 * <br>类描述: 我的代金券
 * <br>功能描述: 我的代金券
 * <br>
 */

public class WelfareCouponsApiBean extends BaseApiBean {

    /**
     * data : [{"amount":10000,"kind":"cash_coupon","name":"CPT20171220160001","overdue_time":"2017-12-25"}]
     */

    public ArrayList<MyCouponBean> data;

}
