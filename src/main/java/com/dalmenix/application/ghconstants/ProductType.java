/*
 * Maps each fund transaction confirmation status code to the label shown for it. UNCONFIRMED and
 * PROCESSING share one label, and an unknown code yields null from get.
 */
package com.dalmenix.application.ghconstants;

import java.util.HashMap;

/**
 * 产品与交易状态常量。
 */
public class ProductType {

    /**
     * 基金交易确认状态 -> 显示文字。
     */
    public static final HashMap<String, String> FUND_DETAIL_TYPE_MAP = new HashMap<>();

    static {
        FUND_DETAIL_TYPE_MAP.put("UNCONFIRMED", "确认中");
        FUND_DETAIL_TYPE_MAP.put("PROCESSING", "确认中");
        FUND_DETAIL_TYPE_MAP.put("SUCCESSFUL", "交易成功");
        FUND_DETAIL_TYPE_MAP.put("FAILED", "交易失败");
        FUND_DETAIL_TYPE_MAP.put("CANCELLED", "已撤单");
    }
}
