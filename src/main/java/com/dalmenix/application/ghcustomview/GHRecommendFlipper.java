/*
 * Shows a list of text notices that rotate one at a time, using the inner flipper from the
 * inflated layout rather than this view itself. setData rebuilds one text child per entry. A click
 * on a child opens that entry's link through GHAppUtils.urlGoActivity and then reports the click
 * to Sensors analytics. Rotation is started after the children are added and stopped again when
 * there is at most one entry.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dalmenix.application.ghapibean.RecmmendNotifyApiBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 跑马灯文字轮播
 */
public class GHRecommendFlipper extends ViewFlipper {
    /**
     * Inner flipper found in the inflated layout; every notice child is added to it and all
     * flipping runs on it.
     */
    private ViewFlipper filpper;
    /**
     * The last data passed to setData.
     */
    private RecmmendNotifyApiBean bean;
    public GHRecommendFlipper(Context context) {
        super(context);
        init();
    }

    public GHRecommendFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View gh_recommend_view_pager = inflate(getContext(), R.layout.custom_recommend_viewflipper, this);
        filpper = (ViewFlipper) gh_recommend_view_pager.findViewById(R.id.filpper);
    }

    public void setData(final RecmmendNotifyApiBean bean) {
        // Clearing first makes each setData call replace the notices instead of adding to them.
        filpper.removeAllViews();
        this.bean = bean;
        for (int i = 0; i < bean.data.size(); i++) {
            // Final so that each click listener keeps its own entry's link.
            final RecmmendNotifyApiBean.RecmmendNotifyApiBeanContent beanContent=bean.data.get(i);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_viewflipper_item,null);
            TextView tv_custom_flipper_content = (TextView) view.findViewById(R.id.tv_custom_flipper_content);
            tv_custom_flipper_content.setText(beanContent.content);
            view.setOnClickListener(new OnClickListener(){
                @Override
                public void onClick(View view) {
                    GHAppUtils.urlGoActivity(beanContent.link_url,false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            filpper.addView(view);
        }
        filpper.startFlipping();
        // A single notice stays still: with one entry flipping is started and then stopped at
        // once, and with two or more it keeps running.
        if (bean!=null && bean.data.size()<=1){
            filpper.stopFlipping();
        }
    }


}
