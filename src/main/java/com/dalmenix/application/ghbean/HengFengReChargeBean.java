/*
 * Holds a recharge order code, the charged money, a phone number and a code, all as Strings.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class HengFengReChargeBean implements Serializable {
    public String order_code;
    public String charge_money;
    public String phone;
    public String code;
}
