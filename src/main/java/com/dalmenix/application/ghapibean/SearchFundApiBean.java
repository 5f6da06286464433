package com.dalmenix.application.ghapibean;

import com.dalmenix.application.ghbean.FundInfoBean;

import java.util.List;

/**
 * <br>类描述: 搜索基金
 * <br>功能描述: 搜索基金
 * <br>
 */
public class SearchFundApiBean extends BaseApiBean {

    /**
     * Holds the matched funds and stays null unless something assigns it.
     */
    public List<FundInfoBean> data;

}
