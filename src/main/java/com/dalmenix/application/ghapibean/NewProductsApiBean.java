/*
 * Product catalogue response: data groups products into one list per product family, plus a help
 * url. Each list is independent and null when unset, so a screen showing several groups must check
 * each. small_target reuses SmallTargetDetailApiBean's content type, fund_products holds
 * FundListApiBean elements, and ins_tags holds plain strings rather than product objects.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class NewProductsApiBean extends BaseApiBean {
    public NewProductsBean data;

    public static class NewProductsBean {
        //存钱罐
        public ArrayList<HoarderProductBean> hoarder;
        //存钱罐(已完结)
        public ArrayList<HoarderProductBean> sold_out;
        //钱包
        public ArrayList<WalletProductBean> wallet;
        //货币基金
        public ArrayList<WalletFundProductBean> wallet_fund;
        //基金
        public ArrayList<FundListApiBean> fund_products;
        //集金豆
        public ArrayList<SMFundProductBean> jijindou;
        //超级基金
        public ArrayList<SuperFundProductBean> fund;
        //保险
        public ArrayList<String> ins_tags;
        //小目标
        public ArrayList<SmallTargetDetailApiBean.SmallTargetDetailApiBeanContent> small_target;
        //帮助
        public String help_url;

    }

}
