/*
 * Shows the details of one fund conversion record that is passed in through the intent. initData
 * sets the title, takes the record out of the extras under TRANSFERDETAIL and hands it to setData.
 * setData writes the fund names, the formatted share and money amounts, and a status label mapped
 * from the record's confirm_flag. No presenter is attached, and tapping the back view just closes
 * the screen.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghapibean.FundTransferRecordBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class FundConversionDetail extends GHABActivity {

    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.conversion_record_name)
    TextView conversionRecordName;
    @InjectView(R.id.conversion_record_name_status)
    TextView conversionRecordNameStatus;
    @InjectView(R.id.conversion_record_conversion_name)
    TextView conversionRecordConversionName;
    @InjectView(R.id.conversion_record_conversion_name_status)
    TextView conversionRecordConversionNameStatus;
    @InjectView(R.id.tv_conversion_record_conversion_apply)
    TextView tvConversionRecordConversionApply;
    @InjectView(R.id.tv_conversion_record_conversion_amount)
    TextView tvConversionRecordConversionAmount;
    @InjectView(R.id.tv_conversion_record_conversion_pounge)
    TextView tvConversionRecordConversionPounge;
    @InjectView(R.id.tv_conversion_record_conversion_trans_status)
    TextView tvConversionRecordConversionTransStatus;

    /**
     * Extras key under which callers must put a Serializable FundTransferRecordBean before
     * starting this screen.
     */
    public static final String TRANSFERDETAIL = "transfer_detail";


    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_conversion_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.conversion_detail), 0);
        // getExtras returns null when the intent carries no extras, and the cast fails if the
        // stored object is not a FundTransferRecordBean. Either way initData throws, so the caller
        // must always supply the record.
        Bundle myBundelForGetName = getIntent().getExtras();
        Bundle bundle1 = new Bundle();
        FundTransferRecordBean fundTransferRecordBean = (FundTransferRecordBean) myBundelForGetName.getSerializable(TRANSFERDETAIL);
        setData(fundTransferRecordBean);

    }

    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        tv_title.setText((String) value);
        // tv_right is cleared every time the title is set, so the shared action bar shows no
        // right-hand text on this screen.
        tvRight.setText("");
    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
    }

    private void setData(FundTransferRecordBean fundTransferRecordBean) {
        conversionRecordName.setText(fundTransferRecordBean.fund_name);
        conversionRecordConversionName.setText(fundTransferRecordBean.target_fund_name);
        // Shares and money use different GHStringUtils formatters: apply_shares goes through
        // DecimalNumberParse, while confirm_amount and poundage go through getDoubleToString1.
        tvConversionRecordConversionApply.setText(GHStringUtils.DecimalNumberParse(fundTransferRecordBean.apply_shares));
        tvConversionRecordConversionAmount.setText(GHStringUtils.getDoubleToString1(fundTransferRecordBean.confirm_amount));
        tvConversionRecordConversionPounge.setText(GHStringUtils.getDoubleToString1(fundTransferRecordBean.poundage));

        // confirm_flag must not be null, because a switch on a null String throws. FAILED and
        // PAY_FAILED show the failed label and SUCCESSFUL shows the successful one. Every other
        // listed flag, CANCELLED and CANCELLING included, shows the confirming label. A flag that
        // matches no case leaves the status view with whatever text the layout gave it.
        switch (fundTransferRecordBean.confirm_flag){
            case "CANCELLED" :
                tvConversionRecordConversionTransStatus.setText(GHHelper.getInstance().getString(R.string.sm_confirming));
                break;
            case "CANCELLING" :
                tvConversionRecordConversionTransStatus.setText(GHHelper.getInstance().getString(R.string.sm_confirming));
                break;
            case "EXAMINING" :
                tvConversionRecordConversionTransStatus.setText(GHHelper.getInstance().getString(R.string.sm_confirming));
                break;
            case "FAILED" :
                tvConversionRecordConversionTransStatus.setText(GHHelper.getInstance().getString(R.string.sm_failed));
                break;
            case "PARTIAL" :
                tvConversionRecordConversionTransStatus.setText(GHHelper.getInstance().getString(R.string.sm_confirming));
                break;
            case "PAYING" :
                tvConversionRecordConversionTransStatus.setText(GHHelper.getInstance().getString(R.string.sm_confirming));
                break;
            case "PAY_FAILED" :
                tvConversionRecordConversionTransStatus.setText(GHHelper.getInstance().getString(R.string.sm_failed));
                break;
            case "REALTIME" :
                tvConversionRecordConversionTransStatus.setText(GHHelper.getInstance().getString(R.string.sm_confirming));
                break;
            case "SUCCESSFUL" :
                tvConversionRecordConversionTransStatus.setText(GHHelper.getInstance().getString(R.string.sm_successful));
                break;
            case "UNPROCESSED" :
                tvConversionRecordConversionTransStatus.setText(GHHelper.getInstance().getString(R.string.sm_confirming));
                break;
        }
    }
}
