/*
 * Holds three display texts and an id, filled from a red record entry by setRedRecordContent.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghapibean.RedRecordApiBean;
import com.dalmenix.application.ghutils.GHStringUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;

public class ItemThreeBean implements Serializable{
    public String left;
    public String center;
    public String right;
    public int id_;

    /**
     * Copies the amount text, remark and id, and reformats the ISO 8601 creation_time as
     * yyyy-MM-dd in the default time zone; a null body throws NullPointerException.
     */
    public void setRedRecordContent(RedRecordApiBean.RedRecordContent body) {
        left = body.simplified_display_amount;
        center = new SimpleDateFormat("yyyy-MM-dd").format(GHStringUtils.getDateForISO8601(body.creation_time));
        right = body.display_remark;
        id_ = body.id_;

    }
}
