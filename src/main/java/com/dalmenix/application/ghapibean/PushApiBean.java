/*
 * Declares no fields of its own; only inherited BaseApiBean members apply.
 */
package com.dalmenix.application.ghapibean;

public class PushApiBean extends BaseApiBean{
}
