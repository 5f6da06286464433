/*
 * Holds a list of red packet deal entries, each with a numeric id_, a time, a remark and its
 * amount in both raw and display-ready form.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class RedPacketDealsApiBean extends BaseApiBean {
	public ArrayList<RedPacketDealsBean> data;

	public static class RedPacketDealsBean {
		public int id_;
		public String creation_time;
		public String display_remark;
		public String simplified_display_amount;
		public double amount;
	}
}
