/*
 * List of profit entries, each a date and a profit, both kept as text.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class ProfitListApiBean extends BaseApiBean {

    public ArrayList<ProfitListBean> data;


    public static class ProfitListBean {
        public String date;
        public String profit;

    }

}
