/*
 * Yield ranking response: data holds a creation date and a list of entries, each with name, rank,
 * yield figure and text, all strings; parse rank before numeric sorting.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class PerformanRankingApiBean extends BaseApiBean {
    public PerformanRankingApiBeanContent data;

    public static class PerformanRankingApiBeanContent {
        public String create_date;
        public ArrayList<PerformanRankingApiBeanContentList> yield_rank;

        public static class PerformanRankingApiBeanContentList {
            public String text;
            public String name;
            public String rank;
            public String yield_data;

        }

    }
}
