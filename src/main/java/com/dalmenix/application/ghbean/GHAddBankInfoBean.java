/*
 * Holds the bank code, name, icon link, card number and telephone for adding a bank card.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class GHAddBankInfoBean implements Serializable {

    public String code;

    public String name;

    public String icon_url;

    public String card_number;

    public String telephone;
}
