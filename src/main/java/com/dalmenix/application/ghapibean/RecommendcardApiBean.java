/*
 * Holds the parsed recommend-card response. Its data object groups the card's texts, color
 * strings, period and countdown times into nested Button, YieldRate, Period and CountDown classes,
 * which GHRecommendProduct reads to fill one card.
 */
package com.dalmenix.application.ghapibean;

public class RecommendcardApiBean extends BaseApiBean{
    public RecommendcardApiBeanContent data;

    public static class RecommendcardApiBeanContent {
        public String url;
        public String title;
        public String tag;
        public Button button;
        public YieldRate yield_rate;
        public String yield_title;
        public String sub_desc;
        public Period period;
        public CountDown countdown;
    }

    public static class Button{
        public String text;
        public String color;
    }

    public static class YieldRate{
        /**
         * GHRecommendProduct passes color to Color.parseColor, so it must be a color string that
         * method accepts, such as "#FF5A00".
         */
        public String value;
        public String unit;
        public String color;
    }

    public static class Period{
        public String name;
        public String value;
        public String unit;
    }

    public static class CountDown{
        public String name;
        /**
         * GHRecommendProduct parses end_time as an ISO 8601 date to drive its countdown.
         */
        public String end_time;
        public String current_time;
    }
}
