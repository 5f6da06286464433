/*
 * Holds the count and entry address for the plan book home page; count reads 0 when it is absent.
 */
package com.dalmenix.application.ghapibean;

/**
 * 规划书首页：已做规划的人数与规划入口：{"data":{"count":1200,"index_url":"https://..."}}
 */
public class ServicePlanBookCountApiBean extends BaseApiBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int count;
        public String index_url;

        public int getCount() {
            return count;
        }

        public String getIndex_url() {
            return index_url;
        }
    }
}
