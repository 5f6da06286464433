/*
 * Marks the add-card entry in a bank list and has no members.
 */
package com.dalmenix.application.ghbean;

public class SelectBankAddItemBean implements SelectBankBaseItemBean {
}
