/*
 * Wraps a UserBean in data; SavingOrderBean uses the same type.
 */
package com.dalmenix.application.ghapibean;

public class RegisterApiBean extends BaseApiBean {

	public UserBean data;
}
