/*
 * Serializable response wrapper carrying a list of FundTransactionRecordBean trades.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class FundTransactionRecordApiBean extends BaseApiBean implements Serializable {
    public ArrayList<FundTransactionRecordBean> data;
}
