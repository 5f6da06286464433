/*
 * Serves as both wrapper and element: data lists ThirdPartyApiBean instances, each with kind,
 * is_binded, avatar and nickname.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

/**
 * <br>类描述: 判定第三方是否绑定
 * <br>功能描述: 判定第三方是否绑定
 * <br>
 */

public class ThirdPartyApiBean extends BaseApiBean {

    public String kind;
    public boolean is_binded;
    public String avatar;
    public String nickname;
    public ArrayList<ThirdPartyApiBean> data;
}
