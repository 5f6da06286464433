/*
 * Bank name and description pair for one spinner choice.
 */
package com.dalmenix.application.ghbean;

public class SpinnerBankbean {
    public String name;//银行名
    public String description;


}
