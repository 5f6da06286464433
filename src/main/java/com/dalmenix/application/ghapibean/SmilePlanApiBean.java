package com.dalmenix.application.ghapibean;

import java.io.Serializable;

/**
 * <br>类描述: 微笑计划
 * <br>功能描述: 微笑计划
 * <br>
 */

public class SmilePlanApiBean extends BaseApiBean implements Serializable {

    /**
     * Serializing this bean serializes data too, so its type must be Serializable.
     */
    public SMFundProductBean data;

}
