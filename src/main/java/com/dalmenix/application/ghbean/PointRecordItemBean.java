/*
 * Serializable points-record row with remark, time and point count, keeping the source
 * PointRecordBean alongside the copied values.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.PointRecordBean;

import java.io.Serializable;

/**
 * Description: 积分
 */
public class PointRecordItemBean implements Serializable {
    public String display_remark;
    public String creation_time;
    public int point;
    public PointRecordBean pointRecordBean;
}
