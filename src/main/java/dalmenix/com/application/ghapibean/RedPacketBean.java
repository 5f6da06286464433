/*
 * Carries red packet terms in data: deduction amount, balance and start amount as doubles, an
 * accepting flag, and two display texts.
 */
package dalmenix.com.application.ghapibean;

public class RedPacketBean extends BaseApiBean {

    public RedPacketContent data;

    public static class RedPacketContent {

        public String spec_description;

        public double deduct_amount;

        public boolean is_accepting_bonus;

        public String unavailable_text;

        public double balance;
        public double start_amount;
    }
}
