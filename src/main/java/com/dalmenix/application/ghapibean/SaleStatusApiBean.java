/*
 * Wraps in data a status string together with toast text.
 */
package com.dalmenix.application.ghapibean;

/**
 * 查询产品售卖状态。
 */
public class SaleStatusApiBean extends BaseApiBean {
	public SaleStatus data;

	public static class SaleStatus {
		public String status;
		public String toast;
	}
}
