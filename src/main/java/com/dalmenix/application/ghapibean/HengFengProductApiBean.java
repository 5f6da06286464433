/*
 * Response wrapper whose data is a list of HoarderProductBean entries.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class HengFengProductApiBean extends BaseApiBean {

    public ArrayList<HoarderProductBean> data;
}
