package com.dalmenix.application.ghapibean;

/**
 * <br>类描述: 购买VIP返回的Bean
 * <br>功能描述: 购买VIP返回的Bean
 * <br>
 */

public class VipBuyApiBean extends BaseApiBean {

    /**
     * message : 账号已锁定，请先解锁
     */

    public VipBuyApiBean data;
    /**
     * Same shape as UnlockAccountBean: self-typed data plus message and url.
     */
    public String message;
    public String url;

}
