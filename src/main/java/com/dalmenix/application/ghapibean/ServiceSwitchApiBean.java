/*
 * Holds the service-switch response, whose data lists entries that each carry a name, a url and an
 * icon_2x string.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

/**
 * <br>类描述: 企业服务切换
 * <br>功能描述: 企业服务切换
 * <br>
 */
public class ServiceSwitchApiBean extends BaseApiBean {

    public ArrayList<ServiceSwitchBean> data;

    public static class ServiceSwitchBean {
        public String icon_2x;
        public String name;
        public String url;
    }
}
