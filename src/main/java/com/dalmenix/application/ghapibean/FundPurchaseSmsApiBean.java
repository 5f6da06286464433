/*
 * Serializable wrapper that adds no fields of its own to BaseApiBean.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class FundPurchaseSmsApiBean extends BaseApiBean implements Serializable{
	
}
