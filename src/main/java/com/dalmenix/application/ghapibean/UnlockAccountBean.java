package com.dalmenix.application.ghapibean;

/**
 * <br>类描述: 解锁账号（非空）
 * <br>功能描述: 解锁账号（非空）
 * <br>
 */

public class UnlockAccountBean extends BaseApiBean {

    /**
     * Nested payload of the same type, holding its own message and url.
     */
    public UnlockAccountBean data;
    /**
     * message : 账号已锁定，请先解锁
     */

    public String message;

    public String url;

}
