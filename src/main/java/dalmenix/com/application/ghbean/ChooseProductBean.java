/*
 * Holds year return, buy amount and buy month, all kept as strings.
 */
package dalmenix.com.application.ghbean;

public class ChooseProductBean {

    public String yearReturn;
    public String buyMoney;
    public String buyMonth;
}
