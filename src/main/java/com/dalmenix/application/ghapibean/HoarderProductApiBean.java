/*
 * Response wrapper whose data is a single HoarderProductBean.
 */
package com.dalmenix.application.ghapibean;

public class HoarderProductApiBean extends BaseApiBean {

    public HoarderProductBean data;

}
