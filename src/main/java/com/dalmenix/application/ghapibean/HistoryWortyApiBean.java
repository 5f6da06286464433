/*
 * Describes a list of historical value records. Each entry pairs a day string with two value
 * strings and a numeric growth rate.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The wrapper itself is not Serializable; only the entry class is.
 */
public class HistoryWortyApiBean extends BaseApiBean {

    public ArrayList<HistoryWortyBean> data;

    public static class HistoryWortyBean implements Serializable {
        public String NCV;
        public String day;
        public String NAV;
        /**
         * The only numeric field here, while the values above stay as strings.
         */
        public double growth_rate;
    }
}
