/*
 * Shows one SxbOrderBeanApp in the wallet record layout: a badge for the order's direction, the
 * amount, the creation day and the status. init must bind the views before bindData writes to
 * them. bindData also keeps the bean in a field.
 */
package dalmenix.com.application.ghfragmentitem;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bratalio.app.R;

import dalmenix.com.application.ghbean.SxbOrderBeanApp;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.mvp.adapter.GHAdapterItem;
import dalmenix.com.framework.mvp.presenter.GHHelper;

import java.text.SimpleDateFormat;

public class SxbRecordItem extends GHAdapterItem<SxbOrderBeanApp> {

    @InjectView(R.id.tv_mask)
    TextView tvMask;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.tv_bank)
    TextView tvState;
    private SxbOrderBeanApp sxbOrderBeanApp;

    @Override
    public int getItemLayout() {
        return R.layout.item_purse_record;
    }

    @Override
    public void init(View contentView) {
        ButterKnife.inject(this, contentView);
    }

    @Override
    public void bindData(SxbOrderBeanApp sxbOrderBeanApp, int position) {
        this.sxbOrderBeanApp = sxbOrderBeanApp;
        tvMoney.setText(GHStringUtils.DecimalNumberParse(sxbOrderBeanApp.amount + "", 0));
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        // The ISO 8601 creation time is parsed and reformatted as year-month-day only.
        tvDate.setText(dateformat.format(GHStringUtils.getDateForISO8601(sxbOrderBeanApp.created_at)));
        tvState.setText(sxbOrderBeanApp.status_text);
        // With no status colour the text keeps the colour it already had, which on a reused row
        // may be the previous record's.
        if (sxbOrderBeanApp.status_color != null) tvState.setTextColor(Color.parseColor(sxbOrderBeanApp.status_color));

        // A switch on a String throws NullPointerException when direction is null. "redeem" gets
        // the move label on green. "save" and every other value get the save label on orange, so
        // an unknown direction still shows a badge.
        switch (sxbOrderBeanApp.direction) {
            case "save":
                tvMask.setText(GHHelper.getInstance().getString(R.string.save));
                tvMask.setBackgroundResource(R.color.orange_fffb74d);
                break;
            case "redeem":
                tvMask.setText(GHHelper.getInstance().getString(R.string.move));
                tvMask.setBackgroundResource(R.color.green_9ccc65);
                break;
            default:
                tvMask.setText(GHHelper.getInstance().getString(R.string.save));
                tvMask.setBackgroundResource(R.color.orange_fffb74d);
                break;
        }


    }


}
