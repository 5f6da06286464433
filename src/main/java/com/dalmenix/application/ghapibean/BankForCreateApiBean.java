/*
 * Response wrapper whose data is one BankCardBean.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class BankForCreateApiBean extends BaseApiBean implements Serializable{

    public BankCardBean data;

}
