/*
 * Runs a purchase screen for a set of member funds passed in an SMFundPurchaseParmBean. initData
 * reads the bean, lists each member with its amount, and asks the presenter for initial data and
 * the bank list. The SmileRegularInvestIView callbacks setBankInfo, setDate and setFee fill in the
 * chosen account, confirmation date and fees. Choosing an account through the popup or an
 * event-bus post goes through setBankInfo, which requests the date and fee; setFee then calls
 * updateFee to redraw rates and the pay button. Changing the times on regularInvestView
 * re-requests the fee and rescales the member amounts, and buySmileFund checks the account limit
 * before requesting an SMS code.
 */
package com.dalmenix.application.ghactivity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalmenix.application.ghactivityipresenter.SmileRegularInvestIPresenter;
import com.dalmenix.application.ghactivityiview.SmileRegularInvestIView;
import com.dalmenix.application.ghactivitypresenter.SmileRegularInvestPresenter;
import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.application.ghbean.SMFundPurchaseParmBean;
import com.dalmenix.application.ghbean.SMFundPurchasePartParmBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghcustomview.FundBankChooseView;
import com.dalmenix.application.ghcustomview.PurchaseSelectorPopupWindow;
import com.dalmenix.application.ghcustomview.SmileRegularInvestView;
import com.dalmenix.application.ghfragment.FundPurchaseDialogFragment;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 聪明定投页面
 */
