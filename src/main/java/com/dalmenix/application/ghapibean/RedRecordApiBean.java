/*
 * Holds red packet records wrapped in one more object, so the list sits at data.records. Each
 * amount here is a string rather than a number.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class RedRecordApiBean extends BaseApiBean {

	public RedRecord data;

	public static class RedRecord {
		public ArrayList<RedRecordContent> records;
	}

	public static class RedRecordContent {
		public String creation_time;
		public String display_remark;
		public String amount;
		public String simplified_display_amount;
		public int id_;
	}
}
