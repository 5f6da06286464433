/*
 * Response wrapper whose data is a single record of four text fields, all null until set.
 */
package com.dalmenix.application.ghapibean;

public class BankCardsAuditRecordApiBean extends BaseApiBean{
    public BankCardsAuditRecordBean data;

    public static class BankCardsAuditRecordBean {
        public String id_card_link;     // 身份证照片地址
        public String face_link;        // 本人与身份证合照
        public String old_card_id;      // 原银行卡id
        public String new_card_id;      // 申请的银行卡id
    }
}
