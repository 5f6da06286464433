/*
 * bindData writes the amount and remark straight from the bean and derives the date text by
 * parsing creation_time and reformatting it.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmenix.application.ghbean.RedPacketDetailItemBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.bratalio.app.R;

import java.text.SimpleDateFormat;

/**
 * 红包收支明细的一行：金额、日期（yyyy-MM-dd）、说明
 */
public class RedPacketDetailItem extends GHAdapterItem<RedPacketDetailItemBean.DetailItemBean> {
    @InjectView(R.id.tv_left) TextView tvAmount;
    @InjectView(R.id.tv_center) TextView tvDate;
    @InjectView(R.id.tv_right) TextView tvRemark;

    @Override
    public int getItemLayout() {
        return R.layout.item_three_row;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(RedPacketDetailItemBean.DetailItemBean bean, int position) {
        tvAmount.setText(bean.simplified_display_amount);
        // creation_time is ISO 8601; an unreadable one leaves the date empty.
        String date = "";
        // The string is parsed twice, once for the null check and once for formatting; a null time
        // or a parse result of null leaves the date column blank.
        if (bean.creation_time != null && GHStringUtils.getDateForISO8601(bean.creation_time) != null) {
            // SimpleDateFormat without a set time zone uses the device default, so the calendar
            // day shown follows the phone's zone, not the zone in the string.
            date = new SimpleDateFormat("yyyy-MM-dd").format(GHStringUtils.getDateForISO8601(bean.creation_time));
        }
        tvDate.setText(date);
        tvRemark.setText(bean.display_remark);
    }
}
