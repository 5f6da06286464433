/*
 * Wallet screen for buying into or redeeming from a fund, driven by a PurseBean taken from the
 * intent. isSave true sets the purchase texts; false sets the redemption texts, a hint containing
 * redeem_amount, and hides the second description. The presenter receives the bean in initData
 * and, on every resume, is asked for bank data, plus risk data for purchases. It reports back
 * through the PayPurseIView setters. Each edit of the amount notifies the presenter and trims
 * input beyond two decimals. Leaving a purchase goes through a confirm dialog whose confirm
 * callback ends the activity.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.PayPurseIPresenter;
import com.dalmenix.application.ghactivityiview.PayPurseIView;
import com.dalmenix.application.ghactivitypresenter.PayPursePresenter;
import com.dalmenix.application.ghbean.PurseBean;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

/**
 * 钱包买入或赎回页面
 */
@Presenter(value = PayPursePresenter.class)
public class PayPurseActivity extends GHABActivity<PayPurseIPresenter> implements PayPurseIView, TextWatcher, ConfirmCancelDialogFragment.ConfirmCancelCallBack {

    /**
     * Null only when the intent lacked "purseBean", and then initData finishes the activity.
     * setBankLimit and finish(View) read isSave from this bean without a null check, so it must be
     * set before they run.
     */
    private PurseBean purseStateBean;
    TextView tv_title;
    /**
     * 购买金额
     */
    TextView tvBuyMoney;
    /**
     * 购买金额输入框
     */
    EditText etBuyMoney;
    /**
     * 扣款银行
     */
    TextView tvPayBankContent;


    /**
     * 银行卡限制
     */
    TextView tvPayBankLimitContent;
    /**
     * 购买或赎回
     */
    TextView tvGoNext;
    /**
     * 扣款银行
     */
    TextView tvPayBank;

    TextView tvPaypurseDes2;

    /**
     * 描述
     */
    TextView tvPaypurseDes;


    /**
     * Built on the first back press during a purchase and reused on later presses.
     */
    private ConfirmCancelDialogFragment confirmCancelDialogFragment;

