/*
 * API response whose data is an ArrayList of bank card entries.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class BanksCardListApiBean extends BaseApiBean implements Serializable{

    public ArrayList<BankCardListBean> data;

}
