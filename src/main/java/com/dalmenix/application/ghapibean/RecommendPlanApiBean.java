/*
 * Two int counts in data, user_count and pb_count, both 0 when unset.
 */
package com.dalmenix.application.ghapibean;

public class RecommendPlanApiBean extends BaseApiBean{

    public RecommendPlanApiBeanContent data;

    public static class RecommendPlanApiBeanContent {
        public int user_count;
        public int pb_count;
    }
}
