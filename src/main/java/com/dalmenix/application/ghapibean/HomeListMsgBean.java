/*
 * A home-list message for a multi-type list adapter. getItemType maps the type string to one of
 * two view types. A text item fills text_message, while an mpnews item carries a list of article
 * entries.
 */
package com.dalmenix.application.ghapibean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Implements MultiItemEntity from BaseRecyclerViewAdapterHelper, so the adapter calls getItemType
 * to pick a layout per row.
 */
public class HomeListMsgBean implements MultiItemEntity {

    public static final int TYPE_TEXT = 1;
    public static final int TYPE_MPNEWS = 2;

    public String title;
    public String created;
    public String type;
    public String category;
    public String category_icon;
    public String category_name;
    public String category_url;
    public TextMessage text_message;
    public List<MpnewsMessage> mpnews_messages;

    /**
     * Only the exact string "text" gives TYPE_TEXT; "mpnews", any other value, or a null type all
     * give TYPE_MPNEWS, because "text".equals(null) is false.
     */
    @Override
    public int getItemType() {
        return "text".equals(type) ? TYPE_TEXT : TYPE_MPNEWS;
    }

    public class MpnewsMessage {
        public String message_id;
        public String url;
        public String title;
        public String image;
    }

    public class TextMessage {
        public String message_id;
        public String url;
        public String title;
        public String content;
        public List<String> pictures;
        public int is_free;
        public boolean can_view;

        /**
         * Returns true only for is_free == 1; 0, 2 or any other value count as not free.
         */
        public boolean isFree() {
            return is_free == 1;
        }
    }
}
