/*
 * One transaction: type, bank card, amount, and creation, value and end dates as text.
 */
package com.dalmenix.application.ghapibean;

public class PurseTeansactionBean {
    public String transation_type;
    public BankCardBean bankcard;
    public double amount;
    public String end_date;
    public String value_date;
    public String creation_date;
}
