/*
 * Holds the check-in result: kind, worth and rate as strings and days as an int, in a non-static
 * inner class.
 */
package com.dalmenix.application.ghapibean;

/**
 * <br>类描述: 签到Bean
 * <br>功能描述: 签到Bean
 * <br>
 */
public class WelfareCheckinResponseApiBean extends BaseApiBean {

    public WelfareCheckinResponseeBean data;

    public class WelfareCheckinResponseeBean {
        public String kind;
        public String worth;
        public String rate;
        public int days;

    }
}
