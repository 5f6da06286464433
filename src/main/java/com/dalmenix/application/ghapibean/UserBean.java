package com.dalmenix.application.ghapibean;

/**
 * <br>类描述: 用户Bean
 * <br>功能描述: 用户Bean
 * <br>
 */
public class UserBean {

    /**
     * uid is a String here, unlike VendorBean's int uid.
     */
    public String uid;
    public String mobile;
    public String created_at;
    public String screen_name;

}
