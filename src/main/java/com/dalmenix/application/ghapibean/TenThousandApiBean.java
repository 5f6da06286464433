/*
 * Holds the per-day yield list; day and yield_10k are strings, while apr_7day is a double.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

/**
 * <br>类描述: 万元收益
 * <br>功能描述: 万元收益
 * <br>
 */

public class TenThousandApiBean extends BaseApiBean {

    public ArrayList<TenThousandItemBean> data;

    public class TenThousandItemBean {
        public String day;
        public String yield_10k;
        public double apr_7day;
    }
}
