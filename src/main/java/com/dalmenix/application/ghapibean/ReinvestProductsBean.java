/*
 * Wraps a list of ReinvestConfigBean entries in data.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

/**
 * 散标列表页面再投资配置列表
 **/
public class ReinvestProductsBean extends BaseApiBean{
   public ArrayList<ReinvestConfigBean> data;


}
