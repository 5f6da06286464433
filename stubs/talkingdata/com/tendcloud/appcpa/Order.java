/*
 * Keeps an order as JSON; addItem appends to createOrder's items array, so an Order made otherwise
 * drops items.
 */
package com.tendcloud.appcpa;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for TalkingData AppCpa's Order (com.tendcloud.appcpa): an order record handed to
 * TalkingDataAppCpa.onPlaceOrder. It keeps what it is given as JSON.
 */
public class Order extends JSONObject {

    public static Order createOrder(String orderId, int total, String currencyType) {
        Order order = new Order();
        try {
            order.put("orderId", orderId);
            order.put("total", total);
            order.put("currencyType", currencyType);
            order.put("items", new JSONArray());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return order;
    }

    public Order addItem(String itemId, String category, int unitPrice, int count) {
        try {
            JSONObject item = new JSONObject();
            item.put("itemId", itemId);
            item.put("category", category);
            item.put("unitPrice", unitPrice);
            item.put("count", count);
            getJSONArray("items").put(item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }
}
