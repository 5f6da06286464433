/*
 * Holds a minimum and maximum period, each a unit plus value.
 */
package dalmenix.com.application.ghapibean;

public class ProfitPeriod {
    public Period min;
    public Period max;

    public class Period {
        public String unit;
        public long value;
    }
}
