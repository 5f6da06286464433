/*
 * Holds one page of the daily recommendation cards. Field names mirror the JSON keys in the
 * sample, and the getters only return those fields. since_date is kept so the caller can ask for
 * the next page.
 */
package com.dalmenix.application.ghapibean;

import java.util.List;

/**
 * 每日推荐卡片（分页）：since_date 为下一页的游标。
 * {"data":{"since_date":"2015-07-03","cards":[{"card_id":11,"title":"...","dict_name":"理财字典",
 * "category":{"category_id":1,"color":"#abcdef","name":"体育"},"body":"...","creation_time":"2015-07-03",
 * "has_egg":false,"is_egg_explode":false,"is_read":true,"has_question":false}]}}
 */
public class CardRecommendApiBean extends BaseApiBean {

    /**
     * Null if the response has no data object.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as the raw date string; nothing here parses it.
         */
        public String since_date;
        /**
         * Can be null or empty, for example on a page with no cards.
         */
        public List<CardsBean> cards;

        public List<CardsBean> getCards() {
            return cards;
        }

        public static class CardsBean {
            public int card_id;
            public String title;
            public String dict_name;
            /**
             * Nested category object that can be null; callers check it before reading color or
             * name.
             */
            public CategoryBean category;
            public String body;
            public String creation_time;
            /**
             * Primitive flags, so an unset value reads as false.
             */
            public boolean has_egg;
            public boolean is_egg_explode;
            public boolean is_read;
            public boolean has_question;

            public int getCard_id() {
                return card_id;
            }

            public String getTitle() {
                return title;
            }

            public String getDict_name() {
                return dict_name;
            }

            public CategoryBean getCategory() {
                return category;
            }

            public boolean isHas_egg() {
                return has_egg;
            }

            public static class CategoryBean {
                public int category_id;
                /**
                 * Colour text such as "#abcdef" in the sample, stored unparsed.
                 */
                public String color;
                public String name;

                public int getCategory_id() {
                    return category_id;
                }

                public String getColor() {
                    return color;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
