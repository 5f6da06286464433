/*
 * Serializable product summary with amount, code, nickname and one-year yield, all strings.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class FundProductBean implements Serializable {
	public String amount;
	public String code;
	public String nickname;
	public String yield_1_year;
}
