package com.dalmenix.application.ghapibean;

import java.util.Map;

/**
 * <br>类描述: 成功消息返回
 * <br>功能描述: 成功消息返回
 * <br>
 */
public class SuccessBean extends BaseApiBean {

    /**
     * The payload is a flat map, and every value is typed as a String.
     */
    public Map<String, String> data;

}
