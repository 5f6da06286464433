/*
 * Renders a SaveRecordBean as a row of amount, expiry date and annual rate, reusing the deposit
 * record layout, and opens order details on a tap. goSaveDetails passes on the bean from the
 * latest bindData, so the details match the row as it is currently shown.
 */
package dalmenix.com.application.ghfragmentitem;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivity.OrderDetailsActivity;
import dalmenix.com.application.ghbean.SaveRecordBean;
import dalmenix.com.application.ghutils.GHAppUtils;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.mvp.adapter.GHAdapterItem;
import dalmenix.com.framework.mvp.presenter.GHHelper;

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
    public void init(View contentView) {
        ButterKnife.inject(this, contentView);
    }

    @Override
    public void bindData(SaveRecordBean saveRecordBean, int position) {
        this.saveRecordBean = saveRecordBean;
        tvLeft.setText(GHStringUtils.DecimalNumberParse(saveRecordBean.amount + "", 0));
        // The expiry date is shown exactly as the bean holds it. SaveRecordItem, by contrast,
        // parses and reformats its created time.
        tvCenter.setText(saveRecordBean.expiration_date);
        // Appends a percent sign, so a rate of 4.5 reads 4.5%.
        tvRight.setText(saveRecordBean.profit_annual_rate + "%");
    }

    @OnClick(R.id.ll_save_record_item)
    public void goSaveDetails(View v) {
        GHAppUtils.UmengoOnClickEvent("view_transaction_detail");
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderdetails", saveRecordBean);
        GHHelper.intentTo(OrderDetailsActivity.class, bundle);
    }


}
