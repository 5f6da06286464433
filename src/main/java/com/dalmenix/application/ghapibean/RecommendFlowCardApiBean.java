/*
 * Recommendation card response: data holds a list of cards, each with title, kind, texts, image,
 * several links and a login flag, plus optional left and right buttons with their own texts and
 * actions.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class RecommendFlowCardApiBean extends BaseApiBean{
    public RecommendFlowCardApiBeanContent data;

    public static class RecommendFlowCardApiBeanContent {

        public ArrayList<RecommendFlowCard> cards;

        public static class RecommendFlowCard {
            public String title;
            public String kind;
            public String content;
            /**
             * link and link_url are separate fields, each set independently.
             */
            public String link;
            public String top_right_url;
            public String card_id;
            public String top_right_text;
            public String sub_title;
            public String description;
            public String image_url;
            public String link_url;
            public boolean is_login;

            public String display_style;//卡片展示样式

            /**
             * Only the right button has a link field; the left carries text and action only.
             */
            public String button_left_text;
            public String button_left_action;
            public String button_right_text;
            public String button_right_link;
            public String button_right_action;
        }

    }
}
