/*
 * One day's gains row: id, date, amount, that day's added gain and the source record.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.YesterdayGainsRecordBean;

public class YesterdayGainsItemBean {

    public int uid;
    public String date;
    public double amount;
    public double add_amount;//当天收益

    public YesterdayGainsRecordBean yesterdayGainsRecordBean;
}
