/*
 * Shows one save record as a clickable list row. bindData fills in the amount, date and status and
 * keeps the bean. The injector's click listener then calls goSaveDetails, which opens the order
 * details for that kept bean.
 */
package com.dalmenix.application.ghfragmentitem;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghactivity.OrderDetailsActivity;
import com.dalmenix.application.ghbean.SaveRecordItemBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.text.SimpleDateFormat;

public class SaveRecordItem extends GHAdapterItem<SaveRecordItemBean> {
    TextView tvLeft;
    TextView tvCenter;
    TextView tvRight;
    /**
     * Kept from the last bindData so that goSaveDetails reads the order the row currently shows. A
     * click before any bindData would hit a null bean.
     */
    private SaveRecordItemBean saveRecordBean;

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(SaveRecordItemBean saveRecordItemBean, int position) {
        this.saveRecordBean = saveRecordItemBean;
        tvLeft.setText(saveRecordItemBean.amount);
        // The pattern yyyy-MM-dd keeps only the calendar day and drops the time of day. The day is
        // worked out in the device's default time zone.
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        tvCenter.setText(s.format(GHStringUtils.getDateForISO8601(saveRecordItemBean.created_at)));
        tvRight.setText(saveRecordItemBean.status_text);
        // Color.parseColor throws an IllegalArgumentException when status_color is not a color
        // string it recognizes, such as "#RRGGBB". In that case binding the row fails.
        tvRight.setTextColor(Color.parseColor(saveRecordItemBean.status_color));
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_save_record_new;
    }

    public void goSaveDetails(View view) {
        Bundle bundle = new Bundle();
        // These two keys are the only data passed to OrderDetailsActivity. The "vendor" value
        // comes from the bean's parnter field.
        bundle.putString("order_id", saveRecordBean.order_id);
        bundle.putString("vendor", saveRecordBean.parnter);
        GHHelper.intentTo(OrderDetailsActivity.class, bundle);
    }
}
