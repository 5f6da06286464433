/*
 * Response wrapper that splits BankCardBean entries into a supported list and an unsupported list.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class BankCardApiBean extends BaseApiBean implements Serializable{
    public BankCardList data;

    public static class BankCardList implements Serializable{
        public ArrayList<BankCardBean> list_supported;
        public ArrayList<BankCardBean> list_unsupported;
    }
}
