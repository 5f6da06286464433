/*
 * Holds insurance order counts, total and paying, plus a URL.
 */
package com.dalmenix.application.ghapibean;

public class MyInsApiBean extends BaseApiBean {

    public MyIns data;

    public static class MyIns {
        public int order_count;
        public int paying_order_count;
        public String url;
    }
}
