/*
 * Builds a display model for one welfare-center task row from a HongBaoInfoWithGroupInfo record,
 * adding fixed UI values for color, background and clickability. The TYPE_ and STATUS_ constants
 * name values that task_type and status can be compared with, but setData copies status as it is
 * and does not branch on it. Because it implements Serializable, instances can be put into a
 * Bundle.
 */
package com.dalmenix.application.ghbean;

import android.support.annotation.DrawableRes;

import com.dalmenix.application.ghapibean.HongBaoInfoWithGroupApiBean;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.io.Serializable;

public class WelfareCenterItemBean implements Serializable{
    public final static String TYPE_INVITE_REGISTER="INVITE_REGISTER";
    public final static String TYPE_HOARDER_BUY="HOARDER_BUY";
    public final static String STATUS_UNCLAIMED="UNCLAIMED";
    public final static String STATUS_EXPIRED="EXPIRED";
    public final static String STATUS_COMPLETED="COMPLETED";
    public final static String STATUS_WAIT_COMPLETE="WAIT_COMPLETE";
    public String description;
    public String name;
    public int nameColor;
    public String url;
    public String button_text;
    public @DrawableRes
    int bgRes;
    public boolean canClick;
    public int award_money;
    public String status;
    public boolean canReceive;
    public String task_id;//任务ID
    public String task_type;//任务类型
    public String button_frame_name;

    public void setData(HongBaoInfoWithGroupApiBean.HongBaoInfoWithGroupBean.HongBaoInfoWithGroupInfo data) {
        this.description=data.description;
        this.name=data.name;
        // The color is read from resources through the GHHelper singleton, so setData needs that
        // helper ready. Every row gets the same gray name color and the same button background.
        this.nameColor= GHHelper.getInstance().getResources().getColor(R.color.text_6a6a6a);
        this.url=data.url;
        this.bgRes=R.drawable.welfare_center_button;
        this.button_text=data.button_text;
        this.status=data.status;
        // canClick and canReceive are set true here whatever the status is, so any other value
        // must be applied after setData.
        this.canClick=true;
        this.canReceive=true;
        this.award_money=data.award_money;
        this.task_id=data.task_id;
        this.task_type=data.task_type;
        this.button_frame_name=data.button_frame_name;
    }

}
