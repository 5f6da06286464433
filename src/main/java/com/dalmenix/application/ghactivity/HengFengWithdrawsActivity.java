/*
 * Shows a withdrawal form and, on start, asks the presenter for the bank card and the user's
 * withdrawal data. The view methods at the end (setAvailAmount, setMinAmount, setWithdrawFeeTxt,
 * setBankCard) fill the texts and store the limits and fee that the checks use. Tapping submit
 * checks the typed amount against those stored values, and only an amount that passes both checks
 * goes to the presenter's withdraw along with the fee. The loading state shown in initData is
 * replaced by the content once setAvailAmount runs, and the agreement line gets a clickable span
 * that opens a web page.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalmenix.application.ghactivityipresenter.HengFengWithdrawsIPresenter;
import com.dalmenix.application.ghactivityiview.HengFengWithdrawsIView;
import com.dalmenix.application.ghactivitypresenter.HengFengWithdrawsPresenter;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghutils.GHDoubleUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.MoneyValueFilter;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(HengFengWithdrawsPresenter.class)
public class HengFengWithdrawsActivity extends GHABActivity<HengFengWithdrawsIPresenter> implements HengFengWithdrawsIView {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.total_money_txt)
    TextView totalMoneyTxt;
    @InjectView(R.id.next_txt)
    TextView nextTxt;
    @InjectView(R.id.withdraws_edt)
    EditText withdrawsEdt;
    @InjectView(R.id.fee_txt)
    TextView feeTxt;
    @InjectView(R.id.arrival_bank_card_txt)
    TextView hengfengBankTxt;
    @InjectView(R.id.withdraw_all_txt)
    TextView withdrawAllTxt;
    @InjectView(R.id.agreement_txt)
    TextView agreementTxt;

    /**
     * Upper limit for a withdrawal, set by setAvailAmount. It stays 0.0 until then, so the
     * withdraw-all button reports no funds and any positive amount fails the maximum check.
     */
    private double availAmount;

    /**
     * The fee last passed to setWithdrawFeeTxt, sent with the amount on submit; it is 0.0 if that
     * method has not run.
     */
    private double mFee;

    /**
     * Lower limit set by setMinAmount; until then it is 0.0, so any parsed amount of zero or more
     * passes the minimum check.
     */
    private double minAmount;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_hengfeng_withdraws;
    }

    @Override
    public void setActionbarTitle(Object value, int centerTitleTag) {
        super.setActionbarTitle(value, centerTitleTag);
        tvTitle.setText((String) value);
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setActionbarTitle(getResources().getString(R.string.hengfeng_withdraws), 0);
        getPresenter().getHengFengBankCard();
        getPresenter().getMineWithdraw();
        showLoading();
        withdrawsEdt.setFilters(new InputFilter[]{new MoneyValueFilter(2)});
        initAgreement();
    }

    private void initAgreement() {
        String agreementStr = getString(R.string.hengfeng_withdraw_agreement_next);
        if (agreementStr!=null){
            // The clickable part runs from the first 《 to the end of the string; if that bracket
            // is missing, indexOf gives -1 and that value is passed on unchanged.
            int start = agreementStr.indexOf("《");
            int end = agreementStr.length();
            agreementTxt.setHighlightColor(getResources().getColor(R.color.bg_00000000));
            GHStringUtils.setClickableTextView(agreementTxt,new SpannableString(agreementStr),start,end, new ClickableSpan() {
                @Override
                @Instrumented
                public void onClick(View widget) {
                    VdsAgent.onClick(this, widget);
                    // Opens the agreement page at the configured base URL plus a fixed path,
                    // titled with the agreement content string.
                    GHGoActivityUtils.goWebActivity(ContantsConfig.HTTPURL + "/savings/agreement/investor_service", GHHelper.getInstance().getString(R.string.hengfeng_withdraw_agreement_content));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Drops the default link underline and uses a fixed link color instead of the
                    // text's own.
                    ds.setUnderlineText(false);
                    ds.setColor(GHHelper.getInstance().getResources().getColor(R.color.text_1975d1));
                }
            });
        }
    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
        getPresenter().clearError();
    }



    @OnClick(R.id.withdraw_all_txt)
    public void getTotalWithdrawMoney() {
        // Zero or negative means nothing can be withdrawn, which includes the case where
        // setAvailAmount has not run yet.
        if (availAmount<=0) {
            GHToast.show(getString(R.string.withdraws_amount_unavailable));
        } else {
            withdrawsEdt.setText(GHStringUtils.getDoubleToString2(availAmount));
            // Moves the cursor after the filled-in text so editing continues from the end.
            withdrawsEdt.setSelection(withdrawsEdt.getText().length());
        }
    }

    @OnClick(R.id.next_txt)
    public void withdrawMoney() {
        //取现
        boolean checkMinMount = checkMinAmount();
        // The maximum check only runs when the minimum passes, so at most one toast appears. For
        // example, with minimum 100 and available 500, typing 50 shows the minimum toast, 600
        // passes the minimum and shows the maximum toast, and 300 reaches withdraw.
        boolean checkMaxMount = false;
        if (checkMinMount){
            checkMaxMount = checkMaxAmount();
        }

        if (checkMinMount&&checkMaxMount){
            String m = withdrawsEdt.getText().toString();
            getPresenter().withdraw(GHStringUtils.DecimalNumberParse(m,2),GHStringUtils.DecimalNumberParse(String.valueOf(mFee),2));
        }
    }

    private boolean checkMaxAmount() {
        boolean amountIsavailable = false, result = false;
        if (TextUtils.isEmpty(withdrawsEdt.getText().toString())) {
            GHToast.show(getString(R.string.hengfeng_withdraw_money_empty));
        } else {
            Double maxwithdrawAmount = availAmount;
            // Text that does not parse leaves amountIsavailable false and gets the maximum toast;
            // an amount equal to the limit passes, since the comparison is <=.
            if (GHDoubleUtils.getDoubleFromString(withdrawsEdt.getText().toString()) != null) {
                amountIsavailable = (GHDoubleUtils.getDoubleFromString(withdrawsEdt.getText().toString()) <= maxwithdrawAmount);
            }
            if (!amountIsavailable) {
                GHToast.show(getString(R.string.modify_withdraw_amount_for_max,maxwithdrawAmount));
            }
            result = amountIsavailable;
        }
        return result;
    }

    private boolean checkMinAmount() {
        boolean amountIsavailable = false, result = false;
        if (TextUtils.isEmpty(withdrawsEdt.getText().toString())) {
            GHToast.show(getString(R.string.hengfeng_withdraw_money_empty));
        } else {
            if (GHDoubleUtils.getDoubleFromString(withdrawsEdt.getText().toString()) != null) {
                // An unparsable amount fails here too and shows the minimum toast; an amount equal
                // to minAmount passes.
                amountIsavailable = (GHDoubleUtils.getDoubleFromString(withdrawsEdt.getText().toString()) >= minAmount);
            }
            if (!amountIsavailable) {
                GHToast.show(getString(R.string.modify_withdraw_amount_for_min,minAmount));
            }

            result = amountIsavailable;
        }
        return result;
    }


    @Override
    public void setWithdrawFeeTxt(int freeCount, double fee) {
        String feeString = getString(R.string.withdraws_fee,freeCount,fee);
        // Stored so that withdrawMoney sends the same fee the text shows.
        mFee = fee;
        feeTxt.setText(feeString);
    }

    @Override
    public void setAvailAmount(double availAmount) {
        this.availAmount = availAmount;
        String availAmountString = getString(R.string.avail_withdraw_amount,availAmount);
        totalMoneyTxt.setText(availAmountString);
        // Ends the loading state started in initData.
        showContent();
    }

    @Override
    public void setMinAmount(double minAmount) {
        String hint = getString(R.string.enter_withdraws_min_amount, minAmount);
        this.minAmount = minAmount;
        // The minimum is shown as the field's hint and kept for checkMinAmount.
        withdrawsEdt.setHint(hint);
    }

    @Override
    public void setBankCard(String bankInfo) {
        hengfengBankTxt.setText(bankInfo);
    }

    @Override
    public boolean activityState() {
        return true;
    }
}
