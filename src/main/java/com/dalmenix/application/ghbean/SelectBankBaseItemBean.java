/*
 * Empty serializable supertype shared by SelectBankAddItemBean and SelectBankSelectItemBean.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public interface SelectBankBaseItemBean extends Serializable {
}
