/*
 * Same as the purchase SMS wrapper: Serializable, no fields of its own.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class FundRedeemSmsApiBean extends BaseApiBean implements  Serializable{
}
