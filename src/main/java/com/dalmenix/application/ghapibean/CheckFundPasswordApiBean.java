/*
 * Response wrapper with a has_jijindou_account flag and a JJDAccount holding a set_password flag,
 * change and reset links and crs_info text.
 */
package com.dalmenix.application.ghapibean;

public class CheckFundPasswordApiBean extends BaseApiBean {
    public CheckFundPasswordBean data;

    public static class CheckFundPasswordBean {
        public JJDAccount jjd_account;
        public boolean has_jijindou_account;
    }

    public static class JJDAccount {
        public boolean set_password;
        public String change_url;
        public String reset_url;
        public String crs_info;
    }
}
