/*
 * Holds the card id, mobile number, business code, holder and bank names, bank number, icon link
 * and tag for a bank card.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class GHBankModifyPhoneBean implements Serializable {

    public String bankcard_id;
    public String mobile;
    public String business_code;
    public String name;
    public String bank_name;
    public String bank_number;
    public String icon_url;
    public String tag;

}
