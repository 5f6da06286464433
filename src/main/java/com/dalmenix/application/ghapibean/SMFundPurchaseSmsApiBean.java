/*
 * Declares no fields of its own; it carries only what BaseApiBean defines.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class SMFundPurchaseSmsApiBean extends BaseApiBean implements Serializable {
}
