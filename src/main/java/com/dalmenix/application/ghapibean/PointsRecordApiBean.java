/*
 * Points history page: data holds records and a since_id; PointsContentRecord needs an outer
 * instance.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class PointsRecordApiBean extends BaseApiBean {


    public PointsContentRecord data;

    public class PointsContentRecord {
        public int since_id;
        public ArrayList<PointRecordBean> list;
    }
}
