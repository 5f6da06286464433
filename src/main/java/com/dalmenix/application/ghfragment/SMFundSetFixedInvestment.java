/*
 * Screen for setting up a recurring fixed amount: the user picks one of five preset amounts, sees
 * the first debit date and the bank card, can open an agreement page, and confirms. initData asks
 * the presenter for schedule info, and setData, the view method that receives a
 * ScheduleInfoApiBeanContent, stores it, reveals the agreement row and fills the date. initBank is
 * public and not called here, so whoever supplies the card must call it before confirming. The
 * five amount handlers share the money field through setChecked, and confirm hands money and bank
 * to the presenter.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghapibean.ScheduleInfoApiBean;
import com.dalmenix.application.ghbean.BankSelectBean;
import com.dalmenix.application.ghfragmentipresenter.SMFundSetFixedInvestmentIPresenter;
import com.dalmenix.application.ghfragmentiview.SMFundSetFixedInvestmentIView;
import com.dalmenix.application.ghfragmentpresenter.SMFundSetFixedInvestmentPresenter;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

/**
 * getPresenter() calls below go through the SMFundSetFixedInvestmentIPresenter interface; this
 * annotation names the class that implements it.
 */
@Presenter(SMFundSetFixedInvestmentPresenter.class)
public class SMFundSetFixedInvestment extends GHFragment<SMFundSetFixedInvestmentIPresenter> implements
        SMFundSetFixedInvestmentIView {
    /**
     * Only setChecked keeps these five amount buttons exclusive; no listener here unchecks the
     * others.
     */
    @InjectView(R.id.rb_setfixed_investment_500)
    RadioButton rbSetfixedInvestment500;

    @InjectView(R.id.rb_setfixed_investment_1000)
    RadioButton rbSetfixedInvestment1000;

    @InjectView(R.id.rb_setfixed_investment_1500)
    RadioButton rbSetfixedInvestment1500;

    @InjectView(R.id.rb_setfixed_investment_2000)
    RadioButton rbSetfixedInvestment2000;

    @InjectView(R.id.rb_setfixed_investment_2500)
    RadioButton rbSetfixedInvestment2500;

    @InjectView(R.id.tv_setfixed_investment_money)
    TextView tvSetfixedInvestmentMoney;

    @InjectView(R.id.bt_setfixed_investment_confirm)
    Button btSetfixedInvestmentConfirm;

    @InjectView(R.id.tv_setfixed_investment_first_debit_date)
    TextView tvSetfixedInvestmentFirstDebitDate;// 首次扣款日

    @InjectView(R.id.tv_fixed_investment_bank)
    TextView tvFixedInvestmentBank;// 银行卡

    @InjectView(R.id.tv_setfixed_investment_agreement_url)
    TextView tvSetfixedInvestmentAgreementUrl;// 标定投协议名称

    @InjectView(R.id.ll_setfixed_investment_agreement_url)
    LinearLayout llSetfixedInvestmentAgreementUrl;

    /**
     * Selected amount as a decimal string from "500" to "2500"; it stays null until an amount
     * button is clicked, which is what confirm tests.
     */
    String money;
    /**
     * Schedule info from setData; the agreement click reads its agreement_url, so setData must
     * have run before that handler.
     */
    ScheduleInfoApiBean.ScheduleInfoApiBeanContent data;
    /**
     * Card stored by initBank and sent with confirm; null if initBank was never called.
     */
    BankSelectBean bank;

    @Override
    public int layoutId() {
        // The layout inflated for this fragment must contain every id that the generated injector
        // requires.
        return R.layout.fragment_setfixed_investment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only sends the request; the date text and the agreement row are filled later, when
        // setData receives the result.
        getPresenter().getScheduleInfo();
    }

    public void initBank(BankSelectBean bankSelectBean) {
        bank = bankSelectBean;
        // Shows the bank name followed by the card's last four digits, for example card_number
        // "1234567890123456" gives substring(12, 16) = "3456" and the text "<name>(3456)".
        tvFixedInvestmentBank.setText(bankSelectBean.defaultBank.bank.bank.name + "(" + bankSelectBean.defaultBank.card_number.substring(bankSelectBean.defaultBank.card_number.length() - 4, bankSelectBean.defaultBank.card_number.length()) + ")");
    }

    @OnClick(R.id.rb_setfixed_investment_500)
    public void setRbSetfixedInvestment500() {
        // setChecked runs first so money and the checked states change before the label is
        // written. The label takes the button's own text plus the yuan string, so editing a
        // button's text changes what is shown but not the money value sent.
        setChecked(500);
        tvSetfixedInvestmentMoney.setText(rbSetfixedInvestment500.getText().toString() + getResources().getString(R.string.yuan));
        tvSetfixedInvestmentMoney.setTextColor(getResources().getColor(R.color.FF6A6A6A));
    }

    @OnClick(R.id.rb_setfixed_investment_1000)
    public void setRbSetfixedInvestment1000() {
        setChecked(1000);
        tvSetfixedInvestmentMoney.setText(rbSetfixedInvestment1000.getText().toString() + getResources().getString(R.string.yuan));
        tvSetfixedInvestmentMoney.setTextColor(getResources().getColor(R.color.FF6A6A6A));
    }

    @OnClick(R.id.rb_setfixed_investment_1500)
    public void setRbSetfixedInvestment1500() {
        setChecked(1500);
        tvSetfixedInvestmentMoney.setText(rbSetfixedInvestment1500.getText().toString() + getResources().getString(R.string.yuan));
        tvSetfixedInvestmentMoney.setTextColor(getResources().getColor(R.color.FF6A6A6A));
    }

    @OnClick(R.id.rb_setfixed_investment_2000)
    public void setRbSetfixedInvestment2000() {
        setChecked(2000);
        tvSetfixedInvestmentMoney.setText(rbSetfixedInvestment2000.getText().toString() + getResources().getString(R.string.yuan));
        tvSetfixedInvestmentMoney.setTextColor(getResources().getColor(R.color.FF6A6A6A));
    }

    @OnClick(R.id.rb_setfixed_investment_2500)
    public void setRbSetfixedInvestment2500() {
        // Same pattern as the other four handlers, with 2500 as the amount passed to setChecked.
        setChecked(2500);
        tvSetfixedInvestmentMoney.setText(rbSetfixedInvestment2500.getText().toString() + getResources().getString(R.string.yuan));
        tvSetfixedInvestmentMoney.setTextColor(getResources().getColor(R.color.FF6A6A6A));
    }

    @OnClick(R.id.bt_setfixed_investment_confirm)
    public void setBtSetfixedInvestmentConfirm() {
        // isNotEmpty treats null and "" alike, so confirming before any amount is picked shows a
        // toast asking the user to choose an investment amount, and nothing reaches the presenter.
        if (StringUtils.isNotEmpty(money)) {
            getPresenter().confirm(bank, money);
        } else {
            GHToast.show("请选择定投金额");
        }
    }

    @OnClick(R.id.tv_setfixed_investment_agreement_url)
    public void setTvSetfixedInvestmentAgreementUrl() {
        // Nothing happens when agreement_url is null or empty; otherwise the URL is put in a
        // Bundle under WebForParameterActivity.URL and GHHelper starts that activity.
        if (StringUtils.isNotEmpty(data.agreement_url)) {
            Bundle bundle = new Bundle();
            bundle.putString(WebForParameterActivity.URL, data.agreement_url);
            GHHelper.intentTo(WebForParameterActivity.class, bundle);
        }
    }

    /**
     * Maps one of 500, 1000, 1500, 2000 or 2500 to money and checks only the matching button,
     * unchecking the other four. For example, setChecked(1500) sets money to "1500" and leaves
     * only the 1500 button checked. Any other value matches no case, so money and the buttons keep
     * their previous state.
     */
    public void setChecked(int whichButton) {
        switch (whichButton) {
            case 500: {
                money = "500";
                rbSetfixedInvestment500.setChecked(true);
                rbSetfixedInvestment1000.setChecked(false);
                rbSetfixedInvestment1500.setChecked(false);
                rbSetfixedInvestment2000.setChecked(false);
                rbSetfixedInvestment2500.setChecked(false);
                break;
            }
            case 1000: {
                money = "1000";
                rbSetfixedInvestment500.setChecked(false);
                rbSetfixedInvestment1000.setChecked(true);
                rbSetfixedInvestment1500.setChecked(false);
                rbSetfixedInvestment2000.setChecked(false);
                rbSetfixedInvestment2500.setChecked(false);
                break;
            }
            case 1500: {
                money = "1500";
                rbSetfixedInvestment500.setChecked(false);
                rbSetfixedInvestment1000.setChecked(false);
                rbSetfixedInvestment1500.setChecked(true);
                rbSetfixedInvestment2000.setChecked(false);
                rbSetfixedInvestment2500.setChecked(false);
                break;
            }
            case 2000: {
                money = "2000";
                rbSetfixedInvestment500.setChecked(false);
                rbSetfixedInvestment1000.setChecked(false);
                rbSetfixedInvestment1500.setChecked(false);
                rbSetfixedInvestment2000.setChecked(true);
                rbSetfixedInvestment2500.setChecked(false);
                break;
            }
            case 2500: {
                money = "2500";
                rbSetfixedInvestment500.setChecked(false);
                rbSetfixedInvestment1000.setChecked(false);
                rbSetfixedInvestment1500.setChecked(false);
                rbSetfixedInvestment2000.setChecked(false);
                rbSetfixedInvestment2500.setChecked(true);
                break;
            }
        }
    }

    @Override
    public void setData(ScheduleInfoApiBean.ScheduleInfoApiBeanContent data) {
        this.data = data;
        // The agreement row is made visible here, once schedule data with its agreement_url has
        // been stored.
        llSetfixedInvestmentAgreementUrl.setVisibility(View.VISIBLE);
        // schedule_time passes through GHStringUtils.getDateForISO8601 and then
        // getStringForMedium, and the result becomes the first debit date text.
        tvSetfixedInvestmentFirstDebitDate.setText((GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(data.schedule_time))));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection must run on the root returned by the base class so the annotated fields are
        // set before any handler touches them.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the base class tears down the view, the injector's reset nulls every view field,
        // so code that runs later must not use them.
        ButterKnife.reset(this);
    }
}
