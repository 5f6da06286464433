package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class OrderRecordPlanBean implements Serializable {
  /**
   "order_id": "GH_SAVING-20151208141340299867",                //订单ID
   "refunds_amount": "5000.00",                           //退款金额
   "vendor": "汤银行",                //产品乙方
   "status_text": "汤已退款",          //退款状态文本
   "status_color": 0xa5a5a5,          //退款状态文本颜色
   "refunds_date": "2014-11-06",          //退款日期
   */
  public String order_id;
  public String refunds_amount;
  public String vendor;
  public String status_text;
  /**
   * Held as an int to match the hex sample above, while the other fields stay strings.
   */
  public int status_color;
  public String refunds_date;
}
