/*
 * Runs one screen that either buys a product or withdraws from it, chosen by the ismove flag of
 * the product passed in the intent. initData reads that product, hands it to the presenter, and
 * then sets up the labels for the buy or withdraw mode. Results come back through the PaySxbIView
 * setters such as setBank, setwithdraw and setExpectedReturn. Every edit of the amount field
 * reaches the presenter through afterTextChanged, and the buttons forward to presenter methods.
 * Bank and coupon choices return through onActivityResult, and leaving the screen asks for
 * confirmation first.
 */
package com.dalmenix.application.ghactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.PaySxbIPresenter;
import com.dalmenix.application.ghactivityiview.PaySxbIView;
import com.dalmenix.application.ghactivitypresenter.PaySxbPresenter;
import com.dalmenix.application.ghbean.BankCardBeanApp;
import com.dalmenix.application.ghbean.MyCouponBeanApp;
import com.dalmenix.application.ghbean.ProductBeanApp;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

@Presenter(PaySxbPresenter.class)
public class PaySxbActivity extends GHABActivity<PaySxbIPresenter> implements PaySxbIView, ConfirmCancelDialogFragment.ConfirmCancelCallBack, TextWatcher {

    /**
     * These view fields are package-private because the generated injector assigns them directly;
     * they are null before injection and again after reset.
     */
    TextView tvBuyMoney;
    EditText etBuyMoney;
    RelativeLayout rlBuyMoney;
    TextView tvWithdraw;
    TextView tvWithdrawContent;
    TextView tvWithdrawLimit;
    RelativeLayout rlWithdraw;
    TextView tvPayBank;
    TextView tvPayBankContent;
    TextView tvPayBankLimitContent;
    View vLineWithdrawMoney;
    ImageView ivBankLogo;
    TextView tvAddBank;
    RelativeLayout llSelectBank;
    TextView tvCertificateContent;
    RelativeLayout rlCertificate;
    TextView tvGoNext;
    TextView tvOne;
    TextView tvOneContent;
    LinearLayout llOne;
    TextView tvTwo;
    TextView tvTwoContent;
    LinearLayout llTwo;
    TextView tvThree;
    TextView tvThreeContent;
    LinearLayout llThree;
    TextView tvSaleAgreement;
    TextView tvTitle;
    TextView tvRight;
    TextView tvMoneyAll;
    /**
     * Created on the first back press and reused for later ones.
     */
    private ConfirmCancelDialogFragment confirmCancelDialogFragment;
    private ProductBeanApp productBeanApp;
    LinearLayout llFour;
    TextView tvFourContent;
    /**
     * Remaining amount allowed today. It is set only by setwithdraw, and setTvMoneyAll copies it
     * into the amount field.
     */
    String money;

