/*
 * Shows one holding row of an asset detail list from an AssetDetailItemBean: the amount, profit
 * strings, a tinted circle icon, a fixed-invest badge and labels chosen by type. Each bindData
 * also installs a new click listener. For types 1 and 2 it may overwrite the bean's url from its
 * code or cat before opening it; types 4 to 6 open the url as given. The url is written onto the
 * bean itself, so the change persists after the tap.
 */
package com.dalmenix.application.ghfragmentitem;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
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

public class AssetDetailItem extends GHAdapterItem<AssetDetailItemBean> {
    TextView itemName;
    TextView incomeValue;
    TextView totalAmount;
    TextView yesterdayEarnings;
    View lineView;
    View line2View;
    ImageView cicleImg;
    TextView fixedInvestTx;
    TextView ivIncome;
    TextView tvYeaterdayDesc;
    private AssetDetailItemBean mItemBean;
    /**
     * Row container found with a plain findViewById after injection. It carries the click listener
     * set in bindData.
     */
    private View itemView;

    @Override
    public void init(final View view) {
        ButterKnife.inject(this, view);
        itemView = view.findViewById(R.id.ll_asset_item);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_asset_detail;
    }

    @Override
    public void bindData(final AssetDetailItemBean data, final int pos) {
        mItemBean = data;
        lineView.setBackgroundResource(data.lineColor);
        lineView.setAlpha(0.1f);

        if (mItemBean.showBelowLine) {
            line2View.setVisibility(View.VISIBLE);
        } else {
            // Here the lower line becomes INVISIBLE and keeps its space, whereas the category row
            // uses GONE.
            line2View.setVisibility(View.INVISIBLE);
        }

        totalAmount.setText(data.total_amount);
        // Both profit figures pass through GHStringUtils.getProfitString, while total_amount is
        // shown exactly as stored.
        yesterdayEarnings.setText(GHStringUtils
                .getProfitString(data.total_yesterday_profit));
        incomeValue.setText(GHStringUtils.getProfitString(data.total_profit));
        itemName.setText(data.name);
        // mutate gives this row its own drawable state, so setColor does not tint the same circle
        // resource shown in other rows.
        GradientDrawable shapeIcon = (GradientDrawable) GHHelper
                .getDrawable(R.drawable.shape_circular).mutate();
        // lineColor is a colour resource id. It is resolved to a colour for the circle, and used
        // directly as a background resource for lineView above.
        shapeIcon.setColor(GHHelper.getColor(data.lineColor));
        cicleImg.setImageDrawable(shapeIcon);

        if (data.is_on_aip) {
            fixedInvestTx.setVisibility(View.VISIBLE);
        } else {
            fixedInvestTx.setVisibility(View.GONE);
        }
        // Type 4 labels the income as hold gains; every other type shows accumulated gains.
        if (mItemBean.type == 4) {
            ivIncome.setText(R.string.hold_gains);
        } else
            ivIncome.setText(R.string.accumulated_gains);

        // Type 6 hides both yesterday's figure and its caption. All other types show them, so a
        // reused row is reset either way.
        if (mItemBean.type == 6) {
            yesterdayEarnings.setVisibility(View.GONE);
            tvYeaterdayDesc.setVisibility(View.GONE);
        } else {
            yesterdayEarnings.setVisibility(View.VISIBLE);
            tvYeaterdayDesc.setVisibility(View.VISIBLE);
        }
        // A new anonymous listener is created on each bind and replaces the one left on the reused
        // row.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (mItemBean.type == 1) {
                    if ("m_wallet".equals(mItemBean.code)) {
                        data.url = "gh://supercash/asset";
                    } else if ("MONEY".equals(mItemBean.cat)) {

                        data.url = "gh://mfund/asset";
                    } else {
                        data.url = "gh://sxz/asset";
                    }
                    if (!TextUtils.isEmpty(mItemBean.url)) {
                        GHAppUtils.urlGoActivity(mItemBean.url, false);
                    }
                }
                if (mItemBean.type == 2) {
                    // For type 2 only code savings forces a url; otherwise the bean's own url is
                    // opened if present.
                    if ("savings".equals(mItemBean.code)) {
                        data.url = "gh://saving/asset";
                    }
                    if (!TextUtils.isEmpty(mItemBean.url)) {
                        GHAppUtils.urlGoActivity(mItemBean.url, false);
                    }
                }
                if (mItemBean.type == 4) {
                    if (!TextUtils.isEmpty(mItemBean.url)) {
                        GHAppUtils.urlGoActivity(mItemBean.url, false);
                    }
                }
                if (mItemBean.type == 5
                        || mItemBean.type == 6) {
                    if (!TextUtils.isEmpty(mItemBean.url)) {
                        GHAppUtils.urlGoActivity(mItemBean.url, false);
                    }
                }
                // The tap is tracked on every click, including types that lead to no navigation.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

}
