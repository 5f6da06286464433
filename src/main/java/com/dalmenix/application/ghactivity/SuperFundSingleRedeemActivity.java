/*
 * Drives the single-fund redemption screen, showing the fund from the FundRedeemBean in the
 * intent, the receiving account, the expected confirmation date, and an amount field whose button
 * color shows whether the amount fits. initData loads the bean and asks the presenter for the
 * account through getBank. The setBankInfo callback stores the FundPurchaseItemBean and requests
 * the date, which comes back through setDate. A FundPurchaseItemBean posted on the event bus
 * replaces the account through onEvent. redeemMoney hands the amount and both beans to the
 * presenter's getSmsCode.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.dalmenix.application.ghactivityipresenter.SuperFundSingleRedeemIPresenter;
import com.dalmenix.application.ghactivityiview.SuperFundSingleRedeemIView;
import com.dalmenix.application.ghactivitypresenter.SuperFundSingleRedeemPresenter;
import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.application.ghbean.FundRedeemBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghcustomview.RedeemSelectorPopupWindow;
import com.dalmenix.application.ghfragment.FundRedeemDialogFragment;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

/**
 * Description:超基赎回页
 */
@Presenter(value = SuperFundSingleRedeemPresenter.class)
public class SuperFundSingleRedeemActivity extends GHABActivity<SuperFundSingleRedeemIPresenter> implements View.OnClickListener, SuperFundSingleRedeemIView, TextWatcher {
    @InjectView(R.id.iv_fund_single_redeem_icon)
    ImageView ivFundSingleRedeemIcon;

    @InjectView(R.id.tv_fund_single_redeem_bank_name)
    TextView tvFundSingleRedeemBankName;

    @InjectView(R.id.tv_fund_single_redeem_bank_share)
    TextView tvFundSingleRedeemBankShare;

    @InjectView(R.id.tv_fund_single_redem_date)
    TextView tvFundSingleRedemDate;

    @InjectView(R.id.tv_fund_single_redeem_name)
    TextView tvFundSingleRedeemName;

    @InjectView(R.id.tv_fund_single_redeem_share)
    TextView tvFundSingleRedeemShare;

    @InjectView(R.id.et_fund_single_redeem)
    EditText etFundSingleRedeem;

    @InjectView(R.id.tv_fund_redeem_money)
    TextView tvFundRedeemMoney;

    @InjectView(R.id.tv_super_fund_redeem_confirm_agreement)
    TextView tvSuperFundRedeemConfirmAgreement;
    @InjectView(R.id.tv_title)
    TextView tvTitle;


