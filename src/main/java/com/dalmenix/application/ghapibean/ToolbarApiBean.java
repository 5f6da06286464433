/*
 * Holds the home menu list; each entry has icon_2x and icon_3x strings, a title, a link_url, an
 * _id and an is_login flag.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

/**
 * <br>类描述: 首页菜单
 * <br>功能描述: 首页菜单
 * <br>
 */

public class ToolbarApiBean extends BaseApiBean {

    public ArrayList<ToolbarBean> data;

    public static class ToolbarBean {
        public String icon_2x;
        public String icon_3x;
        public String title;
        public String link_url;
        public String _id;
        public boolean is_login;
    }
}
