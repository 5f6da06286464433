/*
 * Plain pair of strings naming a bank and its bankCredits value.
 */
package com.dalmenix.application.ghbean;

/**
 * 支付方式的内容
 */
public class PayMethodBean {
    public String bankName;
    public String bankCredits;
}
