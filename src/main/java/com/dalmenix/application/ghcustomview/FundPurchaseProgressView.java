/*
 * Shows a fee and two dates for a fund purchase, with a trade-rules row that opens a stored url.
 * setData stores the url and fills the three texts, and onClickTradeRuler reads that url on later
 * clicks. The fields are bound on construction and on attach and cleared on detach. setData does
 * not bind again, so the view must be bound when it is called.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghutils.GHAppUtils;
import com.bratalio.app.R;

public class FundPurchaseProgressView extends RelativeLayout {
    TextView feeValueTxt;
    TextView startDateTxt;
    TextView benefitDateTxt;
    private String trade_rules_url;

    public FundPurchaseProgressView(Context context) {
        super(context);
        init();
    }

    public FundPurchaseProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FundPurchaseProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ButterKnife.inject(this, this);
    }

    private void init() {
        inflate(getContext(), R.layout.fund_purchase_progress, this);
        ButterKnife.inject(this, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        ButterKnife.reset(this);
    }

    public void onClickTradeRuler(View view) {
        // Does nothing while the url is null or empty, as it is before the first setData.
        if (!TextUtils.isEmpty(trade_rules_url)) {
            GHAppUtils.urlGoActivity(trade_rules_url, false);
        }
    }

    /**
     * The url is kept for later clicks.
     */
    public void setData(String trade_rules_url, String feeValue, String startDate, String benefitDate) {
        this.trade_rules_url = trade_rules_url;
        // The text views are used as they are; after a detach they stay null until the next attach
        // binds them.
        feeValueTxt.setText(feeValue);
        startDateTxt.setText(startDate);
        benefitDateTxt.setText(benefitDate);
    }
}
