/*
 * Carries a list of ProductBean entries in data.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class ProductsApiBean extends BaseApiBean {


    public ArrayList<ProductBean> data;
}
