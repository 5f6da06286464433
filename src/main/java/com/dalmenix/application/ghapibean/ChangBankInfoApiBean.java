/*
 * Response wrapper splitting BankCardInfoBean entries into supported and unsupported lists.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class ChangBankInfoApiBean extends BaseApiBean {
    public BankCardList data;

    /**
     * Separate from BankCardApiBean.BankCardList, which holds BankCardBean entries instead.
     */
    public static class BankCardList implements Serializable{
        public ArrayList<BankCardInfoBean> list_supported;
        public ArrayList<BankCardInfoBean> list_unsupported;
    }
}
