/*
 * Holds yesterday's gains: data has a total string and a profits list of YesterdayGainsRecordBean
 * entries.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <br>类描述: 昨日收益
 * <br>功能描述: 昨日收益
 * <br>
 */

public class YesterdayGainsApiBean extends BaseApiBean implements Serializable {

    /**
     * data : {"profits":[{"uid":2,"date":"2017-12-04","amount":526.25,"add_amount":5600},{"uid":2,"date":"2017-12-03","amount":204.19,"add_amount":2000}],"total":1722.64}
     */

    public YesterdayGainsContentRecord data;

    /**
     * A non-static inner Serializable class, so serializing it also serializes the enclosing bean;
     * total is a string, while each record's amounts are doubles.
     */
    public class YesterdayGainsContentRecord implements Serializable {
        public String total;
        public ArrayList<YesterdayGainsRecordBean> profits;
    }
}
