/*
 * data is typed Object, so its content is untyped and needs casting.
 */
package com.dalmenix.application.ghapibean;

public class OriginalTransactionPasswordApiBean extends BaseApiBean {
    public Object data;

}