    private FundRedeemDialogFragment fundRedeemDialogFragment;
    /**
     * uid and is_checked are kept only to pass to the selector popup in showPayMthod; setBankInfo
     * and onEvent refresh both of them.
     */
    private String uid;
    private String is_checked;
    private FundRedeemBean fundRedeemBean;
    private RedeemSelectorPopupWindow redeemSelectorPopupWindow;
    /**
     * Null until setBankInfo or onEvent runs; redeemMoney and redeemAll do nothing while it is
     * null.
     */
    private FundPurchaseItemBean fundPurchaseItemBean;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_super_fund_single_redeem;
    }

    @Override
    public void setActionbarTitle(Object value, int actiontype) {
        super.setActionbarTitle(value, actiontype);
        // value is cast without a check, so callers must pass a String or null.
        tvTitle.setText((String) value);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.redemption), 0);
        // The launching intent must carry a serializable FundRedeemBean under "fundredeeminfo".
        // Its fundCode and riskLevel are read later by the presenter calls and by onResume.
        fundRedeemBean = (FundRedeemBean) getIntent().getExtras().getSerializable("fundredeeminfo");
        setData();
        setAgreeMentClick();
        // The activity is given to the popup as its OnClickListener, and onClick dismisses the
        // popup when the tapped id is iv_fund_purchase_pop.
        redeemSelectorPopupWindow = new RedeemSelectorPopupWindow(this, this);
        getPresenter().getBank(fundRedeemBean.fundCode);
    }

    private void setAgreeMentClick() {
        // Only the final 14 characters become a link, and only when the text is longer than 14.
        // For example, a 30-character text gets a clickable span from 16 to 30.
        if (tvSuperFundRedeemConfirmAgreement.getText().length() > 14) {
            SpannableString spannableString = new SpannableString(tvSuperFundRedeemConfirmAgreement.getText());
            GHStringUtils.setClickableTextView(tvSuperFundRedeemConfirmAgreement, spannableString, tvSuperFundRedeemConfirmAgreement.getText().length() - 14, tvSuperFundRedeemConfirmAgreement.getText().length(), new GHStringUtils.MyClickSpan(new GHStringUtils.OnTextViewClickLinstener() {
                @Override
                public void clickTextView() {
                    Bundle bundle = new Bundle();
                    // Tapping the link opens the protocol page under ContantsConfig.HTTPURL in
                    // WebForParameterActivity.
                    bundle.putString(WebForParameterActivity.URL, ContantsConfig.HTTPURL + "/h5/protocol/cjzh.html");
                    intent2Activity(WebForParameterActivity.class, bundle);
                }

                @Override
                public void setStyle(TextPaint ds) {
                    ds.setColor(GHHelper.getInstance().getResources().getColor(R.color.text_1975d1));
                    ds.setUnderlineText(false);    //去除下划线
                }
            }));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so the presenter's risk request repeats each time
        // the screen returns to the front.
        getPresenter().getRisk(fundRedeemBean.riskLevel);

    }

    private void setData() {
        // Registers this activity as the amount field's TextWatcher, so afterTextChanged recolors
        // the redeem button after each edit.
        etFundSingleRedeem.addTextChangedListener(this);
        tvFundSingleRedeemName.setText(fundRedeemBean.fundName);
        tvFundSingleRedeemShare.setText(GHStringUtils.getDoubleToString(fundRedeemBean.shareNum) + GHHelper.getInstance().getString(R.string.sm_share));
    }

    @OnClick(R.id.tv_left)
    public void left(View view) {
        activityFinish();
    }

    @OnClick(R.id.tv_fund_redeem_money)
    public void redeemMoney() {
        if (fundRedeemBean != null && fundPurchaseItemBean != null) {
            // The trimmed amount text is passed as typed; this method does not look at the button
            // color set in afterTextChanged.
            getPresenter().getSmsCode(etFundSingleRedeem.getText().toString().trim(), fundRedeemBean, fundPurchaseItemBean);
        }
    }

    @OnClick(R.id.cv_fund_purchase_date)
    public void setCvFundPurchaseDate() {
        if (fundRedeemDialogFragment == null) {
            fundRedeemDialogFragment = FundRedeemDialogFragment.newInstance();
        }
        // The dialog fragment is created on the first tap and reused on later taps, always shown
        // with an empty tag.
        fundRedeemDialogFragment.show(getFManager(), "");
    }

    @OnClick(R.id.cv_fund_purchase_method)
    public void showPayMthod() {
        // Before each showing, the popup is refilled from the presenter's current bank list with
        // the stored uid and check flag, then placed at the bottom of main_view.
        redeemSelectorPopupWindow.setData(getPresenter().getBankList(), uid, is_checked);
        redeemSelectorPopupWindow.showAtLocation((View) findViewById(R.id.main_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.tv_fund_single_redeem_all)
    public void redeemAll() {
        if (fundPurchaseItemBean != null) {
            // Zero or negative availability leaves the field untouched. Setting the text fires
            // afterTextChanged, which already paints text_da5162 because the amount equals the
            // availability; the next line then sets the same color again.
            if (fundPurchaseItemBean.availableAmount > 0.0) {
                etFundSingleRedeem.setText(GHStringUtils.getDoubleToString(fundPurchaseItemBean.availableAmount));
                tvFundRedeemMoney.setBackgroundColor(getResources().getColor(R.color.text_da5162));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_fund_purchase_pop:
                redeemSelectorPopupWindow.dismiss();
                break;
        }
    }

    @Override
    public void setBankInfo(FundPurchaseItemBean fundPurchaseItemBean) {
        this.fundPurchaseItemBean = fundPurchaseItemBean;
        uid = fundPurchaseItemBean.uid;
        // The date request depends on isCrash, so it is sent again whenever the account changes.
        getPresenter().getConfirmDate(fundRedeemBean.fundCode, fundPurchaseItemBean.isCrash);
        RequestOptions options = new RequestOptions();
        options.dontAnimate();
        // Cash accounts show a fixed drawable and the agreement text, while bank accounts load
        // bankIcon and hide the agreement. Here is_checked is derived from isCrash, whereas
        // onEvent copies it from the bean.
        if (fundPurchaseItemBean.isCrash) {
            is_checked = "is_crash_checked";
            GHHelper.getGlideHelper().with(getApplicationContext()).load(R.drawable.fund_redeem_crash).apply(options).into(ivFundSingleRedeemIcon);
            tvSuperFundRedeemConfirmAgreement.setVisibility(View.VISIBLE);
        } else {
            is_checked = "is_bank_checked";
            GHHelper.getGlideHelper().with(getApplicationContext()).load(fundPurchaseItemBean.bankIcon).apply(options).into(ivFundSingleRedeemIcon);
            tvSuperFundRedeemConfirmAgreement.setVisibility(View.GONE);
        }
        tvFundSingleRedeemBankName.setText(fundPurchaseItemBean.bankName);
        etFundSingleRedeem.setHint(GHHelper.getInstance().getString(R.string.super_fund_max_redeem_available, GHStringUtils.getDoubleToString(fundPurchaseItemBean.availableAmount)));
        tvFundSingleRedeemBankShare.setText(GHHelper.getInstance().getString(R.string.super_fund_redeem_available, GHStringUtils.getDoubleToString(fundPurchaseItemBean.availableAmount)));
    }

    @Override
    public void setDate(String confirmDate) {
        // confirmDate is parsed as ISO 8601, reformatted in medium style, and followed by the
        // estimate label in parentheses.
        tvFundSingleRedemDate.setText(GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(confirmDate)) + "(" + getString(R.string.super_fund_purchase_estimate) + ")");
    }

    @Override
    public boolean isOpenEventBus() {
        // Returning true turns on the event bus for this activity, which is the route by which
        // onEvent receives FundPurchaseItemBean objects.
        return true;
    }

    /**
     * Unlike setBankInfo, this also recolors the redeem button against the new account's
     * availability, since an amount already typed may no longer fit. For example, 500 typed with
     * 300 available turns it text_d0d0d0.
     */
    public void onEvent(FundPurchaseItemBean fundPurchaseItemBean) {
        if (fundPurchaseItemBean != null) {
            getPresenter().getConfirmDate(fundRedeemBean.fundCode, fundPurchaseItemBean.isCrash);
            this.fundPurchaseItemBean = fundPurchaseItemBean;
            etFundSingleRedeem.setHint(GHHelper.getInstance().getString(R.string.super_fund_max_redeem_available, GHStringUtils.getDoubleToString(fundPurchaseItemBean.availableAmount)));
            uid = fundPurchaseItemBean.uid;
            is_checked = fundPurchaseItemBean.is_checked;
            RequestOptions options = new RequestOptions();
            options.dontAnimate();
            if (fundPurchaseItemBean.isCrash) {
                GHHelper.getGlideHelper().with(getApplicationContext()).load(R.drawable.fund_redeem_crash).apply(options).into(ivFundSingleRedeemIcon);
                tvSuperFundRedeemConfirmAgreement.setVisibility(View.VISIBLE);
            } else {
                GHHelper.getGlideHelper().with(getApplicationContext()).load(fundPurchaseItemBean.bankIcon).apply(options).into(ivFundSingleRedeemIcon);
                tvSuperFundRedeemConfirmAgreement.setVisibility(View.GONE);
            }
            if (StringUtils.isNotEmpty(etFundSingleRedeem.getText().toString().trim())) {
                double amount = Double.parseDouble(etFundSingleRedeem.getText().toString());
                if (amount > fundPurchaseItemBean.availableAmount) {
                    tvFundRedeemMoney.setBackgroundColor(getResources().getColor(R.color.text_d0d0d0));
                } else {
                    tvFundRedeemMoney.setBackgroundColor(getResources().getColor(R.color.text_da5162));
                }
            } else {
                tvFundRedeemMoney.setBackgroundColor(getResources().getColor(R.color.text_d0d0d0));
            }

            tvFundSingleRedeemBankName.setText(fundPurchaseItemBean.bankName);
            tvFundSingleRedeemBankShare.setText(GHHelper.getInstance().getString(R.string.super_fund_redeem_available, GHStringUtils.getDoubleToString(fundPurchaseItemBean.availableAmount)));
        }
    }

    /**
     * Only afterTextChanged does any work; the other two TextWatcher callbacks are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button is text_da5162 only when a non-blank amount is at most availableAmount. With
        // 1000 available, "1000" gives text_da5162, while "1000.01" or an empty field gives
        // text_d0d0d0. This reads fundPurchaseItemBean, so that bean must be set before any text
        // is entered.
        if (StringUtils.isNotEmpty(etFundSingleRedeem.getText().toString().trim())) {
            double amount = Double.parseDouble(etFundSingleRedeem.getText().toString());
            if (amount > fundPurchaseItemBean.availableAmount) {
                tvFundRedeemMoney.setBackgroundColor(getResources().getColor(R.color.text_d0d0d0));
            } else {
                tvFundRedeemMoney.setBackgroundColor(getResources().getColor(R.color.text_da5162));
            }
        } else {
            tvFundRedeemMoney.setBackgroundColor(getResources().getColor(R.color.text_d0d0d0));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are injected after the base onCreate; the @InjectView fields stay null until this
        // line.
        ButterKnife.inject(this);
    }
}
