/*
 * Response list of daily history points: NAV and day as strings, a growth_rate double, and
 * dividend and ex-day flags.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class FundPositionHistoryWortyApiBean extends BaseApiBean {

    public ArrayList<FundPositionHistoryBean> data;

    public static class FundPositionHistoryBean implements Serializable {
        public String NAV;
        public String day;
        public double growth_rate;
        public boolean is_dividend_day;
        public boolean is_ex_day;
    }
}
