package com.dalmenix.application.ghapibean;

/**
 * <br>类描述: 特定基金起息日
 * <br>功能描述: 特定基金起息日
 * <br>
 */

public class ValueDateApiBean extends BaseApiBean {

    /**
     * The value-date payload uses DueDateBean from this package.
     */
    public DueDateBean data;
}
