/*
 * Holds the rating level, the maximum and bought risk amounts, and a per-level list of limits.
 * Unlike most beans here, it does not extend BaseApiBean.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class RiskLimitsApiBean implements Serializable{

	public double risk_max_amount;
	public double risk_buy_amount;
	public int rating_level;
	public ArrayList<RiskInfoBean> risk_limits;
}
