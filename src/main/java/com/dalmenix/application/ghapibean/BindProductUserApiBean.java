/*
 * Response wrapper whose data is plain text rather than an object.
 */
package com.dalmenix.application.ghapibean;

public class BindProductUserApiBean extends BaseApiBean {
    public String data;
}
