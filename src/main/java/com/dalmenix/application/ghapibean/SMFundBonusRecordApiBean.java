/*
 * Wraps a list of SMFundBonusRecordBean dividend records in data.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class SMFundBonusRecordApiBean extends BaseApiBean implements Serializable {

    public ArrayList<SMFundBonusRecordBean> data;

}
