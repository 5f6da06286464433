/*
 * Holds the plan book user id.
 */
package com.dalmenix.application.ghapibean;

/**
 * 规划书用户信息：{"data":{"id":42}}，id 大于 0 表示已有规划书。
 */
public class ServicePlanBookIndexApiBean extends BaseApiBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An absent id keeps the int default 0, which counts as having no plan book.
         */
        public int id;

        public int getId() {
            return id;
        }
    }
}
