/*
 * Serializable redemption details: an insertion-ordered map of info rows plus a titled integral
 * entry.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * 新版本赎回详情使用
 */
public class RedeemDetailsActivityBeanApp implements Serializable {

    public LinkedHashMap<String ,String> mapInfo;
    public String integralTitle,integralTitleContent;

}
