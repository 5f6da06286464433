/*
 * Shows a redemption result using the same bean as the confirmation item: the bank name, then one
 * name/value row per map entry inside a container. bindData empties the container before adding
 * rows, so binding again never duplicates them. Values pass through
 * GHStringUtils.DecimalNumberParse, and row order follows the map's iteration order. A null map
 * leaves only the bank name.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmenix.application.ghbean.SuperFundRedeemConfirmBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.Map;

/**
 * 超级宝 赎回结果item
 */

public class SuperFundRedeemResultItem extends GHAdapterItem<SuperFundRedeemConfirmBean> {
    @InjectView(R.id.tv_fund_redeem_confirm_bank)    TextView tvFundRedeemConfirmBank;
    @InjectView(R.id.ll_fund_redeem_confirm)         LinearLayout llFundRedeemConfirm;

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(SuperFundRedeemConfirmBean itemBean, int pos) {
        tvFundRedeemConfirmBank.setText(itemBean.bankName);
        // Removing the old rows first means each bind shows exactly the current map's entries.
        llFundRedeemConfirm.removeAllViews();
        if (itemBean.hashMap != null) {
            for (Map.Entry<String, String> entry : itemBean.hashMap.entrySet()) {
                String name = entry.getKey().toString();
                String data = entry.getValue().toString();
                llFundRedeemConfirm.addView(getProductInfo(name, GHStringUtils.DecimalNumberParse(data)));
            }
        }
    }

    /**
     * Builds one row from the shared label/value layout, inflated against the current activity and
     * left unattached for addView.
     */
    private View getProductInfo(String name, String data) {
        View dataView = View.inflate(GHHelper.getScreenHelper().currentActivity(), R.layout.fragment_purchase_add_view, null);
        TextView tvName = (TextView) dataView.findViewById(R.id.tv_name);
        TextView tvData = (TextView) dataView.findViewById(R.id.tv_content);
        tvName.setText(name);
        tvData.setText(data);
        return dataView;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_fund_redeem_result;
    }
}
