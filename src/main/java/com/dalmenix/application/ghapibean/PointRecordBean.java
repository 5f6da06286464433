/*
 * One points change: remark, type name, creation time, point amount, uid and a list of key/value
 * info pairs.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;
import java.util.ArrayList;

public class PointRecordBean implements Serializable {
    public String display_remark;
    public ArrayList<PointInfo> info_list;
    public String type_name;
    public String creation_time;
    public int point;
    public int uid;

    /**
     * Non-static inner class, so serializing a PointInfo also writes its enclosing
     * PointRecordBean.
     */
    public class PointInfo implements Serializable {
        public String value;
        public String key;
    }
}
