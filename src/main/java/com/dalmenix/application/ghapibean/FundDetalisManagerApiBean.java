/*
 * Response wrapper carrying a list of fund managers, each with name, score, resume and a list of
 * retribution entries.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.List;

/**
 * The sample sends score as quoted text, which fits the String score field in
 * FundDetalisManagerBean.
 */
public class FundDetalisManagerApiBean extends BaseApiBean implements Serializable {
    /*
    {
    "message":"",
    "code":"",
    "data":[
            {"name":"张三","score":"112","retribution":[{"return_rate":"1123","category":"","fund_code":""},{"return_rate":"21","category":"","fund_code":"23"}
            ],"resume":"12123"},
            {"name":"张3","score":"112","retribution":[{"return_rate":"1123","category":"","fund_code":""},{"return_rate":"21","category":"","fund_code":"23"}
            ],"resume":"12123"}
    ]
    }
    */
    public List<FundDetalisManagerBean> data;


}
