/*
 * Holds the expert subscription list. messages and groups sit both on the bean itself and, through
 * data, on a nested instance of the same class. Msg implements MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library, so a multi-type list adapter can ask each message for its
 * view type.
 */
package com.dalmenix.application.ghapibean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * <br>类描述: 专家订阅列表
 * <br>功能描述: 专家订阅列表
 * <br>
 */
public class SubscribeApiBean extends BaseApiBean {

    public List<Msg> messages;
    public List<Group> groups;

    public static class Group {
        public String id;
        public String title;
        public String icon;
        public String url;
        public String desc;
        public String slogan;
        public int is_free;
        /**
         * Prices for each period; day, month and year are floats and read 0 when unset.
         */
        public UnitMap unit_price_map;
        public String expire_time;
        public int is_subscrbie;
        public int is_push;
        public int is_vip;
        public String subscribe_desc;
    }

    public static class UnitMap {
        public float day;
        public float month;
        public float year;
    }

    public static class Msg implements MultiItemEntity{
        public String title;
        public String slogan;
        public String desc;
        public String url;
        public String category;
        public String category_name;
        public String category_icon;
        public String category_url;
        public String subscribe_desc;
        public String id;
        public String type;
        public String author_id;
        public String author_name;
        public String author_avatar;
        public int comment_count;
        public String content;
        public String created;
        public String more_messages;
        public String modified;
        public boolean is_like;
        public int like_count;
        public int status;
        public String group_id;
        public String group_name;
        public String group_icon;
        public int is_subscribe;
        public int is_free;
        public int is_group_vip;
        public int is_push;
        public int is_free_group;
        public String pictures;


        @Override
        public int getItemType() {
            // Calls equals on the literal, so a null group_name gives 0 without throwing. Only an
            // exact match of that one group name gives type 1; any other name falls back to type
            // 0.
            return "港美股打新".equals(group_name) ? 1 : 0;
        }
    }

    /**
     * Nested payload of the same class, so its own messages and groups are read from here rather
     * than from the outer fields.
     */
    public SubscribeApiBean data;

}
