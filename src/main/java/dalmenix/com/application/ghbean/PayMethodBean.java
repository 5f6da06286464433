/*
 * Holds a bank name and a bank credits text, both strings, with no behaviour.
 */
package dalmenix.com.application.ghbean;

public class PayMethodBean {

    public String bankName;
    public String bankCredits;
}