    @Override
    public int layoutId() {
        return R.layout.activity_pay_sxb;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object title, int textColor) {
        super.setActionbarTitle(title, textColor);
        // Also writes the title into the custom action bar text view; title must be a String or
        // the cast fails.
        tvTitle.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The help link is shown only when a help URL is configured, and right() checks the same
        // condition before opening it.
        tvRight.setText(GHHelper.getInstance().getString(R.string.help));
        if (StringUtils.isNotEmpty(ContantsConfig.helpUrl)) {
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }
        // If the extra is missing this is null: the presenter still receives it, but neither mode
        // is set up.
        productBeanApp = (ProductBeanApp) getIntent().getSerializableExtra("productBean");
        // Registered before the mode setup, so any later write to the field, including ones made
        // by the presenter, triggers changeExpectedReturn.
        etBuyMoney.addTextChangedListener(this);
        getPresenter().initProduct(productBeanApp);
        getPresenter().getOrderCoupon();
        // Cleared here; setWithdrawRuleUrl may later fill it with the rule link.
        tvSaleAgreement.setText("");
        if (productBeanApp != null) {
            if (productBeanApp.ismove) {
                initMove();
            } else {
                initBuy();
            }
        }
        // Keeps the soft keyboard from opening on its own when the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * 用户转出 显示的界面信息
     */

    private void initMove() {
        // Shows the fill-all button and the fee row, hides the third info row, and relabels the
        // shared views for a withdrawal. getPreRedeem then asks the presenter for the limits that
        // setwithdraw displays.
        tvMoneyAll.setVisibility(View.VISIBLE);
        setActionbarTitle(getString(R.string.withdraw), 0);
        tvBuyMoney.setText(getString(R.string.withdraw_money));
        rlWithdraw.setVisibility(View.VISIBLE);
        vLineWithdrawMoney.setVisibility(View.VISIBLE);
        llThree.setVisibility(View.GONE);
        tvOne.setText(getString(R.string.expected_expiration_time));
        tvOneContent.setText(getString(R.string.expected_income_time_content));
        tvTwo.setText(getString(R.string.today_move_time));
        tvPayBank.setText(getString(R.string.pay_bank_callback));
        tvGoNext.setText(getString(R.string.withdraw));
        getPresenter().getPreRedeem();
    }


    public void setTvMoneyAll() {
        // Because setText fires afterTextChanged, filling the amount also recalculates the
        // expected return. Until setwithdraw has run, money is null, and string concatenation
        // writes the text null.
        etBuyMoney.setText("" + money);
    }

    /**
     * 用户购买 显示的界面信息
     */
    private void initBuy() {
        tvMoneyAll.setVisibility(View.GONE);
        setActionbarTitle(getString(R.string.pay), 0);
        // Sets the step to 1 on the product object that was just passed to initProduct.
        productBeanApp.increasingStep = 1;
        tvBuyMoney.setText(getString(R.string.pay_money));
        // The hint shows the minimum purchase, formatted from min_amount into the
        // product_money_limit template.
        etBuyMoney.setHint(String.format(getString(R.string.product_money_limit), GHStringUtils.getDoubleToString(productBeanApp.min_amount)));
        rlWithdraw.setVisibility(View.GONE);
        vLineWithdrawMoney.setVisibility(View.GONE);
        tvOne.setText(getString(R.string.interest_bearing_time));
        tvTwo.setText(getString(R.string.may_hold));
        tvThree.setText(getString(R.string.frist_day_income));
        tvOneContent.setText(productBeanApp.startDate);
        tvTwoContent.setText(productBeanApp.rest_hold_amount + "元");
        // Starts at zero until the presenter reports an estimate through setExpectedReturn.
        tvThreeContent.setText("0.00元");
        tvGoNext.setText(getString(R.string.buy));
        getPresenter().getBanksCardList();
    }

    @Override
    public String getPurchaseAmount() {
        // Returned as typed; this method does no parsing.
        return etBuyMoney.getText().toString();
    }

    /**
     * setText fires afterTextChanged, so the expected return is recalculated. The cursor is then
     * moved to the end so the user keeps typing after the new value. The same text again is left
     * alone: the withdrawal check writes the amount back, which would call it again without end.
     */
    @Override
    public void setPurchaseAmount(String amount) {
        if (amount.equals(etBuyMoney.getText().toString())) return;
        etBuyMoney.setText(amount);
        Editable etext = etBuyMoney.getText();
        Selection.setSelection(etext, etext.length());
    }

    @Override
    public void setPurchaseAmountHint(String text) {
        etBuyMoney.setHint(text);
    }

    @Override
    public void setBank(String name) {
        tvPayBankContent.setText(name);
    }

    @Override
    public void setBankLimit(String memo) {
        tvPayBankLimitContent.setText(memo);
    }

    @Override
    public void setExpectedReturn(String text) {
        tvThreeContent.setText(text);
    }

    @Override
    public void changGoBuyClickable(boolean clickable) {
        // Clickability and background change together, so the button looks disabled whenever it
        // ignores taps.
        tvGoNext.setClickable(clickable);
        if (clickable) {
            tvGoNext.setBackgroundResource(R.drawable.selector_btn_yellow);
        } else {
            tvGoNext.setBackgroundResource(R.drawable.shape_btn_gray_normal);
        }
    }

    @Override
    public void isShowBankDefault(boolean isShow, boolean oneBank) {
        // When isShow is true, the bank details are swapped for the logo and the add prompt, and
        // oneBank picks the select-bank wording over add-bank. When it is false, the name, content
        // and limit views are shown again.
        if (isShow) {
            ivBankLogo.setVisibility(View.VISIBLE);
            tvAddBank.setVisibility(View.VISIBLE);
            tvPayBank.setVisibility(View.GONE);
            tvPayBankContent.setVisibility(View.GONE);
            tvPayBankLimitContent.setVisibility(View.GONE);
            if (oneBank) {
                tvAddBank.setText(getString(R.string.select_bank));
            } else {
                tvAddBank.setText(getString(R.string.add_bank));
            }
        } else {
            ivBankLogo.setVisibility(View.GONE);
            tvAddBank.setVisibility(View.GONE);
            tvPayBank.setVisibility(View.VISIBLE);
            tvPayBankContent.setVisibility(View.VISIBLE);
            tvPayBankLimitContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void isShowClickableBank(boolean clickable) {
        // Picks the highlighted or plain logo and prompt colour; clickability itself is not
        // changed here.
        if (clickable) {
            ivBankLogo.setImageResource(R.drawable.card_start);
            tvAddBank.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_f5a623));
        } else {
            ivBankLogo.setImageResource(R.drawable.card_normal);
            tvAddBank.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_9b9b9b));
        }
    }

    @Override
    public void setGoNextText(String text) {
        tvGoNext.setText(text);
    }

    @Override
    public void setwithdraw(String fixed_service_fee, String service_fee_desc, String remaining_amount_today, String min_redeem_amount) {
        // Keeps remaining_amount_today for the fill-all button and shows it in the second row. The
        // minimum withdrawal goes into the hint, and the fee is shown with the currency suffix
        // appended.
        money = remaining_amount_today;
        etBuyMoney.setHint(String.format(getString(R.string.less__money), min_redeem_amount));
        tvWithdrawContent.setText(fixed_service_fee + getString(R.string.yuan));
        tvWithdrawLimit.setText(service_fee_desc);
        tvTwoContent.setText(remaining_amount_today + getString(R.string.yuan));
    }

    @Override
    public void setBanknIformation(String bank) {
        // Shows the chosen bank name in place of the add prompt; the limit line keeps whatever
        // visibility it had.
        ivBankLogo.setVisibility(View.GONE);
        tvAddBank.setVisibility(View.GONE);
        tvPayBank.setVisibility(View.VISIBLE);
        tvPayBankContent.setVisibility(View.VISIBLE);
        tvPayBankContent.setText(bank);
    }

    @Override
    public void setCouponClickableRed(boolean clickable) {
        // Disabling the row also greys its text, so it reads as unavailable.
        rlCertificate.setClickable(clickable);
        if (clickable) {
            tvCertificateContent.setTextColor(getResources().getColor(R.color.text_6a6a6a));
        } else {
            tvCertificateContent.setTextColor(getResources().getColor(R.color.text_ebebeb));
        }
    }

    @Override
    public void setCertificate(String text) {
        // The no-coupon case is recognised by comparing with the localised no_can_coupon string,
        // so only exactly that text hides the row.
        if (GHHelper.getInstance().getString(R.string.no_can_coupon).equals(text)) {
            rlCertificate.setVisibility(View.GONE);
        } else {
            rlCertificate.setVisibility(View.VISIBLE);
            tvCertificateContent.setText(text);
        }
    }

    @Override
    public void setWithdrawRuleUrl(String url) {
        // Stored on the product, so the click handler reads the latest URL when the link is
        // tapped.
        productBeanApp.withdrawRuleUrl = url;
        tvSaleAgreement.setText(getString(R.string.withdraw_rule_url));
        // Only the last four characters become the link. For example, with a ten-character text
        // the span covers indices 6 to 10, and a text of four characters or fewer gets no link.
        if (tvSaleAgreement.getText().length() > 4) {
            SpannableString holdinterestString = new SpannableString(tvSaleAgreement.getText());
            GHStringUtils.setClickableTextView(tvSaleAgreement, holdinterestString, tvSaleAgreement.getText().length() - 4, tvSaleAgreement.getText().length(), new GHStringUtils.MyClickSpan(new GHStringUtils.OnTextViewClickLinstener() {
                @Override
                public void clickTextView() {
                    Bundle bundle = new Bundle();
                    bundle.putString(WebForParameterActivity.URL, productBeanApp.withdrawRuleUrl);
                    bundle.putString(WebForParameterActivity.TITLE, GHHelper.getInstance().getString(R.string.withdraw_rule));
                    intent2Activity(WebForParameterActivity.class, bundle);
                }

                @Override
                public void setStyle(TextPaint ds) {
                    ds.setColor(GHHelper.getInstance().getResources().getColor(R.color.text_1975d1));
                    ds.setUnderlineText(false);
                }
            }));
        }
    }

    @Override
    public void setWithdrawaFlee(String amount) {
        tvWithdrawContent.setText(amount);
    }

    private void setAgreeMentClick() {
        // Same pattern as the withdraw rule, but the link covers the last nine characters and
        // opens the product's agreement page.
        tvSaleAgreement.setText(getString(R.string.sale_agreement));
        if (tvSaleAgreement.getText().length() > 9) {
            SpannableString holdinterestString = new SpannableString(tvSaleAgreement.getText());
            GHStringUtils.setClickableTextView(tvSaleAgreement, holdinterestString, (tvSaleAgreement.getText().length() - 9), (tvSaleAgreement.getText().length()), new GHStringUtils.MyClickSpan(new GHStringUtils.OnTextViewClickLinstener() {
                @Override
                public void clickTextView() {
                    Bundle bundle = new Bundle();
                    bundle.putString(WebForParameterActivity.URL, productBeanApp.agreement);
                    bundle.putString(WebForParameterActivity.TITLE, GHHelper.getInstance().getString(R.string.sale_agreement_content));
                    intent2Activity(WebForParameterActivity.class, bundle);
                }

                @Override
                public void setStyle(TextPaint ds) {
                    ds.setColor(GHHelper.getInstance().getResources().getColor(R.color.text_1975d1));
                    ds.setUnderlineText(false);
                }
            }));
        }
    }

    public void finish(View view) {
        if (confirmCancelDialogFragment == null) {
            String cancle = GHHelper.getInstance().getString(R.string.is_confirm_buy);
            // The dialog message depends on whether this is a withdrawal or a purchase; the
            // activity itself is passed as the callback.
            confirmCancelDialogFragment = ConfirmCancelDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.is_cancle_buy), cancle, productBeanApp.ismove ? GHHelper.getInstance().getString(R.string.is_finish_move) : GHHelper.getInstance().getString(R.string.is_finish_buy_sxb), this);
        }
        // On confirm the callback ends the activity; cancel leaves the screen open.
        confirmCancelDialogFragment.show(getFManager(), "");
    }

    public void right(View view) {
        if (StringUtils.isNotEmpty(ContantsConfig.helpUrl)) {
            GHAppUtils.goWebForParameter(ContantsConfig.helpUrl);
        }
    }

    @Override
    public void cancle() {

    }

    @Override
    public void comfirm() {
        // Reached from the leave-confirmation dialog, whose callback is this activity.
        activityFinish();
    }

    public void goBuy(View view) {
        // Passes the field text to the presenter exactly as typed.
        getPresenter().goBuy(etBuyMoney.getText().toString());
    }

    public void selectBank(View view) {
        getPresenter().selectBank();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, including programmatic setText, so the presenter recalculates
        // for each new text, an empty one included.
        getPresenter().changeExpectedReturn(etBuyMoney.getText().toString());
    }

    @Override
    public void showCouponAdd(String text) {
        // isNotEmpty treats null like empty, so a null text hides the row.
        llFour.setVisibility(StringUtils.isNotEmpty(text) ? View.VISIBLE : View.GONE);
        tvFourContent.setText(text);
    }

    public void chooseCoupon(View view) {
        getPresenter().selectCoupon();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code, so the two screens are told apart
        // only by their RESULT_OK constants, which must differ because duplicate case labels do
        // not compile.
        switch (resultCode) {
            case PayMethodActivity.RESULT_OK:
                // The selected card comes back under the banktag extra and becomes the presenter's
                // default bank.
                getPresenter().setBankDefault((BankCardBeanApp) data.getSerializableExtra("banktag"));
                break;
            case ChooseCouponActivity.RESULT_OK:
                getPresenter().setCouponDefault((MyCouponBeanApp) data.getSerializableExtra("coupontag"));
                break;

        }
    }
}
