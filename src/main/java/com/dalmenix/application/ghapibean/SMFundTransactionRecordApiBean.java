/*
 * Wraps a list of SMFundTransactionRecordBean entries in data.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class SMFundTransactionRecordApiBean extends BaseApiBean {

    public ArrayList<SMFundTransactionRecordBean> data;

}
