/*
 * Renders one point-change record in a list row. bindData shows the signed point change colored by
 * its sign, the creation date as year-month-day, and the remark. It also keeps the bean, so that a
 * tap on the row can open the redeem details for the underlying record.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghbean.PointRecordItemBean;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.text.SimpleDateFormat;

public class PointRecordItem extends GHAdapterItem<PointRecordItemBean> {
    @InjectView(R.id.tv_left)
    TextView tvLeft;
    @InjectView(R.id.tv_center)
    TextView tvCenter;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    /**
     * Set by bindData; a tap before any bind finds it null and does nothing.
     */
    PointRecordItemBean pointRecordItemBean;
    @Override
    public int getItemLayout() {
        return R.layout.item_save_record_new;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(PointRecordItemBean data, int position) {

        this.pointRecordItemBean=data;
        // Positive values get an explicit plus, so 5 shows as +5. Zero and negative values print
        // as they are, so -3 shows as -3, in the second color.
        if(data.point>0){
            tvLeft.setText("+"+data.point);
            tvLeft.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.FF82BB4E));
        }else {
            tvLeft.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.FFED7572));
            tvLeft.setText(""+data.point);
        }

        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");

        // creation_time is parsed as ISO 8601 first and then reformatted, so only the date part is
        // shown.
        tvCenter.setText(dateformat.format(GHStringUtils.getDateForISO8601(data.creation_time)));
        tvRight.setText(data.display_remark);
    }


    @OnClick(R.id.ll_save_record_item)
    public void integralDescription(View view) {
        if(pointRecordItemBean!=null){
            GHGoActivityUtils.goRedeemDetails(pointRecordItemBean.pointRecordBean);
        }

    }




}
