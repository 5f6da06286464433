/*
 * Home list tab response whose data field has this same class as its type. One class therefore
 * describes both the envelope and the nested payload, with login state, profile, intro link and
 * messages.
 */
package com.dalmenix.application.ghapibean;

import java.util.List;

public class HomeListTabApiBean extends BaseApiBean {

    /**
     * Self-typed, so the nested object can in turn carry its own data field.
     */
    public HomeListTabApiBean data;

    public boolean is_login;
    public MofzpyProfile profile;
    public String intro_url;
    public List<HomeListMsgBean> messages;

}