    @Override
    public int layoutId() {
        return R.layout.activity_pay_purse;
    }
    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }


    @Override
    public void setActionbarTitle(Object title, int gravity) {
        super.setActionbarTitle(title, gravity);
        tv_title.setText((String)title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The key must match the one written by invoke.
        purseStateBean = (PurseBean) getIntent().getSerializableExtra("purseBean");

        if (purseStateBean != null) {
            // The presenter gets the bean before the text listener is attached and before onResume
            // asks it for bank or risk data.
            getPresenter().initPurseStateBean(purseStateBean);
            if (purseStateBean.isSave) {
                setActionbarTitle(getResources().getString(R.string.paypurse_purchase_fund), 0);
                tvBuyMoney.setText(getResources().getString(R.string.paypurse_purchase_new));
                tvGoNext.setText(getResources().getString(R.string.sm_purchase));
                tvPayBank.setText(getResources().getString(R.string.pay_bank));
                tvPaypurseDes.setText(getResources().getString(R.string.purse_purchase_des));
            } else {
                setActionbarTitle(getResources().getString(R.string.paypurse_redeem_fund), 0);
                tvBuyMoney.setText(getResources().getString(R.string.paypurse_redeem_new));
                tvGoNext.setText(getResources().getString(R.string.sm_redeem));
                tvPayBank.setText(getResources().getString(R.string.pay_bank_callback));
                // The redemption hint is purse_move_money_limit with redeem_amount converted to
                // text through string concatenation.
                etBuyMoney.setHint(String.format(GHHelper.getInstance().getString(R.string.purse_move_money_limit), purseStateBean.redeem_amount + ""));
                tvPaypurseDes2.setVisibility(View.GONE);
                tvPaypurseDes.setText(getResources().getString(R.string.purse_redeem_des));
            }
            // The listener is attached only when a bean exists, so on the error path no edits
            // reach the presenter.
            etBuyMoney.addTextChangedListener(this);
        } else {
            GHToast.show("未知错误");
            activityFinish();
        }

        // Keeps the keyboard closed when the screen opens; onKeyDown compares against this mode.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Starts this screen through GHHelper.intentTo with the bean stored under "purseBean", which
     * initData reads back.
     */
    public static void invoke(PurseBean purseBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("purseBean", purseBean);
        GHHelper.intentTo(PayPurseActivity.class, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first. Bank data, and for purchases risk data, are
        // therefore requested again whenever the screen returns to the front.
        if (purseStateBean != null) {
            getPresenter().getBank();
            if (purseStateBean.isSave) {
                getPresenter().getRisk();
            }
        }
    }

    @Override
    public String getPurchaseAmount() {
        return etBuyMoney.getText().toString();
    }

    @Override
    public void setPurchaseAmount(String purchaseAmount) {
        etBuyMoney.setText(purchaseAmount);
    }

    @Override
    public void setPurchaseAmountHint(String hint) {
        etBuyMoney.setHint(hint);
    }

    @Override
    public void setBank(String bank) {
        tvPayBankContent.setText(bank);
    }

    @Override
    public void setBankLimit(String bankLimit) {
        // The limit text is shown only for purchases; during a redemption this call has no effect.
        if (purseStateBean.isSave) {
            tvPayBankLimitContent.setText(bankLimit);
        }
    }

    @Override
    public void changGoBuyClickable(boolean clickable) {
        // Only the background changes here; this method does not disable clicks, so goBuy still
        // runs when tapped.
        if (clickable) {
            tvGoNext.setBackgroundResource(R.drawable.selector_btn_yellow);
        } else {
            tvGoNext.setBackgroundResource(R.drawable.shape_btn_gray_normal);
        }
    }

    public void goBuy(View v) {
        getPresenter().getSmsCode();
    }

    public void finish(View v) {
        // A purchase asks for confirmation before leaving; a redemption leaves at once through
        // comfirm.
        if (purseStateBean.isSave) {
            if (confirmCancelDialogFragment == null) {
                String confirm = GHHelper.getInstance().getString(R.string.is_confirm_buy);
                confirmCancelDialogFragment = ConfirmCancelDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.is_cancle_buy)
                        , confirm,
                        GHHelper.getInstance().getString(R.string.purse_is_not_finish_buy), this);
            }
            confirmCancelDialogFragment.show(getFManager(), "");
        } else {
            comfirm();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through finish(null) unless the soft input mode
        // equals STATE_VISIBLE. Every other key, and back in that mode, returns false without
        // calling super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
                finish(null);
                return true;
            }
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The presenter is notified before the decimal trimming, so it sees the text as typed.
        getPresenter().changeStateForText();
        Editable etable = etBuyMoney.getText();
        // Moves the cursor to the end after every change, including changes made by the trimming
        // below.
        Selection.setSelection(etable, etable.length());
        //小数点
        String str = s.toString();
        int dotDd = str.indexOf(".");
        // With no dot (-1) or a leading dot (0), nothing is trimmed; for example, ".12345" is left
        // as is.
        if (dotDd <= 0) {
            return;
        }

        // Deleting from s fires this method again, so extra decimals are removed one at a time.
        // For "1.23456", dotDd is 1 and the index-4 character is deleted each pass: "1.2356", then
        // "1.236", then "1.23". At "1.23", coutDot is 2 and the passes stop.
        int coutDot = str.length() - dotDd - 1;
        if (coutDot > 2) {
            s.delete(dotDd + 3, dotDd + 4);
        }
    }

    /**
     * Confirm callback of the dialog, and also the direct exit path for redemptions.
     */
    @Override
    public void comfirm() {
        activityFinish();
    }

    /**
     * Cancel does nothing here, so the user stays on this screen.
     */
    @Override
    public void cancle() {

    }
}
