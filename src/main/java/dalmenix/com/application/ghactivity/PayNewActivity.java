/*
 * Purchase screen for a product: the view half of a presenter pair. `initData` reads the product
 * from the intent, hands it to the presenter, and asks the presenter for bank cards and coupons.
 * It then watches the amount field so that each edit asks the presenter to recompute the expected
 * return. The presenter reports back through the many setters here, which update text, colours,
 * visibility and clickability. Results from the bank and coupon pickers come back through
 * `onActivityResult` and go to the presenter. Leaving is routed through a confirm dialog unless
 * the presenter allows leaving directly.
 */
package dalmenix.com.application.ghactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivityipresenter.PayNewIPresenter;
import dalmenix.com.application.ghactivityiview.PayNewIView;
import dalmenix.com.application.ghactivitypresenter.PayNewPresenter;
import dalmenix.com.application.ghbean.BankCardBeanApp;
import dalmenix.com.application.ghbean.MyCouponBeanApp;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghfragment.ConfirmCancelDialogFragment;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.mvp.GHABActivity;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.Presenter;

import org.apache.commons.lang.StringUtils;

/**
 * 买入产品
 */
@Presenter(value = PayNewPresenter.class)
public class PayNewActivity extends GHABActivity<PayNewIPresenter> implements PayNewIView, TextWatcher, ConfirmCancelDialogFragment.ConfirmCancelCallBack {

