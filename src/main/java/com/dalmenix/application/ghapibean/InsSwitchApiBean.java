/*
 * Holds feature switches: one string flag and one boolean flag.
 */
package com.dalmenix.application.ghapibean;

public class InsSwitchApiBean extends BaseApiBean {

    public InsSwitch data;

    public static class InsSwitch {
        /**
         * Kept as a String, unlike is_ins_on, so callers compare text rather than test a boolean.
         */
        public String is_classroom_on;
        public boolean is_ins_on;
    }
}
