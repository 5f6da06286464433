/*
 * Empty subtype of SelectBankBaseItemBean that names the selectable card entries.
 */
package com.dalmenix.application.ghbean;

public interface SelectBankSelectItemBean extends SelectBankBaseItemBean {
}
