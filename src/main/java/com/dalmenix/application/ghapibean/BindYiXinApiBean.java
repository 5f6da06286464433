/*
 * Response wrapper holding a login_url and a nested YiXinBean account record.
 */
package com.dalmenix.application.ghapibean;

public class BindYiXinApiBean extends BaseApiBean {
    public BindYiXinDataBean data;

    public static class BindYiXinDataBean {
        public String login_url;
        public YiXinBean yixin_account;

        public static class YiXinBean {
            /**
             * Package-private, so code outside this package cannot read it directly, unlike the
             * public fields elsewhere.
             */
            String p2p_account;
        }
    }
}
