/*
 * Response wrapper carrying a list of dividend or split events; the sample marks each with
 * event_type SPLIT or DIVIDEND.
 */
package com.dalmenix.application.ghapibean;

import java.util.List;

public class FundDetalisDividendOrSplitApiBean extends BaseApiBean {
    public List<FundDetalisDividendOrSplitBean> data;
    /*{"fof_code":"","data":[{"split_ratio":"","day":"2013-12-12","dividend":"","event_type":"SPLIT"},{"split_ratio":"","day":"2012-08-10","dividend":"每份分配0.0800天","event_type":"DIVIDEND"}
],"code":"163820","message":""}*/
}
