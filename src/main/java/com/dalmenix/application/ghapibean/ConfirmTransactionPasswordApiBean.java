/*
 * Response wrapper whose data is typed Object, so readers must check its runtime type before
 * casting.
 */
package com.dalmenix.application.ghapibean;

public class ConfirmTransactionPasswordApiBean extends BaseApiBean {
    public Object data;
}
