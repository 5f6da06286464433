/*
 * List of records in data, each an SMFundTransactionRecordBean extended with a status holding text
 * and color. PurseRecordStateBean is Serializable alongside the record it belongs to.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class PurseRecordApiBean extends BaseApiBean {
    public ArrayList<PurseRecordBean> data;

    public static class PurseRecordBean extends SMFundTransactionRecordBean {

        public PurseRecordStateBean status;
    }

    public static class PurseRecordStateBean implements Serializable {

        public String text;
        public String color;
    }
}
