/*
 * Response wrapper whose data field carries a list of CouponBean entries.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class CouponsApiBean extends BaseApiBean{
    public ArrayList<CouponBean> data;
}
