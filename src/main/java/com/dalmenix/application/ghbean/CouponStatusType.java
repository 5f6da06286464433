package com.dalmenix.application.ghbean;

/**
 * The constant names match server codes per the existing comment, so renaming one changes its
 * name().
 */
public enum  CouponStatusType {//对应后台拼音首字母

    W,//等待
    S,//成功
    M//失败
}
