/*
 * Response wrapper whose data is a FundDetalisStockBean from the ghbean package.
 */
package com.dalmenix.application.ghapibean;

import com.dalmenix.application.ghbean.FundDetalisStockBean;

public class FundDetalisStockApiBean extends BaseApiBean{
    /**
     * The sample shows asset ratios such as bond_ratio and stock_ratio, amounts, and a stock_items
     * list of per-stock ratio and amount; the field types come from FundDetalisStockBean.
     */
    public FundDetalisStockBean data;
    /*
    *   {"code":"",
            "message":"",
            "data":{"bond_ratio":12.2,
                    "year":41094.23,
                    "bond_amount":1231,
                    "fund_code":"",
                    "stock_ratio":23.09,
                    "invest_ratio":2.09,
                    "first_rate":41.90,
                    "date":"2015-11-09",
                    "stock_amount":312312,
                    "asset_frist":1523123123,
                    "form_type":"BY_NAV",
                    "cash_ratio":6.09,
                    "total_asset":3123892343.51,
                    "stock_items":[
                        {"stock_name":"","stock_ratio":42.09,"stock_amount":2123.02,"stock_code":""}
                    ]
                    }
    }
    */
}
