/*
 * Response wrapper holding a yield_sum and a list of daily entries, each a day as text and an
 * amount as double.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class CashTreasureHistoryProfitApiBean extends BaseApiBean {
    public CashTreasureHistoryProfitBean data;

    public static class CashTreasureHistoryProfitBean{
        public double yield_sum;
        public ArrayList<CashTreasureHistoryProfit> list;
    }

    public static class CashTreasureHistoryProfit{
        public String day;
        public double amount;
    }

}
