/*
 * Shows one refund plan entry as a row of amount, date and status, and opens the order's details
 * when the row is tapped. bindData keeps the bound bean in saveRecordBean, which the click handler
 * reads later. A tap therefore acts on whatever bean was bound last.
 */
package com.dalmenix.application.ghfragmentitem;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghactivity.OrderDetailsActivity;
import com.dalmenix.application.ghbean.OrderRecordPlanBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.text.SimpleDateFormat;

public class PaymentRecordItem extends GHAdapterItem<OrderRecordPlanBean> {
    @InjectView(R.id.tv_left)
    TextView tvLeft;
    @InjectView(R.id.tv_center)
    TextView tvCenter;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    /**
     * Set by bindData and read by goSaveDetails; it is null until the first bind.
     */
    private OrderRecordPlanBean saveRecordBean;

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(OrderRecordPlanBean saveRecordBean, int position) {
        this.saveRecordBean = saveRecordBean;
        // refunds_amount is a string. Double.parseDouble throws on null or non-numeric text, so a
        // bad amount stops the bind before the date and status are set.
        tvLeft.setText(GHStringUtils.getDoubleToString1(Double.parseDouble(saveRecordBean.refunds_amount)));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Only the day part of the ISO 8601 refunds_date is shown, as year-month-day digits.
        tvCenter.setText(simpleDateFormat.format(GHStringUtils.getDateForISO8601(saveRecordBean.refunds_date)));
        tvRight.setText(saveRecordBean.status_text);
        // The colour comes from the bean itself, not from a resource.
        tvRight.setTextColor(saveRecordBean.status_color);
    }

    @OnClick(R.id.ll_save_record_item)
    public void goSaveDetails(View view) {
        GHAppUtils.UmengoOnClickEvent("view_transaction_detail");
        Bundle bundle = new Bundle();
        // The details screen receives the order id and vendor under the keys "order_id" and
        // "vendor".
        bundle.putString("order_id", saveRecordBean.order_id);
        bundle.putString("vendor", saveRecordBean.vendor);
        GHHelper.intentTo(OrderDetailsActivity.class, bundle);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_payment_record;
    }
}
