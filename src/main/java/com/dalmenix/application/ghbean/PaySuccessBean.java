/*
 * Plain holder of payment-result values. Many field names match ProductBeanApp's saving-order
 * fields, and buy time and its unit are separate strings.
 */
package com.dalmenix.application.ghbean;

public class PaySuccessBean {
  public String money;
  public BankCardBeanApp bankCard;
  public double newComerDeduction;
  public String expectedMoney;
  public String newComerDeductionDesc;
  public String confirmation_time;
  public String display_coupon_benefit;
  public String expiration_date;
  public String buyTime, buyTimeUnit;
  public String yearReturn;
  public String status;
  public String activity_type;
  public String display_redpacket_amount;
}
