/*
 * Shows one fund's asset summary: name, total amount, total and yesterday's profit, an optional
 * in-transit notice and a fixed-investment tag. init injects the views, dims the arrow image and
 * attaches the click handler to the top row. Because that handler reads mItemBean when it fires,
 * it always follows the most recent bindData, which must have run before the first click.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.AssetDetailItemBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class FundAssetDetailItem extends GHAdapterItem<AssetDetailItemBean> {
    TextView totalAmountTxt;
    ImageView nextImg;
    TextView totalProfitValueTxt;
    TextView yesterdayProfitTxt;
    TextView nameTxt;
    TextView countInTransit;
    TextView fixedInvest;
    private AssetDetailItemBean mItemBean;
    /**
     * Found with findViewById rather than injected, so it is not cleared by the injector's reset.
     */
    View fundAssetItemView;

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
        nextImg.setAlpha(0.7f);
        fundAssetItemView = view.findViewById(R.id.ll_fund_top);
        fundAssetItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read at click time, so a recycled row opens the link of the bean it
                // currently shows.
                GHAppUtils.urlGoActivity(mItemBean.url, false);
                // Reports the click to the Sensors Data analytics autotrack helper after
                // navigating.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void bindData(final AssetDetailItemBean itemBean, int position) {
        this.mItemBean = itemBean;
        nameTxt.setText(itemBean.name);
        totalAmountTxt.setText(itemBean.total_amount);
        // Both profit values go through the same getProfitString formatting.
        totalProfitValueTxt.setText(GHStringUtils.getProfitString(itemBean.total_profit));
        yesterdayProfitTxt.setText(GHStringUtils.getProfitString(itemBean.total_yesterday_profit));
        // A count of 0 or less hides the notice; for example, a count of 2 shows the fund_prompt
        // text formatted with 2.
        if (itemBean.count_in_transit > 0) {
            countInTransit.setVisibility(View.VISIBLE);
            countInTransit.setText(GHHelper.getInstance().getString(R.string.fund_prompt,itemBean.count_in_transit));
        } else {
            countInTransit.setVisibility(View.GONE);
        }
        // is_on_aip alone decides whether the fixed-investment tag is shown.
        if (mItemBean.is_on_aip){
            fixedInvest.setVisibility(View.VISIBLE);
        }else {
            fixedInvest.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemLayout() {
        return R.layout.item_fund_asset_detail;
    }

}
