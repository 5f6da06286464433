/*
 * Response wrapper whose data is a list of AdvertsBean entries; the field stays null until
 * something assigns it.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class AdvertsApiBean extends BaseApiBean{
    public ArrayList<AdvertsBean> data;
}
