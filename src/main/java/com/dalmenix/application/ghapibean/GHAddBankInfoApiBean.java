/*
 * Response wrapper for one bank's name, code, telephone, icon and background links, and colour.
 */
package com.dalmenix.application.ghapibean;

public class GHAddBankInfoApiBean extends BaseApiBean {
    public GHAddBankInfoBean data;

    public static class GHAddBankInfoBean {
        public String name;
        public String code;
        public String telephone;
        public String icon_url;
        public String color;
        public String bg_url;
    }
}