@Presenter(SmileRegularInvestPresenter.class)
public class SmileRegularInvestActivity extends GHABActivity<SmileRegularInvestIPresenter> implements SmileRegularInvestIView, View.OnClickListener, SmileRegularInvestView.OnItemChangedListener {
    /**
     * Created once in initView with this activity as its click listener, so the popup's close and
     * add-bank buttons arrive in onClick.
     */
    private PurchaseSelectorPopupWindow purchaseSelectorPopupWindow;
    /**
     * Created lazily on the first tap of the date row and reused afterwards.
     */
    private FundPurchaseDialogFragment fundPurchaseDialogFragment;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.old_rate_txt)
    TextView oldRateTxt;
    @InjectView(R.id.new_rate_txt)
    TextView newRateTxt;
    @InjectView(R.id.agreement_txt)
    TextView agreementTxt;
    @InjectView(R.id.fund_list_ll)
    LinearLayout fundListLL;
    @InjectView(R.id.bank_img)
    ImageView bankImg;
    @InjectView(R.id.bank_detail_txt)
    TextView purchaseMethodName;
    @InjectView(R.id.bank_amount_txt)
    TextView bankAmountTxt;
    @InjectView(R.id.confirm_date_txt)
    TextView confirmDateTxt;
    @InjectView(R.id.pay_txt)
    TextView payTxt;
    @InjectView(R.id.choose_view)
    SmileRegularInvestView regularInvestView;
    @InjectView(R.id.fee_txt)
    TextView feeTxt;
    @InjectView(R.id.fund_bank_choose)
    FundBankChooseView bankChooseView;
    /**
     * Row with the account details; setBankInfo hides it and shows bankChooseView when it receives
     * no account.
     */
    @InjectView(R.id.ll_bank)
    View hasBankInfo;
    /**
     * Selected payment account, null until setBankInfo receives one; buySmileFund, updateFee and
     * onChanged all read it.
     */
    private FundPurchaseItemBean fundPurchaseItemBean;
    private String uid;
    /**
     * Fee amount from setFee; market_rate and rate below hold values already turned into
     * percentages by getCRate.
     */
    private double fare;
    private double market_rate; // 市场费率
    private double rate;        // 当前费率
    private String discount;  // 折扣
    private String tradeAccount;
    private SMFundPurchaseParmBean mBean;
    private SMFundPurchasePartParmBean mParmBean;
    /**
     * Intent extra key; invoke writes the same literal string, so the two must stay equal.
     */
    private static final String PURCHASEINFO = "purchase_info";
    /**
     * Marker handed to the chooser popup, set to one of two literals depending on whether the
     * selected account isCrash.
     */
    private String is_checked;

    @Override
    public int layoutId() {
        return R.layout.activity_smile_regular_invest;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object title, int rightResID) {
        super.setActionbarTitle(title, rightResID);
        // title is cast to String, so callers must pass a String or this throws
        // ClassCastException.
        tvTitle.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.subscription), 0);

        // initView runs before the bean is read. When the intent has no extras, mBean stays null,
        // setFundList adds no rows, and the presenter's initData still receives null.
        initView();
        Bundle myBundelForGetName = this.getIntent().getExtras();
        if (myBundelForGetName != null) {
            mBean = (SMFundPurchaseParmBean) myBundelForGetName.getSerializable(PURCHASEINFO);
        }
        regularInvestView.setOnItemChangedListener(this);
        setFundList();
        getPresenter().initData(mBean);
        getPresenter().getBank();
    }

    /**
     * 组合成员列表
     */
    private void setFundList() {
        if(null != mBean) {
            // Appends one row per entry without clearing the list first; the overload below is the
            // one that rebuilds it. Values go through Double.parseDouble, so a non-numeric value
            // throws NumberFormatException.
            for (Map.Entry<String, String> entry : mBean.product.entrySet()) {
                String key = entry.getKey().toString();
                String value = entry.getValue().toString();
                getProductInfo(key, GHStringUtils.getDoubleToString1(Double.parseDouble(value)) + "元");
            }
        }
    }


    /**
     * 组合成员列表
     */
    private void setFundList(int times) {
        // Clears the rows first so repeated changes do not stack duplicates. Example: a member
        // valued "200" with times 3 shows 600, formatted by getDoubleToString1 and followed by 元.
        fundListLL.removeAllViews();
        if(null != mBean) {
            for (Map.Entry<String, String> entry : mBean.product.entrySet()) {
                String key = entry.getKey().toString();
                String value = entry.getValue().toString();
                getProductInfo(key, GHStringUtils.getDoubleToString1(Double.parseDouble(value) * times) + "元");
            }
        }
    }

    private View getProductInfo(String leftStr, String rightStr) {
        // With fundListLL as root, inflate attaches the new row and returns the root, so the row
        // itself is fetched as the last child.
        View.inflate(this, R.layout.fragment_purchase_add_view, fundListLL);

        View productView = fundListLL.getChildAt(fundListLL.getChildCount() - 1);
        TextView viewLeft = (TextView) productView.findViewById(R.id.tv_name);
        viewLeft.setPaddingRelative(0, GHAppUtils.dip2px(this, (int) GHHelper.getDimension(R.dimen.dimen_2)), 0, 0);
        TextView viewRight = (TextView) productView.findViewById(R.id.tv_content);
        viewLeft.setText(leftStr);
        viewRight.setText(rightStr);

        return productView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The risk check is requested on every resume, including a return from screens opened here
        // such as the add-bank flow.
        getPresenter().getRisk();
    }

    private void initView() {
        initAgreement();

        oldRateTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线

        purchaseSelectorPopupWindow = new PurchaseSelectorPopupWindow(this, this);
    }

    private void initAgreement() {
        String agreementStr = agreementTxt.getText().toString();
        if (agreementStr != null) {
            // The clickable span runs from the first 《 to the end of the text.
            int start = agreementStr.indexOf("《");
            int end = agreementStr.length();

            agreementTxt.setHighlightColor(getResources().getColor(R.color.bg_00000000));
            GHStringUtils.setClickableTextView(agreementTxt, new SpannableString(agreementStr), start, end, new ClickableSpan() {
                @Override
                @Instrumented
                public void onClick(View widget) {
                    VdsAgent.onClick(this, widget);
                    GHGoActivityUtils.goWebActivity(ContantsConfig.HTTPURL + "/h5/protocol/cjzh.html", "");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The link is drawn without an underline, in its own color instead of the
                    // default link color.
                    ds.setUnderlineText(false);
                    ds.setColor(GHHelper.getInstance().getResources().getColor(R.color.text_1975d1));
                }
            });
        }
    }

    @Override
    public void setDate(String date) {
        // The date string is parsed as ISO 8601, shown in medium form, and followed by the
        // estimate note in parentheses.
        confirmDateTxt.setText(GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(date)) + "(" + getString(R.string.super_fund_purchase_estimate) + ")");

    }

    @Override
    public void setBankInfo(FundPurchaseItemBean fundPurchaseItemBean) {
        this.fundPurchaseItemBean = fundPurchaseItemBean;
        // Runs before the null check so the pay label is refreshed and turns grey even when no
        // account is passed.
        setBuyText();
        if (fundPurchaseItemBean == null) {
            hasBankInfo.setVisibility(View.GONE);
            bankChooseView.setVisibility(View.VISIBLE);
        } else {
            getPresenter().getConfirmDate("p_smile", fundPurchaseItemBean.isCrash);
            tradeAccount = fundPurchaseItemBean.trade_account;
            // The fee request uses the current times, so the amount shown by updateFee matches the
            // selection.
            getPresenter().getFee(fundPurchaseItemBean.trade_account, fundPurchaseItemBean.isCrash, regularInvestView.getTimes());

            // isCrash accounts show the agreement text, the crash icon and the available balance.
            // Other accounts hide the agreement and show their bank icon and single and daily
            // limits.
            if (fundPurchaseItemBean.isCrash) {
                agreementTxt.setVisibility(View.VISIBLE);
                is_checked = "is_crash_checked";
            } else {
                agreementTxt.setVisibility(View.GONE);
                is_checked = "is_bank_checked";
            }
            uid = fundPurchaseItemBean.uid;
            RequestOptions options = new RequestOptions();
            options.dontAnimate();
            if (fundPurchaseItemBean.isCrash) {
                GHHelper.getGlideHelper().with(getApplicationContext()).load(R.drawable.fund_redeem_crash).apply(options).into(bankImg);
            } else {
                GHHelper.getGlideHelper().with(getApplicationContext()).load(fundPurchaseItemBean.bankIcon).apply(options).into(bankImg);
            }
            purchaseMethodName.setText(fundPurchaseItemBean.bankName);

            if (fundPurchaseItemBean.isCrash) {
                bankAmountTxt.setText(GHHelper.getInstance().getString(R.string.super_fund_purchase_available, GHStringUtils.getDoubleToString(fundPurchaseItemBean.availableAmount)));
            } else {
                bankAmountTxt.setText(GHStringUtils.getBankLimit(fundPurchaseItemBean.singleAmount, fundPurchaseItemBean.dayAmount));
            }
        }
    }

    private void setBuyText() {
        // The amount comes from regularInvestView through getNeedPayMoneyStr. Only the no-account
        // case sets a background here; updateFee sets the active color once a fee arrives.
        payTxt.setText(getString(R.string.need_pay, getNeedPayMoneyStr()));
        if (fundPurchaseItemBean == null) {
            payTxt.setBackgroundColor(getResources().getColor(R.color.text_d0d0d0));
        }
    }

    @OnClick(R.id.ll_bank_info)
    public void chooseBank(View view) {
        GHAppUtils.hideSoftInputFromWindow(view);
        // Passes uid and is_checked so the popup can tell which account is current; both are still
        // null before any account is set.
        this.purchaseSelectorPopupWindow.setData(getPresenter().getBankList(), uid, is_checked);
        // Dims the window while the popup is open; the dismiss listener below restores full
        // opacity.
        setBackgroundAlpha(0.5f);

        PurchaseSelectorPopupWindow popupWindow = this.purchaseSelectorPopupWindow;
        View parentView = findViewById(R.id.main_view);
        // When the popup is a PopupWindow it is shown through VdsAgent; otherwise it is shown
        // directly.
        if (!(popupWindow instanceof PopupWindow)) {
            popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) popupWindow, parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        //设置popwindow的销毁监听
        purchaseSelectorPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
    }

    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // FLAG_DIM_BEHIND is added on every call and never cleared; only lp.alpha changes between
        // 0.5 and 1.0.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @OnClick(R.id.tv_left)
    public void finish(View v) {
        this.activityFinish();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // These ids come from the popup's views, which use this activity as their listener.
        switch (v.getId()) {
            case R.id.iv_fund_purchase_pop:
                purchaseSelectorPopupWindow.dismiss();
                break;
            case R.id.tv_fund_purchase_pop_add_bank:
                // Opens the bank selection screen, then closes the popup.
                GHGoActivityUtils.goFundSelectBankActivity();
                purchaseSelectorPopupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Opens this screen; the bean travels as a Serializable extra and is read back in initData.
     */
    public static void invoke(SMFundPurchaseParmBean purchaseParmBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("purchase_info", purchaseParmBean);
        GHHelper.intentTo(SmileRegularInvestActivity.class, bundle);
    }

    @OnClick(R.id.pay_txt)
    public void buySmileFund(final View v) {
        // Any exception, such as a NumberFormatException from parsing the amount, is caught and
        // printed, so the tap does nothing further.
        try {
            if (fundPurchaseItemBean == null) {
                GHToast.show(GHHelper.getString(R.string.super_fund_purchase_method2));
            } else {
                // isCrash accounts are limited by availableAmount and others by singleAmount.
                // Example: paying 1500 from an isCrash account with 1000 available shows the
                // too-much toast and requests no SMS code.
                if (fundPurchaseItemBean.isCrash && Double.parseDouble(getNeedPayMoneyStr()) > fundPurchaseItemBean.availableAmount) {
                    GHToast.show(getString(R.string.super_fund_purchase_buy_more_money));
                } else if (!fundPurchaseItemBean.isCrash && Double.parseDouble(getNeedPayMoneyStr()) > fundPurchaseItemBean.singleAmount) {
                    GHToast.show(getString(R.string.super_fund_purchase_buy_more_bank_money));
                } else {
                    getPresenter().getSmsCode(regularInvestView.getTimes(), fundPurchaseItemBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isOpenEventBus() {
        // Returning true switches on event delivery for this screen; onEvent below receives each
        // posted FundPurchaseItemBean.
        return true;
    }

    public void onEvent(FundPurchaseItemBean fundPurchaseItemBean) {
        // Goes through setBankInfo, so a posted account refreshes the date, fee and display in the
        // same way as the presenter callback.
        setBankInfo(fundPurchaseItemBean);
    }

    /**
     * Reads fundPurchaseItemBean without a null check; in this class, fee requests are made only
     * while it is set.
     */
    private void updateFee() {
        oldRateTxt.setText(market_rate + "%");
        String newRateStr;
        // A positive discount on the account wins over the one from setFee. Example: rate 0.12 and
        // discount 8 give "0.12%(8折)".
        if (fundPurchaseItemBean.discount > 0) {
            newRateStr = "(" + fundPurchaseItemBean.discount + "折)";
        }
        else {
            newRateStr = "(" + discount + "折)";
        }
        newRateStr = rate + "%" + newRateStr;
        newRateTxt.setText(newRateStr);
        payTxt.setText(getString(R.string.need_pay, getNeedPayMoneyStr()));
        payTxt.setBackgroundColor(getResources().getColor(R.color.text_da5162));
        feeTxt.setText(getString(R.string.super_fund_purchase_fee_money, getFeeMoneyStr()));

        double needPayMoney = Double.parseDouble(getNeedPayMoneyStr());
        // The limit checks mirror buySmileFund. On a breach, the fee and old rate are hidden, the
        // new-rate text shows the limit message and the pay button turns grey.
        if (fundPurchaseItemBean.isCrash && needPayMoney > fundPurchaseItemBean.availableAmount) {
            feeTxt.setVisibility(View.GONE);
            oldRateTxt.setVisibility(View.GONE);
            newRateTxt.setText(getString(R.string.super_fund_purchase_buy_more_money));
            payTxt.setBackgroundColor(getResources().getColor(R.color.text_d0d0d0));
        }else if (needPayMoney > fundPurchaseItemBean.singleAmount) {
            feeTxt.setVisibility(View.GONE);
            oldRateTxt.setVisibility(View.GONE);
            newRateTxt.setText(getString(R.string.super_fund_purchase_buy_more_bank_money));
            payTxt.setBackgroundColor(getResources().getColor(R.color.text_d0d0d0));
        }
        else {
            feeTxt.setVisibility(View.VISIBLE);
            oldRateTxt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setFee(double fare, double rate, double market_rate, String discount) {
        this.fare = fare;
        // getCRate turns both rates from fractions into two-decimal percentages before they are
        // displayed.
        this.rate = getCRate(rate);
        this.market_rate = getCRate(market_rate);
        this.discount = discount;

        updateFee();
    }

    private String getNeedPayMoneyStr() {
        double needPayMoney = regularInvestView.getMoney();
        // Rounds to two decimals half-up; buySmileFund and updateFee parse this string back with
        // Double.parseDouble.
        return GHStringUtils.DecimalNumberParse(GHStringUtils.getDoubleToString(needPayMoney), 2, BigDecimal.ROUND_HALF_UP);
    }

    private double getCRate(double fee) {
        // Example: 0.001234 times 100 is 0.1234; with scale 2 and half-up rounding it becomes
        // 0.12.
        String feeRate = GHStringUtils.DecimalNumberParse(GHStringUtils.getDoubleToString(fee * 100), 2, BigDecimal.ROUND_HALF_UP);
        double cFeeRate = Double.parseDouble(feeRate);
        return cFeeRate;
    }

    private String getFeeMoneyStr() {
        // fare is rounded with the same scale and mode as the pay amount.
        String feeMoney = GHStringUtils.DecimalNumberParse(GHStringUtils.getDoubleToString(fare), 2, BigDecimal.ROUND_HALF_UP);
        return feeMoney;
    }

    @OnClick(R.id.date_ll)
    public void explainDeterDate() {
        if (fundPurchaseDialogFragment == null)
            fundPurchaseDialogFragment = FundPurchaseDialogFragment.newInstance();
        FundPurchaseDialogFragment dialogFragment = fundPurchaseDialogFragment;
        FragmentManager fManager = getFManager();
        // When the fragment is a DialogFragment it is shown through VdsAgent; otherwise it is
        // shown directly, with an empty tag in both cases.
        if (!(dialogFragment instanceof DialogFragment)) {
            dialogFragment.show(fManager, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) dialogFragment, fManager, "");
        }
    }

    @Override
    public void onChanged(View v) {
        // The fee is re-requested only when an account is chosen, but the pay text and member list
        // update with the new times either way.
        if(null != fundPurchaseItemBean)
            getPresenter().getFee(fundPurchaseItemBean.trade_account, fundPurchaseItemBean.isCrash, regularInvestView.getTimes());
        setBuyText();
        setFundList(regularInvestView.getTimes());
    }
}
