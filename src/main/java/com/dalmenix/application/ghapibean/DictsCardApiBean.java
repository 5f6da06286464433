package com.dalmenix.application.ghapibean;

import java.util.Date;
import java.util.List;

/**
 * The sample below shows the expected shape. Field names must match its keys exactly, or a field
 * stays unfilled.
 */
public class DictsCardApiBean extends BaseApiBean{
    /*{"data":{
     "has_question":true,
     "card_total":5,
     "has_egg":true,
     "is_egg_explode":false,
     "egg_card_id":12,
     "card_read_count":2,
     "cards":[
        {
            "card_id":11,
            "has_question":false,
            "is_read":true,
            "dict_name":"理财字典",
            "title":"理财字典理财字典理财字典理财字典",
            "category":{
                "category_id":1,
                "color":"#abcdef",
                "name":"体育"
            },
            "body":"怎样就绪开通汇聚服务的银行卡。\n自Pay服务上线以来，安卓APP已为多种常用银行的储蓄卡实现了汇聚服务。苹果APP方面，建设银行储蓄卡现已支持汇聚服务。",
            "creation_time":"2015-07-03",
            "has_egg":false,
            "is_egg_explode":false
        },
        {
            "card_id":10,
            "has_question":true,
            "is_read":true,
            "dict_name":"理财字典",
            "title":"理财字典理财字典理财字典理财字典",
            "category":{
                "category_id":1,
                "color":"#abcdef",
                "name":"体育"
            },
            "body":"{body}",
            "creation_time":"2015-07-03",
            "has_egg":false,
            "is_egg_explode":false
        },
        {
            "card_id":9,
            "has_question":true,
            "is_read":false,
            "dict_name":"理财字典",
            "title":"理财字典理财字典理财字典理财字典",
            "category":{
                "category_id":1,
                "color":"#abcdef",
                "name":"体育"
            },
            "body":"{body}",
            "creation_time":"2015-07-03",
            "has_egg":false,
            "is_egg_explode":false
        },
        {
            "card_id":8,
            "has_question":true,
            "is_read":false,
            "dict_name":"理财字典",
            "title":"理财字典理财字典理财字典理财字典",
            "category":{
                "category_id":1,
                "color":"#abcdef",
                "name":"体育"
            },
            "body":"{body}",
            "creation_time":"2015-07-03",
            "has_egg":false,
            "is_egg_explode":false
        }
     ]
    }
    }*/

    public DictsCardBean data;

    /**
     * Counts and flags are primitives, so a missing key reads as 0 or false. In the sample
     * card_total is 5 while cards holds four entries, so card_total is not cards.size().
     */
    public static class DictsCardBean{
        public boolean has_question;
        public int card_total;
        public boolean has_egg;
        public boolean is_egg_explode;
        public int egg_card_id;
        public int card_read_count;
        public List<Card> cards;
    }

    public static class Card{
        public int card_id;
        public boolean has_question;
        public boolean is_read;
        public String dict_name;
        public String title;
        public Category category;
        public String body;
        /**
         * The sample sends a date-only string such as "2015-07-03", so filling this Date depends
         * on the deserializer's date format.
         */
        public Date creation_time;
        public boolean has_egg;
        public boolean is_egg_explode;
    }

    /**
     * Same fields as DictsGroupApiBean.Category, but a separate type; the two cannot be assigned
     * to each other.
     */
    public static class Category{
        public int category_id;
        public String color;
        public String name;
    }
}
