/*
 * Holds the services on the profile page as a list of groups, where each inner list is one group
 * in display order.
 */
package com.dalmenix.application.ghapibean;

import java.util.List;

/**
 * 我的页面服务入口，按组排列：{"data":[[{"name":"...","sub_name":"...","icon_2x":"...","url":"gh://...","has_red_dot":false}]]}
 */
public class GroupServiceApiBean extends BaseApiBean {

    /**
     * For example, [[a, b], [c]] gives two groups: the first has two entries and the second has
     * one.
     */
    public List<List<DataBean>> data;

    public List<List<DataBean>> getData() {
        return data;
    }

    public static class DataBean {
        public String name;
        public String sub_name;
        public String icon_2x;
        public String url;
        public boolean has_red_dot;

        public String getName() {
            return name;
        }

        public String getSub_name() {
            return sub_name;
        }

        public String getIcon_2x() {
            return icon_2x;
        }

        public String getUrl() {
            return url;
        }

        public boolean isHas_red_dot() {
            return has_red_dot;
        }
    }
}
