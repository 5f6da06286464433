/*
 * Serializable response wrapper carrying a list of FundTransferRecordBean entries.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class FundTransferRecordApiBean extends BaseApiBean implements Serializable{
    public ArrayList<FundTransferRecordBean> data;
}
