/*
 * API response whose data splits bank cards into two ArrayLists, one for supported and one for
 * unsupported cards, held in a serializable nested class.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class ZQSelectBankApiBean extends BaseApiBean implements Serializable{

    public ZQSelectBank data;

    public static class ZQSelectBank implements Serializable{

        public ArrayList<BankCardBean> list_supported;
        public ArrayList<BankCardBean> list_unsupported;
    }
}
