/*
 * Flattens a BankCardBean into app-side fields through setBankCard, lifting the bank name and hdpi
 * logo url out of nested objects.
 */
package dalmenix.com.application.ghbean;

import dalmenix.com.application.ghapibean.BankCardBean;

import java.io.Serializable;

public class BankCardBeanApp  implements Serializable{

    public String bankName;
    public String bankLocalName;
    public String bankCardNum;
    public String bankcardId;
    public String mobile_phone;
    public String logoUrl;
    public Double bankCardLimit;
    public boolean isDefault;
    /**
     * setBankCard does not write this flag, so it stays false until other code assigns it.
     */
    public boolean localShowDefault;

    public boolean is_bound_in_wallet;
    public BankCardBeanApp(){}


    public void setBankCard(BankCardBean bankCard) {
        // A null card leaves every field as it was.
        if(bankCard != null){
            // Requires bank, and bank.icon_url for logoUrl below, to be non-null; a null one
            // throws NullPointerException before the later fields are copied.
            this.bankName = bankCard.bank.name;
            this.bankLocalName = bankCard.local_bank_name;
            this.bankCardNum = bankCard.card_number;
            this.bankcardId = bankCard.uid;
            this.mobile_phone = bankCard.mobile_phone;
            this.logoUrl = bankCard.bank.icon_url.hdpi;
            this.bankCardLimit = bankCard.amount_limit;
            this.isDefault = bankCard.is_default;
            this.is_bound_in_wallet = bankCard.is_bound_in_wallet;
        }
    }
}