    /**
     * These fields are filled by the generated injector before `initData` runs, and are null again
     * after its reset.
     */
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.et_buy_money)
    EditText etBuyMoney;
    @InjectView(R.id.tv_pay_bank)
    TextView tvPayBank;
    @InjectView(R.id.tv_pay_bank_content)
    TextView tvPayBankContent;
    @InjectView(R.id.tv_pay_bank_limit_content)
    TextView tvPayBankLimitContent;
    @InjectView(R.id.tv_expected_return_content)
    TextView tvExpectedReturnContent;
    @InjectView(R.id.tv_go_next)
    TextView tvGoNext;
    @InjectView(R.id.tv_sale_agreement)
    TextView tvSaleAgreement;
    @InjectView(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @InjectView(R.id.tv_add_bank)
    TextView tvAddBank;
    @InjectView(R.id.cb_use_red)
    CheckBox cbUseRed;
    @InjectView(R.id.tv_year_return)
    TextView tvYearReturn;
    @InjectView(R.id.tv_red_content)
    TextView tvRedContent;
    @InjectView(R.id.tv_certificate_content)
    TextView tvCertificateContent;
    @InjectView(R.id.rl_certificate)
    RelativeLayout rlCertificate;
    @InjectView(R.id.tv_coupon_add)
    TextView tvCouponAdd;
    @InjectView(R.id.rl_red_subsidies)
    RelativeLayout rlRedSubsidies;
    @InjectView(R.id.tv_red_subsidies_content)
    TextView tvRedSubsidiesContent;

    /**
     * Created on the first leave attempt that needs confirmation, then reused for later attempts.
     */
    private ConfirmCancelDialogFragment confirmCancelDialogFragment;
    /**
     * Read from the "productBean" intent extra in `initData`. The agreement link reads it when
     * tapped.
     */
    private ProductBeanApp productBeanApp;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_pay_new;
    }


    /**
     * The title view shows `data` cast to a String, so a value of another type fails here.
     * `position` is passed only to the superclass.
     */
    @Override
    public void setActionbarTitle(Object data, int position) {
        super.setActionbarTitle(data, position);
        tv_title.setText((String) data);
    }

    /**
     * The presenter receives the product before the bank card and coupon requests. The text
     * watcher is added afterwards, and from then on every change to the amount field triggers a
     * recalculation. The hidden soft-input state stops the keyboard from opening when the screen
     * starts.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.pay), 0);
        productBeanApp = (ProductBeanApp) getIntent().getSerializableExtra("productBean");
        getPresenter().initProduct(productBeanApp);
        getPresenter().getBanksCardList();
        getPresenter().getOrderCoupon();//获取用户优惠券(红包或者加息券）
        etBuyMoney.addTextChangedListener(this);
        setAgreeMentClick();
        showContent();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }


    /**
     * Also called with a null view from `onKeyDown`, which is fine because `v` is never read. When
     * the presenter reports `isVariableDate`, the screen closes at once. Otherwise the dialog asks
     * first: its `comfirm` callback closes the screen and `cancle` does nothing.
     */
    @OnClick(R.id.tv_left)
    public void finish(View v) {
        if (getPresenter().isVariableDate()) {
            activityFinish();
        } else {
            if (confirmCancelDialogFragment == null) {
                String negativeText = GHHelper.getInstance().getString(R.string.is_confirm_buy);
                String positiveText = GHHelper.getInstance().getString(R.string.is_cancle_buy);
                String content = GHHelper.getInstance().getString(R.string.is_finish_buy);
                confirmCancelDialogFragment = ConfirmCancelDialogFragment.newInstance(positiveText, negativeText, content, this);
            }
            confirmCancelDialogFragment.show(getFManager(), "");
        }

    }

    @OnClick(R.id.tv_go_next)
    public void goBuy(View v) {
        // Passes the raw field text, which may be empty, to the presenter.
        getPresenter().goBuy(etBuyMoney.getText().toString());
    }

    @Override
    public void setProductData(String yearReturn) {
        tvYearReturn.setText(yearReturn);
    }

    @Override
    public String getPurchaseAmount() {
        return etBuyMoney.getText().toString();
    }

    /**
     * Calling `setText` fires `afterTextChanged`, so setting the amount from the presenter also
     * triggers another expected-return recalculation. The selection is then placed at the end so
     * the cursor follows the new text.
     */
    @Override
    public void setPurchaseAmount(String purchaseAmou) {
        etBuyMoney.setText(purchaseAmou);/*当输入金额，更新金额及预期收益*/
        Editable etable = etBuyMoney.getText();
        Selection.setSelection(etable, etable.length());
    }

    @Override
    public void setPurchaseAmountHint(String purchaseAmou) {
        etBuyMoney.setHint(purchaseAmou);
    }

    @Override
    public void setBank(String bank) {
        tvPayBankContent.setText(bank);
    }

    @Override
    public void setBankLimit(String bankLimit) {
        tvPayBankLimitContent.setText(bankLimit);
    }

    @Override
    public void setExpectedReturn(String expectedReturn) {
        tvExpectedReturnContent.setText(expectedReturn);
    }

    /**
     * Clickability and background change together, so a disabled button also looks grey.
     */
    @Override
    public void changGoBuyClickable(boolean clickable) {
        tvGoNext.setClickable(clickable);
        if (clickable) {
            tvGoNext.setBackgroundResource(R.drawable.selector_btn_yellow);
        } else {
            tvGoNext.setBackgroundResource(R.drawable.shape_btn_gray_normal);
        }
    }

    /**
     * True shows the add-card logo and prompt and hides all three bank detail views. False does
     * the reverse, so exactly one of the two groups is visible.
     */
    @Override
    public void isShowBankDefault(boolean isBankDefault) {
        if (isBankDefault) {
            ivBankLogo.setVisibility(View.VISIBLE);
            tvAddBank.setVisibility(View.VISIBLE);
            tvPayBank.setVisibility(View.GONE);
            tvPayBankContent.setVisibility(View.GONE);
            tvPayBankLimitContent.setVisibility(View.GONE);
        } else {
            ivBankLogo.setVisibility(View.GONE);
            tvAddBank.setVisibility(View.GONE);
            tvPayBank.setVisibility(View.VISIBLE);
            tvPayBankContent.setVisibility(View.VISIBLE);
            tvPayBankLimitContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void isShowClickableBank(boolean isShowClickableBank) {
        if (isShowClickableBank) {
            ivBankLogo.setImageResource(R.drawable.card_start);
            tvAddBank.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_orange_f5a623));
        } else {
            ivBankLogo.setImageResource(R.drawable.card_normal);
            tvAddBank.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_gray_9b9b9b));
        }
    }

    @Override
    public void setCertificate(String certificate) {
        tvCertificateContent.setText(certificate);
    }

    /**
     * The colour reflects the checkbox's current state: dark when checked, light grey when
     * unchecked but clickable, and lightest grey when unclickable. Call `setRedClickableRed` first
     * if clickability is changing, because its result decides the colour.
     */
    @Override
    public void setRed(String red) {
        if(cbUseRed.isChecked()){
            tvRedContent.setTextColor(getResources().getColor(R.color.text_black_6a6a6a));
        }else{
            if(cbUseRed.isClickable()){
                tvRedContent.setTextColor(getResources().getColor(R.color.text_gray_c6c6c6));
            }else{
                tvRedContent.setTextColor(getResources().getColor(R.color.text_gray_ebebeb));
            }
        }
        tvRedContent.setText(red);
    }

    @Override
    public boolean getIsUseRed() {
        return cbUseRed.isChecked();
    }

    @Override
    public void setGoNextText(String text) {
        tvGoNext.setText(text);
    }

    /**
     * Disabling also unchecks the box, so `getIsUseRed` returns false while it cannot be clicked.
     */
    @Override
    public void setRedClickableRed(boolean clickable) {
        cbUseRed.setClickable(clickable);
        if (!clickable) {
            cbUseRed.setChecked(false);
        }
    }

    @Override
    public void setCouponClickableRed(boolean clickable) {
        rlCertificate.setClickable(clickable);
        if(clickable){
            tvCertificateContent.setTextColor(getResources().getColor(R.color.text_black_6a6a6a));
        }else{
            tvCertificateContent.setTextColor(getResources().getColor(R.color.text_gray_ebebeb));
        }
    }

    @Override
    public void showCouponAdd(boolean isShow) {
        tvCouponAdd.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    /**
     * A null or empty value hides the whole row. Otherwise the row shows the value followed by the
     * yuan string, for example "12.5" plus that suffix.
     */
    @Override
    public void setRedSubsidiesReturn(String expectedReturn) {
        if(StringUtils.isNotEmpty(expectedReturn)){
            rlRedSubsidies.setVisibility(View.VISIBLE);
            tvRedSubsidiesContent.setText(expectedReturn + getString(R.string.yuan));
        }else{
            rlRedSubsidies.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatch uses `resultCode`, not `requestCode`. Code 1 sets a chosen card as the default, 2
     * passes a newly added card, and 3 passes a chosen coupon, each from its serialized extra. The
     * standard codes 0 and -1 match no case, so cancelled pickers change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 1:
                getPresenter().setBankDefault((BankCardBeanApp) data.getSerializableExtra("banktag"));
                break;
            case 2:
                getPresenter().addBankDefault((BankCardBeanApp) data.getSerializableExtra("banktag"));
                break;
            case 3:
                getPresenter().setCouponDefault((MyCouponBeanApp) data.getSerializableExtra("coupontag"));
                break;
        }
    }

    @OnClick(R.id.ll_select_bank)
    public void selectBank(View view) {
        getPresenter().selectBank();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every edit, whether typed or set by `setPurchaseAmount`, and the presenter reads
     * the amount back through `getPurchaseAmount`.
     */
    @Override
    public void afterTextChanged(Editable s) {
        getPresenter().changeExpectedReturn();
    }

    /**
     * Makes the last nine characters of the agreement text a link. For text of length 20, the span
     * covers indexes 11 to 20. Text of nine characters or fewer gets no link.
     */
    private void setAgreeMentClick() {
        if (tvSaleAgreement.getText().length() > 9) {
            SpannableString ss = new SpannableString(tvSaleAgreement.getText());
            GHStringUtils.setClickableTextView(tvSaleAgreement, ss,
                    tvSaleAgreement.getText().length() - 9,
                    tvSaleAgreement.getText().length(),
                    new GHStringUtils.MyClickSpan(
                            new GHStringUtils.OnTextViewClickLinstener() {

                                @Override
                                public void clickTextView() {
                                    Bundle bundle = new Bundle();
                                    // Opens the web screen with the product's agreement URL and
                                    // the sale-agreement title.
                                    bundle.putString(WebActivity.URL, productBeanApp.agreement);
                                    bundle.putString(WebActivity.TITLE, GHHelper.getInstance().getString(R.string.sale_agreement_content));
                                    intent2Activity(WebActivity.class, bundle);
                                }

                                @Override
                                public void setStyle(TextPaint ds) {
                                    // Keeps the link blue and without an underline, instead of the
                                    // default link style.
                                    ds.setColor(GHHelper.getInstance().getResources().getColor(R.color.text_blue_1975d1));
                                    ds.setUnderlineText(false);
                                }
                            }));
        }
    }

    @OnClick(R.id.rl_certificate)
    public void chooseCoupon(View view) {
        getPresenter().selectCoupon();
    }

    /**
     * The checkbox has already toggled when this runs, so the recalculation uses the new checked
     * state through `getIsUseRed`.
     */
    @OnClick(R.id.cb_use_red)
    public void useRed(View view){
        getPresenter().changeExpectedReturn();
    }

    @Override
    public void cancle() {

    }

    @Override
    public void comfirm() {
        activityFinish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Compares the window's whole soft-input mode value, which `initData` set to hidden.
            // When it is not the visible state, the back key takes the same path as the title
            // bar's back control and the event is consumed. Any other key, or back while that
            // state is visible, returns false without being handled here.
            if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
                finish(null);
                return true;
            }
        }
        return false;
    }
}
