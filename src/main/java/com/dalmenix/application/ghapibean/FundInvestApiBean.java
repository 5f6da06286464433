package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class FundInvestApiBean extends BaseApiBean {
/*
{"data": [
	{"fund_percent": 2.811051,
	"description": "",
	"form_type": "BY_VALUE",
	"name": "华安基金管理有限公司",
	"fund_code": "001300",
	"yield_year": 5.98,
	"role_type": "",
	"cat": "fund1"},
	{"fund_percent": 1.313923,
	"description": "",
	"form_type": "BY_VALUE",
	"name": "华安基金管理有限公司",
	"fund_code": "000864",
	"yield_year": 7.98,
	"role_type": "",
	"cat": "fund2"}

]}
*/
    public ArrayList<FundInvestBean> data;

    public static class FundInvestBean implements Serializable {
        /**
         * A String keeps leading zeros in codes such as "001300".
         */
        public String fund_code;
        public String form_type;
        /**
         * Taken as sent, for example 2.811051, and 5.98 for yield_year; no scaling is applied
         * here.
         */
        public double fund_percent;
        public double yield_year;
        public String description;
        public String role_type;
        public String name;
        public String cat;
    }

}
