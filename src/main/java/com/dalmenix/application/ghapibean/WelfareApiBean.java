/*
 * Holds the user welfare response: data has a url and text plus coupon, package and firewood info.
 * The three info types are static nested classes and Serializable, but WelfareBean itself is not
 * Serializable.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <br>类描述: 用户福利
 * <br>功能描述: 用户福利
 * <br>
 */

public class WelfareApiBean extends BaseApiBean {

    public WelfareBean data;

    public static class WelfareBean {
        public String url;
        public String text;
        public ArrayList<CouponInfoSchema> coupon_info;
        public PackageInfoSchema package_info;
        public ArrayList<FirewoodInfoSchema> firewood_info;
    }

    public static class CouponInfoSchema implements Serializable {
        public String name;
        /**
         * amount is an int, unlike worth in the firewood type, which is a string.
         */
        public int amount;
    }

    public static class FirewoodInfoSchema implements Serializable {
        public String worth;
        public String introduction;
    }

    public static class PackageInfoSchema implements Serializable {
        public String kind;
        public String name;
    }
}
