/*
 * Four Serializable flags in data: binding, auditing, order ownership and bulletin display; each
 * false when unset.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class PreBankApiBean extends BaseApiBean implements Serializable{

    public PreBankBean data;

    public static class PreBankBean implements Serializable{
        public boolean is_binded_jjd;
        public boolean is_auditing;
        public boolean is_belonged_to_order;
        public boolean show_bulletin;
    }
}
