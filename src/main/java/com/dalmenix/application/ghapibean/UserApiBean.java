package com.dalmenix.application.ghapibean;

/**
 * <br>类描述: 用户Bean
 * <br>功能描述: 用户Bean
 * <br>
 */
public class UserApiBean extends BaseApiBean {

    /**
     * There is no access modifier, so data is visible only within this package.
     */
    UserBean data;

}
