/*
 * Holds the user's plan book summary: action count, expiry flag, entry address and a nested
 * diagnosis. Field names follow the sample JSON keys.
 */
package com.dalmenix.application.ghapibean;

/**
 * 我的规划书：{"data":{"action_count":3,"is_expired":false,"index_url":"https://...",
 * "diagnosis":{"title":"...","app_intro":"...","stage":2,"freedom":65}}}
 */
public class ServicePlanBookDetailApiBean extends BaseApiBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Primitive int, so 0 when absent.
         */
        public int action_count;
        /**
         * Primitive, so false when absent.
         */
        public boolean is_expired;
        public String index_url;
        /**
         * Can be null, so callers check it before reading title or stage.
         */
        public DiagnosisBean diagnosis;

        public int getAction_count() {
            return action_count;
        }

        public boolean isIs_expired() {
            return is_expired;
        }

        public String getIndex_url() {
            return index_url;
        }

        public DiagnosisBean getDiagnosis() {
            return diagnosis;
        }

        public static class DiagnosisBean {
            public String title;
            public String app_intro;
            /**
             * Numbers such as 2 and 65 in the sample, stored unchanged.
             */
            public int stage;
            public int freedom;

            public String getTitle() {
                return title;
            }

            public String getApp_intro() {
                return app_intro;
            }

            public int getStage() {
                return stage;
            }

            public int getFreedom() {
                return freedom;
            }
        }
    }
}
