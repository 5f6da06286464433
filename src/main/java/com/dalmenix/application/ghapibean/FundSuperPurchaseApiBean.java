/*
 * Serializable response wrapper returning an apply_serial string and a numeric portfolio_id, held
 * as long.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class FundSuperPurchaseApiBean extends BaseApiBean implements Serializable {
	/*EX:
	{
		"message": "",
		"data": {
			"apply_serial": "".
			"portfolio_id": 12312
		}
	}
	 * */

    public FundSuperPurchaseApiBeanContent data;

    public static class FundSuperPurchaseApiBeanContent {

        public String apply_serial;
        public long portfolio_id;
    }
}
