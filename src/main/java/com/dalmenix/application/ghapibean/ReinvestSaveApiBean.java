/*
 * Holds saved reinvestment settings, with amount kept as a string. Its data field nests another
 * instance of this class.
 */
package com.dalmenix.application.ghapibean;

/**
 * 散标订单--再投资保存配置信息
 **/
public class ReinvestSaveApiBean extends BaseApiBean {
    public int fromPage; //1表示从编辑页跳进来 2表示添加页跳进来
    public String amount;
    public String start_time;
    public String product_title;
    public String today;
    public ReinvestSaveApiBean data;
}
