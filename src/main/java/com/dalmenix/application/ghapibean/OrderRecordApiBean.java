/*
 * Carries a Serializable list of OrderRecordBean entries in data; null when unset.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderRecordApiBean extends BaseApiBean implements Serializable {
    public ArrayList<OrderRecordBean> data;
}
