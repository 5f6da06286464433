/*
 * Carries two lists in data: coupon entries with a name and int amount, and firewood entries with
 * introduction and worth strings; either list is null until set.
 */
package dalmenix.com.application.ghapibean;

import java.util.ArrayList;

public class WelfareApiBean  extends BaseApiBean{

    public WelfareBean data;

    public static class WelfareBean {

        public ArrayList<CouponInfoSchema> coupon_info;

        public ArrayList<FirewoodInfoSchema> firewood_info;
    }

    public static class FirewoodInfoSchema {

        public String introduction ;

        public String worth ;
    }

    public static class CouponInfoSchema {

        public String name ;

        public int amount ;
    }
}
