/*
 * Serializable chart data for one fund: string labels on the x axis, several y-axis series, buy
 * and sell day lists and legend values.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class FundChartGraphApiBean implements Serializable {
    /*{"data": {
    "x_axis": {"name":"时间","dots":["2014-01-02","2014-01-03"]},
    "y_axis": [
    {"name":"沪深300","color":"#458AE6","max":0,"min":0,"dots":[0.0000,0.0029]},
    {"name":"净值","color":"#FF9933","max":0,"min":0,"dots":[0.0000,0.0029]}],
    "buy_days": [0],
        "sell_days": [],
        "legend": [
        83.66,
        72.37
        ],
        }
    }
    */
    public FundChartGraphBean data;

    public static class FundChartGraphBean implements Serializable {
        public XAxisBean x_axis;
        public ArrayList<YAxisBean> y_axis;
        public ArrayList<Integer> buy_days;
        public ArrayList<Integer> sell_days;
        public ArrayList<Double> legend;

        public static class XAxisBean implements Serializable {
            public String name;
            public ArrayList<String> dots;
        }

        public static class YAxisBean implements Serializable {
            /**
             * Boxed Double, so max and min can be null; unboxing a null throws
             * NullPointerException.
             */
            public Double max;
            public String color;
            public String name;
            /**
             * In the sample each series' dots list has as many entries as x_axis.dots (two), so
             * points line up by position.
             */
            public ArrayList<Float> dots;
            public Double min;
        }
    }
}
