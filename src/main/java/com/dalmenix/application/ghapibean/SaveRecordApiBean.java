/*
 * Lists save records, each with a time, vendor, order id, a string amount, and a status holding
 * display text and color.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class SaveRecordApiBean extends BaseApiBean {

	public ArrayList<SaveRecordBean> data;

	public static class SaveRecordBean {
		public StatusBean status;
		public String creation_time;
		public String vendor;
		public String amount;
		public String order_id;

		public static class StatusBean {
			public String text;
			public String color;
		}
	}
}
