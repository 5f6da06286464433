/*
 * Renders one unexpired saving record in the same row layout the point records use: the amount,
 * the expiration date and the annual rate with a percent sign. A tap on the row logs an analytics
 * event and opens the order details screen with the bound bean.
 */
package com.dalmenix.application.ghfragmentitem;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghactivity.OrderDetailsActivity;
import com.dalmenix.application.ghbean.SaveRecordBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class UnexpiredRecordItem extends GHAdapterItem<SaveRecordBean> {
    @InjectView(R.id.tv_left)
    TextView tvLeft;
    @InjectView(R.id.tv_center)
    TextView tvCenter;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    private SaveRecordBean saveRecordBean;

    @Override
    public int getItemLayout() {
        return R.layout.item_save_record_new;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(SaveRecordBean data, int position) {
        this.saveRecordBean = data;
        // The numeric amount is turned into a string before it goes to DecimalNumberParse, which
        // is called with 0 as its second argument.
        tvLeft.setText(GHStringUtils.DecimalNumberParse(data.amount + "", 0));
        tvCenter.setText(data.expiration_date);
        // The rate is shown as given with a percent sign added, so 4.5 shows as 4.5%.
        tvRight.setText(data.profit_annual_rate + "%");
    }


    @OnClick(R.id.ll_save_record_item)
    public void goSaveDetails(View view) {
        GHAppUtils.UmengoOnClickEvent("view_transaction_detail");
        Bundle bundle = new Bundle();
        // The bean goes into the bundle under the orderdetails key, so SaveRecordBean must stay
        // Serializable. If the row was never bound, null is stored.
        bundle.putSerializable("orderdetails", saveRecordBean);
        GHHelper.intentTo(OrderDetailsActivity.class, bundle);
    }



}
