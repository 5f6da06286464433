/*
 * Holds a failed transaction-SMS response: an errno, a map from keys to message lists, and left
 * and failed counts as strings.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;
import java.util.Map;

/**
 * <br>类描述: 交易短信验证注册返回失败 特殊对待特殊编号
 * <br>功能描述: 交易短信验证注册返回失败 特殊对待特殊编号
 * <br>
 */

public class TransactionPasswordCallBackFailure extends BaseApiBean {

    /**
     * A static constant shared by every instance, unlike errno, which is set on each response.
     */
    public static final int FIND_PASSWORD = 7102;
    public FailureContent data;
    public int errno;
    public Map<String, ArrayList<String>> messages;

    public static class FailureContent {
        public String left_count;
        public String failed_count;
    }
}
