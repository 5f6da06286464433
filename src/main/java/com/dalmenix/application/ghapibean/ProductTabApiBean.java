/*
 * Product tab response; data has this same type, so products, flows and head fill a nested
 * instance.
 */
package com.dalmenix.application.ghapibean;

import java.util.List;

public class ProductTabApiBean extends BaseApiBean {
    public ProductTabApiBean data;
    public List<ProductTabBean> products;
    public List<ProductTabFlowsBean> flows;
    public List<ProductTabFlowsBean> head;
}
