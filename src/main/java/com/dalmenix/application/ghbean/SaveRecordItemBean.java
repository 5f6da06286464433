/*
 * One display row of a savings transaction: amount, creation time, order id, partner, status color
 * and status text, all kept as strings.
 */
package com.dalmenix.application.ghbean;

public class SaveRecordItemBean {

    public String amount;               // 交易金额
    public String created_at;           // 创建时间
    public String order_id ;            // 入账编号
    public String parnter ;             // 合作机构
    public String status_color;         // 交易状态颜色
    public String status_text ;         // 交易状态文案


}
