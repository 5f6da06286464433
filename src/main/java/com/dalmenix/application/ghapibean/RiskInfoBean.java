/*
 * Pairs a risk rating level with its amount limit; RiskLimitsApiBean holds a list of these.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class RiskInfoBean implements Serializable{


	public int  rating_level;
	public double limit_amount;
}
