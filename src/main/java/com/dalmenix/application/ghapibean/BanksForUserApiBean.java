/*
 * Response wrapper whose data is a list of BankCardBean entries.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class BanksForUserApiBean extends BaseApiBean implements Serializable{
    public ArrayList<BankCardBean> data;
}
