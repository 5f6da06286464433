/*
 * Extends MainProductBaseItemBean without adding members, so it inherits its fields and its empty
 * setData.
 */
package com.dalmenix.application.ghbean;

public class MainProductInsuranceItemBean extends MainProductBaseItemBean {
}
