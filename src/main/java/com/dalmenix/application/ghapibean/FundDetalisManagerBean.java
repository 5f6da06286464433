/*
 * One fund manager: name, score and resume as strings, plus retribution entries typed by
 * FundManagerRetributionBean.
 */
package com.dalmenix.application.ghapibean;

import com.dalmenix.application.ghbean.FundManagerRetributionBean;

import java.io.Serializable;
import java.util.List;

public class FundDetalisManagerBean implements Serializable {
    public String resume;
    public String score;
    public List<FundManagerRetributionBean> retribution;
    public String name;

}
