package com.dalmenix.application.ghapibean;

import java.io.Serializable;

/**
 * <br>类描述: 昨日收益记录
 * <br>功能描述: 昨日收益记录
 * <br>
 */

public class YesterdayGainsRecordBean implements Serializable {
    /**
     * uid : 2
     * date : 2017-12-04
     * amount : 526.25
     * add_amount : 5600
     */
    public int uid;
    public String date;
    public double amount;
    /**
     * A double, though the sample above shows whole numbers such as 5600.
     */
    public double add_amount;
}
