/*
 * Response wrapper whose data is a list of BankBean entries.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class BanksApiBean extends BaseApiBean  implements Serializable{
    public ArrayList<BankBean> data;
}
