/*
 * Holds the cancel-order response, whose data has explain_info and complete_time strings.
 */
package com.dalmenix.application.ghapibean;

/**
 * <br>类描述: 撤单返回
 * <br>功能描述: 撤单返回
 * <br>
 */
public class TradeCancelApiBean extends BaseApiBean {

    public TradeCancelBean data;

    public static class TradeCancelBean {
        public String explain_info;
        public String complete_time;
    }
}
