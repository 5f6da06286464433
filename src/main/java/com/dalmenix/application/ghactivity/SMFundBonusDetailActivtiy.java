/*
 * Shows one fund dividend record. initData sets the bar title, reads the serialized record from
 * the launching intent's extras under SMFUNDBONUSDETAIL and hands it to setData. setData fills the
 * title and status views and appends a label/value row for each shown field to the detail
 * container, building each row with getProductInfo. Which rows appear and how the status is styled
 * depends on dividend_type. setData writes straight into the injected views, so they must be bound
 * before it is called.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghapibean.SMFundBonusRecordBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class SMFundBonusDetailActivtiy extends GHABActivity {

    /**
     * Container that setData appends one row per displayed field to.
     */
    @InjectView(R.id.sm_ll_record_detail)
    LinearLayout smLlRecordDetail;
    @InjectView(R.id.sm_tv_record_detail_status)
    TextView smTvRecordDetailStatus;
    @InjectView(R.id.sm_tv_record_detail_title)
    TextView smTvRecordDetailTitle;
    @InjectView(R.id.sm_tv_record_detail_count)
    TextView smTvRecordDetailCount;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_bonus_detail;
    }

    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_right)
    TextView tvRight;

    /**
     * Casts data to String, so callers must pass text. This override also always clears the
     * right-hand bar label.
     */
    @Override
    public void setActionbarTitle(Object data, int type) {
        super.setActionbarTitle(data, type);
        tv_title.setText((String) data);
        tvRight.setText("");
    }

    /**
     * Extra key under which the launching intent must put the SMFundBonusRecordBean; initData
     * reads it back with getSerializable.
     */
    public final static String SMFUNDBONUSDETAIL = "bonus_detail";

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.record_detail), 0);
        Bundle bundle = getIntent().getExtras();
        new Bundle();
        // getExtras returns null when the intent carries no extras. A missing bean reaches
        // setData, which dereferences its fields, so the launcher must always supply it.
        SMFundBonusRecordBean smFundBonusRecordBean = (SMFundBonusRecordBean) bundle.getSerializable(SMFundBonusDetailActivtiy.SMFUNDBONUSDETAIL);
        setData(smFundBonusRecordBean);
    }

    /**
     * Target of the tv_left click bound by the view injector; it ignores the View argument and
     * lets activityFinish close the screen.
     */
    @OnClick(R.id.tv_left)
    public void finish(View v) {
        activityFinish();
    }


    /**
     * Inflates a fresh label/value row with no parent, so each call yields an independent view for
     * the caller to add. The row layout must contain tv_name and tv_content.
     */
    private View getProductInfo(String key, String value) {
        View view = View.inflate(this, R.layout.item_transation_detail, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvName.setText(key);
        tvContent.setText(value);
        return view;
    }

    private void setData(SMFundBonusRecordBean smFundBonusRecordBean) {
        // INVISIBLE rather than GONE, so the hidden count still keeps its space in the layout.
        smTvRecordDetailCount.setVisibility(View.INVISIBLE);
        smTvRecordDetailTitle.setText(smFundBonusRecordBean.fund_name);
        // The comparison is case-sensitive, and dividend_type must be non-null. Any value other
        // than exactly REINVEST, lower-case included, takes the cash branch.
        if (smFundBonusRecordBean.dividend_type.equals("REINVEST")) {
            //再投资
            smTvRecordDetailStatus.setText(GHHelper.getInstance().getString(R.string.sm_bonus_again));
            smTvRecordDetailStatus.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GHFFDA5162));
            smLlRecordDetail.addView(getProductInfo(GHHelper.getInstance().getString(R.string.sm_bonus_type), GHHelper.getInstance().getString(R.string.sm_bonus_again)));
            // dividend is concatenated with an empty string to get its text before
            // DecimalNumberParse formats it with the argument 4. The currency unit string is
            // appended after the number.
            smLlRecordDetail.addView(getProductInfo(GHHelper.getInstance().getString(R.string.sm_bonus_company), GHStringUtils.DecimalNumberParse(smFundBonusRecordBean.dividend + "", 4) + GHHelper.getInstance().getString(R.string.yuan)));
            smLlRecordDetail.addView(getProductInfo(GHHelper.getInstance().getString(R.string.sm_recognized_worth), GHStringUtils.DecimalNumberParse(smFundBonusRecordBean.nav + "", 4) + GHHelper.getInstance().getString(R.string.yuan)));
            smLlRecordDetail.addView(getProductInfo(GHHelper.getInstance().getString(R.string.sm_dentify_sharre), GHStringUtils.getDoubleToString1(smFundBonusRecordBean.amount) + GHHelper.getInstance().getString(R.string.yuan)));
            // pay_day is parsed by getDateForISO8601, and the result is reformatted by
            // getStringForMedium for display.
            smLlRecordDetail.addView(getProductInfo(GHHelper.getInstance().getString(R.string.sm_release_date), GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(smFundBonusRecordBean.pay_day))));
            smTvRecordDetailStatus.setBackgroundDrawable(GHHelper.getInstance().getResources().getDrawable(R.drawable.bonus_investment_rectangle));
        } else {
            //现金
            smTvRecordDetailStatus.setText(GHHelper.getInstance().getString(R.string.sm_bonus_cash));
            smTvRecordDetailStatus.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GHFFFFBB83));
            smLlRecordDetail.addView(getProductInfo(GHHelper.getInstance().getString(R.string.sm_bonus_type), GHHelper.getInstance().getString(R.string.sm_bonus_cash)));
            smLlRecordDetail.addView(getProductInfo(GHHelper.getInstance().getString(R.string.sm_bonus_company), GHStringUtils.DecimalNumberParse(smFundBonusRecordBean.dividend + "", 4) + GHHelper.getInstance().getString(R.string.yuan)));
            smLlRecordDetail.addView(getProductInfo(GHHelper.getInstance().getString(R.string.sm_confirm_amount), GHStringUtils.getDoubleToString1(smFundBonusRecordBean.amount) + GHHelper.getInstance().getString(R.string.yuan)));
            smLlRecordDetail.addView(getProductInfo(GHHelper.getInstance().getString(R.string.sm_release_date), GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(smFundBonusRecordBean.pay_day))));
            // Shows the bank name followed by the last four characters of bank_card in
            // parentheses; for example, a card ending 6789 shows as name(6789). bank_info must be
            // non-null and bank_card at least four characters long, or substring throws.
            smLlRecordDetail.addView(getProductInfo(GHHelper.getInstance().getString(R.string.pay_bank_callback), smFundBonusRecordBean.bank_info.name + "(" + smFundBonusRecordBean.bank_card.substring(smFundBonusRecordBean.bank_card.length() - 4, smFundBonusRecordBean.bank_card.length()) + ")"));
            smTvRecordDetailStatus.setBackgroundDrawable(GHHelper.getInstance().getResources().getDrawable(R.drawable.cash_dividend_rectangle));

        }
    }
}
