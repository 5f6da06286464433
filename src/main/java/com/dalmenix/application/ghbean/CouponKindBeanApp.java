package com.dalmenix.application.ghbean;

/**
 * 该bean并无实质作用
 */
public class CouponKindBeanApp {
}
