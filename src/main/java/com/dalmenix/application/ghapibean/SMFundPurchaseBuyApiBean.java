/*
 * Declares no fields of its own, so it carries only what BaseApiBean defines.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class SMFundPurchaseBuyApiBean extends BaseApiBean implements Serializable {
}
