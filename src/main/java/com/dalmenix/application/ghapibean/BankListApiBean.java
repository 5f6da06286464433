/*
 * Response wrapper whose data is a list of BankListBean entries.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class BankListApiBean extends BaseApiBean implements Serializable{
    public ArrayList<BankListBean> data;
}
