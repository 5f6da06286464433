/*
 * Shows one screen in one of two modes, buying a product or withdrawing from it, chosen by the
 * ismove flag on the product passed in the intent. Shared rows are relabelled per mode in initMove
 * or initBuy. All business work goes to the presenter, which then pushes display state back
 * through the PaySxbIView setters. Each edit of the amount field is forwarded to the presenter as
 * it is typed. Bank choices come back through onActivityResult. The back arrow asks for
 * confirmation before closing.
 */
package dalmenix.com.application.ghactivity;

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

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivityipresenter.PaySxbIPresenter;
import dalmenix.com.application.ghactivityiview.PaySxbIView;
import dalmenix.com.application.ghactivitypresenter.PaySxbPresenter;
import dalmenix.com.application.ghbean.BankCardBeanApp;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghfragment.ConfirmCancelDialogFragment;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.mvp.GHABActivity;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.Presenter;

/**
 * Names PaySxbPresenter as this activity's presenter class. Every call through getPresenter() in
 * this class goes to it.
 */
@Presenter(PaySxbPresenter.class)
public class PaySxbActivity extends GHABActivity<PaySxbIPresenter> implements PaySxbIView, ConfirmCancelDialogFragment.ConfirmCancelCallBack, TextWatcher {
    /**
     * Built on the first back-arrow tap and reused on every later tap.
     */
    private ConfirmCancelDialogFragment confirmCancelDialogFragment;
    /**
     * These fields are filled by the generated injector and are null after its reset.
     */
    @InjectView(R.id.tv_buy_money)
    TextView tvBuyMoney;
    @InjectView(R.id.et_buy_money)
    EditText etBuyMoney;
    @InjectView(R.id.rl_buy_money)
    RelativeLayout rlBuyMoney;
    @InjectView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @InjectView(R.id.tv_withdraw_content)
    TextView tvWithdrawContent;
    @InjectView(R.id.tv_withdraw_limit)
    TextView tvWithdrawLimit;
    @InjectView(R.id.rl_withdraw)
    RelativeLayout rlWithdraw;
    @InjectView(R.id.tv_pay_bank)
    TextView tvPayBank;
    @InjectView(R.id.tv_pay_bank_content)
    TextView tvPayBankContent;
    @InjectView(R.id.tv_pay_bank_limit_content)
    TextView tvPayBankLimitContent;
    @InjectView(R.id.v_line_withdraw_money)
    View vLineWithdrawMoney;
    @InjectView(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @InjectView(R.id.tv_add_bank)
    TextView tvAddBank;
    @InjectView(R.id.ll_select_bank)
    RelativeLayout llSelectBank;
    @InjectView(R.id.tv_go_next)
    TextView tvGoNext;
    @InjectView(R.id.tv_one)
    TextView tvOne;
    @InjectView(R.id.tv_one_content)
    TextView tvOneContent;
    @InjectView(R.id.ll_one)
    LinearLayout llOne;
    @InjectView(R.id.tv_two)
    TextView tvTwo;
    @InjectView(R.id.tv_twocontent)
    TextView tvTwoContent;
    @InjectView(R.id.ll_two)
    LinearLayout llTwo;
    @InjectView(R.id.tv_three)
    TextView tvThree;
    @InjectView(R.id.tv_three_content)
    TextView tvThreeContent;
    @InjectView(R.id.ll_three)
    LinearLayout llThree;
    @InjectView(R.id.tv_sale_agreement)
    TextView tvSaleAgreement;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Read from the "productBean" extra and may be null. When it is null, neither mode is set up,
     * and both finish and the agreement click handlers must cope with that.
     */
    private ProductBeanApp productBeanApp;


    @Override
    public int layoutId() {
        return R.layout.activity_pay_sxb;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    /**
     * Besides the base behaviour, this writes the title into the custom action bar view. The value
     * must be a String, or the cast throws.
     */
    @Override
    public void setActionbarTitle(Object value, int resultCode) {
        super.setActionbarTitle(value, resultCode);
        tvTitle.setText((String) value);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        productBeanApp = (ProductBeanApp) getIntent().getSerializableExtra("productBean");
        // The watcher is registered before the presenter is initialised, so any amount the
        // presenter sets afterwards through setPurchaseAmount also reaches changeExpectedReturn.
        etBuyMoney.addTextChangedListener(this);
        getPresenter().initProduct(productBeanApp);
        // The agreement line starts empty. Only setWithdrawRuleUrl or setAgreeMentClick fill it
        // and make part of it clickable.
        tvSaleAgreement.setText("");
        // With a null product the layout keeps its default labels, even though initProduct has
        // already been called with null.
        if (productBeanApp != null) {
            if (productBeanApp.ismove) {
                initMove();
            } else {
                initBuy();
            }
        }
   /*进入界面时隐藏输入法*/
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }

    /**
     * Withdraw mode shows the withdraw row and its divider, hides the third info row and relabels
     * the rest. It then asks the presenter for pre-redeem data instead of the card list.
     */
    private void initMove() {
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

    /**
     * Buy mode hides the withdraw row and shows the product's start date and remaining amount. The
     * third row reads 0.00元 until the presenter calls setExpectedReturn. The card list is loaded
     * last.
     */
    private void initBuy() {
        setActionbarTitle(getString(R.string.pay), 0);
        // Changes increasingStep on the same product object that was handed to initProduct
        // earlier.
        productBeanApp.increasingStep = 1;
        tvBuyMoney.setText(getString(R.string.pay_money));
        // The hint puts min_amount into the resource's format string. For example, with a minimum
        // of 100 the hint shows 100 in that pattern.
        etBuyMoney.setHint(String.format(getString(R.string.product_money_limit), productBeanApp.min_amount));
        rlWithdraw.setVisibility(View.GONE);
        vLineWithdrawMoney.setVisibility(View.GONE);
        tvOne.setText(getString(R.string.interest_bearing_time));
        tvTwo.setText(getString(R.string.may_hold));
        tvThree.setText(getString(R.string.frist_day_income));
        tvOneContent.setText(productBeanApp.startDate);
        tvTwoContent.setText(productBeanApp.rest_hold_amount + "元");
        tvThreeContent.setText("0.00元");
        tvGoNext.setText(getString(R.string.buy));
        getPresenter().getBanksCardList();
    }

    @Override
    public String getPurchaseAmount() {
        return etBuyMoney.getText().toString();
    }

    @Override
    public void setPurchaseAmount(String amount) {
        // setText triggers afterTextChanged, so a value pushed by the presenter is also sent back
        // to changeExpectedReturn.
        etBuyMoney.setText(amount);
        /*edittext滚动到新位置*/
        Editable etable = etBuyMoney.getText();
        // Puts the cursor after the last character. For "1000" it lands at index 4, so typing
        // continues at the end.
        Selection.setSelection(etable, etable.length());
    }

    @Override
    public void setPurchaseAmountHint(String amountHint) {
        etBuyMoney.setHint(amountHint);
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
        tvThreeContent.setText(expectedReturn);
    }

    /**
     * The background is swapped along with clickability: yellow selector when enabled, gray shape
     * when disabled.
     */
    @Override
    public void changGoBuyClickable(boolean isClickable) {
        tvGoNext.setClickable(isClickable);
        if (isClickable) {
            tvGoNext.setBackgroundResource(R.drawable.selector_btn_yellow);
        } else {
            tvGoNext.setBackgroundResource(R.drawable.shape_btn_gray_normal);
        }
    }

    /**
     * The bank row has two states. isShow true shows the logo and an add-or-select prompt, with
     * haveBanks choosing which label. isShow false shows the bank name, the bank label and the
     * limit text.
     */
    @Override
    public void isShowBankDefault(boolean isShow, boolean haveBanks) {
        if (isShow) {
            ivBankLogo.setVisibility(View.VISIBLE);
            tvAddBank.setVisibility(View.VISIBLE);
            tvPayBank.setVisibility(View.GONE);
            tvPayBankContent.setVisibility(View.GONE);
            tvPayBankLimitContent.setVisibility(View.GONE);
            if (haveBanks) {
                tvAddBank.setText(getString(R.string.select_bank));//如果为true 说明果用户已经绑卡
            } else {
                tvAddBank.setText(getString(R.string.add_bank));//如果为false说明用户没有绑卡
            }
        } else {
            ivBankLogo.setVisibility(View.GONE);
            tvAddBank.setVisibility(View.GONE);
            tvPayBank.setVisibility(View.VISIBLE);
            tvPayBankContent.setVisibility(View.VISIBLE);
            tvPayBankLimitContent.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only the prompt's look changes: orange with the start card icon when the row is active, gray
     * with the normal card icon when it is not.
     */
    @Override
    public void isShowClickableBank(boolean isClickable) {
        if (isClickable) {
            ivBankLogo.setImageResource(R.drawable.card_start);
            tvAddBank.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_orange_f5a623));
        } else {
            ivBankLogo.setImageResource(R.drawable.card_normal);
            tvAddBank.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_gray_9b9b9b));
        }
    }

    @Override
    public void setGoNextText(String text) {
        tvGoNext.setText(text);
    }

    /**
     * The hint formats min_redeem_amount into the less__money string. The yuan suffix is added to
     * the withdraw content and the money row, while withdraw_limit is shown as given.
     */
    @Override
    public void setwithdraw(String withdraw_content, String withdraw_limit, String money, String min_redeem_amount) {
        etBuyMoney.setHint(String.format(getString(R.string.less__money), min_redeem_amount));
        tvWithdrawContent.setText(withdraw_content + getString(R.string.yuan));
        tvWithdrawLimit.setText(withdraw_limit);
        tvTwoContent.setText(money + getString(R.string.yuan));
    }

    /**
     * The parameter shadows the field of the same name, hence this. on the field. Unlike
     * isShowBankDefault(false), this does not make the limit text visible.
     */
    @Override
    public void setBanknIformation(String tvPayBankContent) {
        ivBankLogo.setVisibility(View.GONE);
        tvAddBank.setVisibility(View.GONE);
        tvPayBank.setVisibility(View.VISIBLE);
        this.tvPayBankContent.setVisibility(View.VISIBLE);
        this.tvPayBankContent.setText(tvPayBankContent);
    }

    @Override
    public void setWithdrawRuleUrl(String url) {
        // The URL is stored on the product, and the click handler reads it when tapped, so a later
        // call swaps the target without re-creating the span.
        productBeanApp.withdrawRuleUrl = url;
        tvSaleAgreement.setText(getString(R.string.withdraw_rule_url));
        // Only the last 4 characters of the resource text become the link. For a 12-character
        // string that is the range 8 to 12. Text of 4 characters or fewer stays plain.
        if (tvSaleAgreement.getText().length() > 4) {
            SpannableString spannableString = new SpannableString(tvSaleAgreement.getText());
            GHStringUtils.setClickableTextView(tvSaleAgreement, spannableString, tvSaleAgreement.getText().length() - 4, tvSaleAgreement.getText().length(), new GHStringUtils.MyClickSpan(new GHStringUtils.OnTextViewClickLinstener() {
                @Override
                public void clickTextView() {
                    Bundle bundle = new Bundle();
                    bundle.putString(WebActivity.URL, productBeanApp.withdrawRuleUrl);
                    bundle.putString(WebActivity.TITLE, GHHelper.getInstance().getString(R.string.withdraw_rule));
                    intent2Activity(WebActivity.class, bundle);
                }

                @Override
                public void setStyle(TextPaint tp) {
                    tp.setColor(GHHelper.getInstance().getResources().getColor(R.color.text_blue_1975d1));
                    tp.setUnderlineText(false);
                }
            }));
        }
    }

    @Override
    public void setWithdrawaFlee(String withdrawaFlee) {
        // Overwrites the same view that setwithdraw fills, with no yuan suffix added.
        tvWithdrawContent.setText(withdrawaFlee);
    }

    private void setAgreeMentClick() {
        tvSaleAgreement.setText(getString(R.string.sale_agreement));
        // This works like setWithdrawRuleUrl, but the link covers the last 9 characters and opens
        // the product's agreement URL.
        if (tvSaleAgreement.getText().length() > 9) {
            SpannableString spannableString = new SpannableString(tvSaleAgreement.getText());
            GHStringUtils.setClickableTextView(tvSaleAgreement, spannableString, tvSaleAgreement.getText().length() - 9, tvSaleAgreement.getText().length(), new GHStringUtils.MyClickSpan(new GHStringUtils.OnTextViewClickLinstener() {
                @Override
                public void clickTextView() {
                    Bundle bundle = new Bundle();
                    bundle.putString(WebActivity.URL, productBeanApp.agreement);
                    bundle.putString(WebActivity.TITLE, GHHelper.getInstance().getString(R.string.sale_agreement_content));
                    intent2Activity(WebActivity.class, bundle);
                }

                @Override
                public void setStyle(TextPaint tp) {
                    tp.setColor(GHHelper.getInstance().getResources().getColor(R.color.text_blue_1975d1));
                    tp.setUnderlineText(false);
                }
            }));
        }
    }

    /**
     * Handles the back arrow. Tapping it never closes the screen directly; it only shows the
     * dialog. The dialog text follows the mode, and a null product counts as buy mode.
     */
    @OnClick(R.id.tv_left)
    public void finish(View view) {
        if (confirmCancelDialogFragment == null) {
            String confirm = GHHelper.getInstance().getString(R.string.is_confirm_buy);
            String cancle = GHHelper.getInstance().getString(R.string.is_cancle_buy);
            String content;
            if (productBeanApp != null && productBeanApp.ismove) {
                content = GHHelper.getInstance().getString(R.string.is_finish_move);
            } else {
                content = GHHelper.getInstance().getString(R.string.is_finish_buy_sxb);
            }
            confirmCancelDialogFragment = ConfirmCancelDialogFragment.newInstance(cancle, confirm, content, this);
        }
        // The dialog is shown again on each tap with an empty tag, while its texts stay as chosen
        // at first creation.
        confirmCancelDialogFragment.show(getFManager(), "");
    }


    /**
     * Cancelling leaves the screen open.
     */
    @Override
    public void cancle() {

    }

    /**
     * Only a confirm from the dialog actually closes the activity.
     */
    @Override
    public void comfirm() {
        activityFinish();
    }

    /*购买或者转出*/
    @OnClick(R.id.tv_go_next)
    public void goBuy(View view) {
        // Passes the raw text of the amount field without parsing it.
        getPresenter().goBuy(etBuyMoney.getText().toString());
    }

    /*选择添加银行卡*/
    @OnClick(R.id.ll_select_bank)
    public void selectBank(View v) {
        getPresenter().selectBank();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Fires after every change, including programmatic setText. It sends the whole current text,
     * not the changed range, and the other two watcher callbacks do nothing.
     */
    @Override
    public void afterTextChanged(Editable s) {
        getPresenter().changeExpectedReturn(etBuyMoney.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch depends on resultCode, not requestCode. Code 1 sets a chosen card as the
        // default and 2 hands over a newly added card. The standard OK (-1) and cancelled (0)
        // codes fall to default and are ignored.
        switch (resultCode) {
            case 1://设置默认银行
                getPresenter().setBankDefault((BankCardBeanApp) data.getSerializableExtra("banktag"));
                break;
            case 2://添加银行
                getPresenter().addBankDefault((BankCardBeanApp) data.getSerializableExtra("banktag"));
                break;
            default:
                break;
        }
    }
}
