/*
 * Response wrapper whose data carries one SuperFundDetailsBean.
 */
package com.dalmenix.application.ghapibean;

public class FundPlanApiBean extends BaseApiBean {
    public SuperFundDetailsBean data;
}
