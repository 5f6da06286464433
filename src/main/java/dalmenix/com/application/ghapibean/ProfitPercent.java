/*
 * Holds a lower and upper bound for a profit percentage.
 */
package dalmenix.com.application.ghapibean;

public class ProfitPercent {
    public double min;
    public double max;
}
