/*
 * Wraps a list of HotFundBean items from the ghbean package as data.
 */
package com.dalmenix.application.ghapibean;

import com.dalmenix.application.ghbean.HotFundBean;

import java.util.List;

public class HotFundApiBean extends BaseApiBean {

    public List<HotFundBean> data;
}
