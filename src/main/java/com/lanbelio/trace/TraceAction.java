package com.lanbelio.trace;

/**
 * Declaration order fixes each ordinal(), so reordering the constants changes those values.
 */
public enum TraceAction {
  CLICK,
  /**
   * 激活
   **/
  ACTIVATE,
  /**
   * 注册
   **/
  REGIST,
  /**
   * 登录
   **/
  LOGIN,
  /**
   * 理财
   **/
  PURCHASE,
  /**
   * 赎回
   **/
  REDEEM,
  /**
   * 登出
   **/
  LOGOUT
}
