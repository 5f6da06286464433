/*
 * Flattened, serializable copy of a bank card for the app layer, filled from an API BankCardBean
 * by setBankCard. localShowDefault is the only field that method never sets.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.BankBean;
import com.dalmenix.application.ghapibean.BankCardBean;

import java.io.Serializable;

public class BankCardBeanApp implements Serializable {

    public String bankcardId;//卡id
    public String mobile_phone;//手机号
    public String logoUrl;//icon
    public String bankCardNum;//卡号 号码
    public double bankOrderLimit;//单次上限
    public double bankCardLimit;//每日上限
    public String bgColor;//背景颜色
    public String bankName;//银行卡名称
    public String bankLocalName;//银行本地名字
    public boolean isDefault;//网络数据 是否是默认
    public boolean localShowDefault;//自己加的 是否要显示默认
    public boolean is_bound_in_wallet;//绑卡状态，绑定钱包和零钱本银行卡
    public boolean isEdit;//是否可编辑
    public String provinceName;
    public String cityName;
    public String cityId;
    public String provinceId;
    public BankBean bank;

    /**
     * Copies the card's fields in one pass. A null card leaves every field as it was. A non-null
     * card must carry non-null bank and bank.icon_url, since both are read without checks.
     */
    public void setBankCard(BankCardBean card) {
        if (card == null)
            return;
        bankName = card.bank.name;
        bankLocalName = card.local_bank_name;
        bankCardNum = card.card_number;
        bankcardId = card.uid;
        mobile_phone = card.mobile_phone;
        logoUrl = card.bank.icon_url.hdpi;
        // A zero or negative limit keeps the earlier bankCardLimit instead of overwriting it; for
        // example, amount_limit 0 after 50000 leaves 50000.
        if (card.amount_limit > 0)
            bankCardLimit = card.amount_limit;
        isDefault = card.is_default;
        is_bound_in_wallet = card.is_bound_in_wallet;
        bankOrderLimit = card.order_limit;
        bgColor = card.color;
        isEdit = card.editable;
        provinceName = card.province_name;
        cityName = card.city_name;
        cityId = card.city_id;
        provinceId = card.province_id;
        bank = card.bank;
    }
}
