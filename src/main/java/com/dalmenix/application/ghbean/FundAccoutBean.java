/*
 * Serializable fund account profile holding identity, contact, confirmation and risk level fields
 * plus the bound bank card. It is either copied from the API content bean or left empty.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.FundAccoutApiBean;

import java.io.Serializable;

public class FundAccoutBean implements Serializable {
    public String user_name;
    public String id_card;
    public String puze_id;
    public String mobile;
    public String email;
    public String is_confirmed;
    public String risk_ability;//风险承受能力"conservative": 保守,"middle": 稳健,"active": 积极,"radical":激进
    public FundAccoutApiBean.BankApiBeanContent bankcard;

    public FundAccoutBean() {
    }

    /**
     * content must be non-null. bankcard is assigned by reference, so this bean and the API bean
     * share the same object.
     */
    public FundAccoutBean(FundAccoutApiBean.FundAccoutContentBean content) {
        this.user_name = content.user_name;
        this.id_card = content.id_card;
        this.puze_id = content.puze_id;
        this.mobile = content.mobile;
        this.email = content.email;
        this.is_confirmed = content.is_confirmed;
        this.risk_ability = content.risk_ability;
        this.bankcard = content.bankcard;
    }

    @Override
    public String toString() {
        return "FundAccoutBean{" +
                "user_name='" + user_name + '\'' +
                ", id_card='" + id_card + '\'' +
                ", puze_id='" + puze_id + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", is_confirmed='" + is_confirmed + '\'' +
                ", risk_ability='" + risk_ability + '\'' +
                '}';
    }
}
