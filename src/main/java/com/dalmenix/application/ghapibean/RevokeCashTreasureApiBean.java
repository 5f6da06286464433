/*
 * Wraps in data the record type nested in CashTreasureRecordApiBean.
 */
package com.dalmenix.application.ghapibean;

public class RevokeCashTreasureApiBean extends BaseApiBean {

	public CashTreasureRecordApiBean.CashTreasureRecordBean data;
}
