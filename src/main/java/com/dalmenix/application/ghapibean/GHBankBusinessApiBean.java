/*
 * Response wrapper listing bank businesses, each with name, tag, icon, code, mobile, and flags for
 * pending deals, auditing, deposit and editability.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class GHBankBusinessApiBean extends BaseApiBean {
    public ArrayList<GHBankBusinessBean> data;

    public static class GHBankBusinessBean {
        public String name;
        public String tag;
        public String icon_url;
        public String business_code;
        public boolean has_unredeemed_deal;
        public String mobile;
        public boolean is_auditing;
        public boolean is_bank_deposit;
        public boolean is_mobile_editable;
        public boolean change_binding_supported;
    }
}
