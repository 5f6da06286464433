/*
 * Groups goods into two lists, flow and welfare, both holding GoodsBean from the ghbean package.
 */
package com.dalmenix.application.ghapibean;

import com.dalmenix.application.ghbean.GoodsBean;

import java.util.ArrayList;

public class IntegralProductsApiBean extends BaseApiBean {

    public IntegralProductsBean data;

    public static class IntegralProductsBean {
        public ArrayList<GoodsBean> flow;
        public ArrayList<GoodsBean> welfare;
    }
}
