/*
 * Carries saving totals in data: total and daily profit and amount as doubles, and the order count
 * as an int.
 */
package dalmenix.com.application.ghapibean;

public class SavingMineBean  extends  BaseApiBean{
    public SavingMine data;

    public static class SavingMine {

        public double total_profit;
        public int total_orders;
        public double amount;
        public double daily_profit;
    }
}
