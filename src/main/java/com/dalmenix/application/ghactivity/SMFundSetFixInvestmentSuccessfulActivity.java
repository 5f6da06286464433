/*
 * Shows the result of setting up a fixed investment from a SMFundSetFixedInvestmentSuccessFulBean
 * passed in the intent under INVESTMENTBEAN. initData sets the title and fills the rows through
 * setData, which works out both fee figures by multiplying the bean's fee values by the amount.
 * Every way out goes through goMyFund: the back key, the left view and the confirm view. When
 * isOpenAccount is set, goMyFund shows a risk-evaluation dialog whose cancle and comfirm callbacks
 * finish the current activity; otherwise it calls goSMFundMyFund. The activity serves as its own
 * dialog callback.
 */
package com.dalmenix.application.ghactivity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dalmenix.application.ghbean.SMFundSetFixedInvestmentSuccessFulBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghfragment.RiskEvaluationDialogFragment;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class SMFundSetFixInvestmentSuccessfulActivity extends GHABActivity implements RiskEvaluationDialogFragment.RiskEvaluationDialogCallBack {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    //定投金额
    @InjectView(R.id.tv_success_one_content)
    TextView tvSuccessOneContent;
    @InjectView(R.id.tv_success_two_content)
    TextView tvSuccessTwoContent;
    @InjectView(R.id.tv_success_three_content)
    TextView tvSuccessThreeContent;
    //定投日期
    @InjectView(R.id.tv_success_four_content)
    TextView tvSuccessFourContent;
    //所选银行
    @InjectView(R.id.tv_success_six_content)
    TextView tvSuccessSixContent;
    @InjectView(R.id.tv_success_foive_content_fee)
    TextView tvSuccessFoiveContentFee;


    @InjectView(R.id.tv_success_foive_content_market_fee)
    TextView tvSuccessFoiveContentMarketFee;

    /**
     * Kept after initData so goMyFund can read isOpenAccount, so it must be non-null by the time
     * any click or back key arrives.
     */
    SMFundSetFixedInvestmentSuccessFulBean investmentBean;
    public static final String INVESTMENTBEAN = "investmentbean";

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_setfixed_investment_successful;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Sets the title straight from a resource id instead of through setActionbarTitle.
        tvTitle.setText( R.string.result_detail);
        // getSerializableExtra returns null when the extra is absent, and setData then
        // dereferences the bean, so callers must always supply it.
        investmentBean = (SMFundSetFixedInvestmentSuccessFulBean) getIntent().getSerializableExtra(INVESTMENTBEAN);
        setData(investmentBean);

    }

    @Override
    public void setActionbarTitle(Object title, int lOrR) {
        super.setActionbarTitle(title, lOrR);
        tvTitle.setText((String) title);
    }

    @OnClick({R.id.tv_left, R.id.tv_confirm})
    public void goMyFund(View view) {
        // A flag set to true opens the risk dialog instead of navigating; a flag set to false goes
        // straight to the fund screen.
        if (investmentBean.isOpenAccount) {
            showDialog();
        } else {
            GHGoActivityUtils.goSMFundMyFund();
        }
    }

    private void setData(SMFundSetFixedInvestmentSuccessFulBean bean) {
        // The amount text is shown as given, with the yuan string appended; only the fee rows use
        // the parsed number.
        tvSuccessOneContent.setText(bean.amount + getResources().getString(R.string.yuan));
        // parseDouble throws NumberFormatException on non-numeric text. For example, amount "400"
        // with fee 0.25 gives 100.0, so "100.0" is handed to DecimalNumberParse with 2.
        double newAmount = Double.parseDouble(bean.amount);
        tvSuccessFoiveContentFee.setText(GHStringUtils.DecimalNumberParse(String.valueOf(bean.fee * newAmount),2));
        tvSuccessFoiveContentMarketFee.setText(GHStringUtils.DecimalNumberParse(String.valueOf(bean.market_fee * newAmount),2));
        // With no first debit date, the row keeps its layout text. Otherwise the ISO-8601 value is
        // parsed and reformatted by getStringForMedium.
        if (bean.first_debat_date != null) {
            tvSuccessFourContent.setText(GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(bean.first_debat_date)));
        }
        tvSuccessSixContent.setText(bean.bank);
        // Draws the market-fee figure struck through.
        tvSuccessFoiveContentMarketFee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through goMyFund with a null view, which is fine because goMyFund never reads
        // it. Every other key returns false as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goMyFund(null);
            return true;
        }
        return false;
    }

    /**
     * Built on the first showDialog call and reused afterwards.
     */
    private RiskEvaluationDialogFragment riskEvaluationDialogFragment;

    public void showDialog() {
        // The cancel label and the image URL are passed as empty strings.
        if (riskEvaluationDialogFragment == null) {
            String comfirm = GHHelper.getInstance().getString(R.string.risk_evaluation_dialog_go);
            String cancle = "";
            String title = GHHelper.getInstance().getString(R.string.risk_evaluation_dialog_title);
            String content = GHHelper.getInstance().getString(R.string.risk_evaluation_dialog_content);
            String imgUrl = "";
            riskEvaluationDialogFragment = RiskEvaluationDialogFragment.newInstance(cancle, comfirm, title, content, imgUrl, SMFundSetFixInvestmentSuccessfulActivity.this);
        }
        FragmentManager fManager = getFManager();
        // Both branches show the same dialog with an empty tag. The second one goes through the
        // GrowingIO VdsAgent.
        if (!(riskEvaluationDialogFragment instanceof DialogFragment)) {
            riskEvaluationDialogFragment.show(fManager, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) riskEvaluationDialogFragment, fManager, "");
        }
    }

    @Override
    public void cancle() {
        // Finishes whatever activity the screen helper reports as current, which GHHelper picks
        // rather than this reference.
        GHHelper.getScreenHelper().currentActivity().finish();
    }

    @Override
    public void comfirm() {
        // Opens the risk page under HTTPURL before finishing the current activity.
        GHAppUtils.goWebForParameter(ContantsConfig.HTTPURL + "/hybrid/jijindou/risk");
        GHHelper.getScreenHelper().currentActivity().finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers after super.onCreate returns.
        ButterKnife.inject(this);
    }
}
