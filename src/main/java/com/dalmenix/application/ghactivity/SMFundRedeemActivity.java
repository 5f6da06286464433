/*
 * Lets the user enter a number of fund shares to redeem and submits it through the presenter.
 * initData sets the title, asks the presenter for bank data, attaches this activity as the input's
 * TextWatcher, and loads the fund's SMFundRedeemActivityBean from the intent. The presenter
 * answers through setBank, setShareNum and setBankToast. setBankToast stores whether redeeming is
 * allowed and what message to show if it is not. afterTextChanged normalises the typed amount to
 * two decimals and recolours the pay button. Redeem either shows the stored message or forwards
 * the input text to goRedeem.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghactivityipresenter.SMFundRedeemIPresenter;
import com.dalmenix.application.ghactivityiview.SMFundRedeemIView;
import com.dalmenix.application.ghactivitypresenter.SMFundRedeemPresenter;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

/**
 * Usage 赎回
 */
@Presenter(value = SMFundRedeemPresenter.class)
public class SMFundRedeemActivity extends GHABActivity<SMFundRedeemIPresenter> implements SMFundRedeemIView, TextWatcher {

    /**
     * Intent extra key for the SMFundRedeemActivityBean.
     */
    public static final String SMFUNDREDEEMTAG = "SMFundRedeemTag";

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.sm_fund_redeem_share_all)
    TextView smFundRedeemShareAll;
    @InjectView(R.id.et_sm_fund_redeem_share)
    EditText etSmFundRedeemShare;

    @InjectView(R.id.sm_fund_redeem_bank_number)
    TextView smFundRedeemBankNumber;

    @InjectView(R.id.sm_fund_redeem_pay_money)
    TextView smFundRedeemPayMoney;

    @InjectView(R.id.sm_fund_redeem_available_share_money)
    TextView tvFundRedeemAvailableShareMoney;
    @InjectView(R.id.sm_fund_redeem_name)
    TextView smFundRedeemName;

    /**
     * Null when the intent had no bean; redeemAll then does nothing.
     */
    private SMFundRedeemActivityBean smFundRedeemActivityBean;

    @Override
    public int layoutId() {
        return R.layout.activity_smfund_redeem;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvTitle.setText(R.string.sm_redeem);
        getPresenter().getBank();
        // The watcher is attached before any text is set, so the later setText calls in redeemAll
        // and setShareNum run through afterTextChanged.
        etSmFundRedeemShare.addTextChangedListener(this);
        SMFundRedeemActivityBean activityBean = (SMFundRedeemActivityBean) getIntent().getSerializableExtra(SMFUNDREDEEMTAG);
        if (activityBean != null) {
            smFundRedeemActivityBean = activityBean;
            tvFundRedeemAvailableShareMoney.setText(GHStringUtils.getDoubleToString(smFundRedeemActivityBean.shareNum));
            smFundRedeemName.setText(smFundRedeemActivityBean.fundName);
            // The hint is built from three parts: the max-share prefix string, the formatted
            // shareNum, and the share-unit string.
            etSmFundRedeemShare.setHint(GHHelper.getInstance().getString(R.string.redeemable_share_max_des)+GHStringUtils.getDoubleToString(smFundRedeemActivityBean.shareNum)+GHHelper.getInstance().getString(R.string.sm_share));
            getPresenter().initData(activityBean);
        }
    }

    @OnClick(R.id.tv_left)
    public void left(View view) {
        activityFinish();
    }

    @OnClick(R.id.sm_fund_redeem_share_all)
    public void redeemAll(View view) {
        if (smFundRedeemActivityBean != null) {
            etSmFundRedeemShare.setText(GHStringUtils.getDoubleToString(smFundRedeemActivityBean.shareNum));
        }
    }

    /**
     * Message shown by Redeem when redeeming is not allowed; set by setBankToast.
     */
    String toast;
    /**
     * Stays false until setBankToast runs, so taps before the presenter answers take the toast
     * branch.
     */
    boolean is_available;

    @OnClick(R.id.sm_fund_redeem_pay_money)
    public void Redeem(View view) {
        if (!is_available) {
            GHToast.show(toast);
        } else {
            // The raw input text is passed on as typed, after any reformatting that
            // afterTextChanged already applied.
            getPresenter().goRedeem(etSmFundRedeemShare.getText().toString());
        }
    }

    @Override
    public void setBank(String bank) {
        smFundRedeemBankNumber.setText(bank);
    }

    @Override
    public void setShareNum(String shareNum) {
        // Setting the text re-enters afterTextChanged, which formats the value and updates the
        // button colour.
        etSmFundRedeemShare.setText(shareNum);
    }

    @Override
    public void setBankToast(boolean is_available, String toast) {
        this.is_available = is_available;
        this.toast = toast;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Empty text or text not matching ContantsConfig.NUMBER skips formatting and leaves the button
     * colour as it was. The caret is still moved to the end in that case.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String redeemString = s.toString();
        if (StringUtils.isNotEmpty(redeemString) && redeemString.matches(ContantsConfig.NUMBER)) {
            double redeemNum = 0;
            try {
                redeemNum = Double.parseDouble(redeemString);
                // If reformatting to two decimals changes the string, setText re-enters this
                // method with the new text. That inner call finds the string unchanged and stops,
                // so the recursion is one level deep.
                String redeemNumNew = GHStringUtils.DecimalNumberParse(redeemString, 2);
                if (!redeemString.equals(redeemNumNew)) {
                    etSmFundRedeemShare.setText(redeemNumNew);
                }
            } catch (NumberFormatException nfe) {
                GHToast.show(GHHelper.getInstance().getString(R.string.sm_redeem_num_error));
                return;
            }
            // The check uses the value parsed from the text as typed, not the reformatted string.
            // Zero or a negative value turns the button gray; anything above zero turns it red.
            if (redeemNum <= 0) {
                smFundRedeemPayMoney.setBackgroundResource(R.color.bg_gray_dedede);
            } else {
                smFundRedeemPayMoney.setBackgroundResource(R.drawable.selector_btn_red_da5162_bg);
            }
        }
        // Moves the caret to the end of the text, so typing continues after the last character
        // even after a programmatic setText.
        Editable etext = etSmFundRedeemShare.getText();
        Selection.setSelection(etext, etext.length());
    }

    /**
     * Carries the fund's data through the intent as a Serializable extra. shareNum is the maximum
     * redeemable share count, used for the display, the hint and redeemAll.
     */
    public static class SMFundRedeemActivityBean implements Serializable {
        public double shareNum;
        public String fundName;
        public String fundCode;
    }
}
