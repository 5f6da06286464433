/*
 * Renders one SaveRecordBean as a deposit record row showing the amount, the creation day and a
 * coloured status, and opens the order details screen when the row is tapped. bindData keeps the
 * bean in a field, and goSaveDetails later sends that same bean. A tap therefore describes the
 * record last bound to this row, even after the row has been reused.
 */
package dalmenix.com.application.ghfragmentitem;

import android.graphics.Color;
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

import java.text.SimpleDateFormat;

public class SaveRecordItem extends GHAdapterItem<SaveRecordBean> {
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
        // The ISO 8601 timestamp is parsed first and then cut down to year, month and day, which
        // drops the time of day.
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        tvCenter.setText(dateformat.format(GHStringUtils.getDateForISO8601(saveRecordBean.created_at)));
        tvRight.setText(saveRecordBean.status_text);
        // Color.parseColor needs a form such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on anything it cannot read.
        tvRight.setTextColor(Color.parseColor(saveRecordBean.status_color));
    }

    @OnClick(R.id.ll_save_record_item)
    public void goSaveDetails(View v) {
        GHAppUtils.UmengoOnClickEvent("view_transaction_detail");
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderdetails", this.saveRecordBean);
        GHHelper.intentTo(OrderDetailsActivity.class, bundle);
    }
}
