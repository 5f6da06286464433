/*
 * A static explanation dialog with no arguments and no state. newInstance builds it, onCreate
 * applies a title-less translucent style, layoutId names the explanation layout, and the only
 * interaction is the confirm button, which closes it.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.bratalio.app.R;

/**
 * 基金买入(定投)确认日期说明弹框，SuperFundPurchaseActivity / SmileRegularInvestActivity 点击确认日期时展示
 */
public class FundPurchaseDialogFragment extends GHDialogFragment {
    TextView tvConfirm;

    public static FundPurchaseDialogFragment newInstance() {
        FundPurchaseDialogFragment fragment = new FundPurchaseDialogFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 无标题、半透明背景，与其他说明弹框一致
        this.setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_fund_purchase_date_des;
    }

    /**
     * 由 view injector 绑定到确认按钮，只关闭弹框
     */
    public void confim(View view) {
        dismiss();
    }

    @Override
    public boolean fragmentState() {
        return false;
    }
}
