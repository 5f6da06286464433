/*
 * Declares no fields or methods, so only its type and Serializable mark carry meaning.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class SMFundAddBankItemBean implements Serializable {
}
