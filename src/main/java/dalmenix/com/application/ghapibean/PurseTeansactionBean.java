/*
 * One purse transaction: its amount, linked bank card, and dates and type kept as unparsed
 * strings.
 */
package dalmenix.com.application.ghapibean;

public class PurseTeansactionBean {

    public String creation_date;
    public String value_date;
    public double amount;
    public String transation_type;
    public BankCardBean bankcard;
    public String end_date;
}
