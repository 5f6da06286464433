/*
 * Lets the user move money into a purse or out of it, depending on the isSave flag of the
 * PurseStateBean passed under "purseBean". initData reads the bean, hands it to the presenter,
 * sets the labels for the chosen mode, starts watching the amount field and asks the presenter for
 * the bank card list and purse spec. If there is no bean, it shows a toast and closes instead. The
 * presenter then drives the screen through the PayPurseIView setters. Amount edits, bank
 * selection, the next button and the bank picked on another screen all go back to the presenter.
 * In save mode, leaving asks for confirmation through a ConfirmCancelDialogFragment, whose comfirm
 * callback closes the activity.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivityipresenter.PayPurseIPresenter;
import dalmenix.com.application.ghactivityiview.PayPurseIView;
import dalmenix.com.application.ghactivitypresenter.PayPursePresenter;
import dalmenix.com.application.ghbean.BankCardBeanApp;
import dalmenix.com.application.ghbean.PurseStateBean;
import dalmenix.com.application.ghfragment.ConfirmCancelDialogFragment;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.GHABActivity;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.Presenter;

import org.apache.commons.lang.StringUtils;

@Presenter(PayPursePresenter.class)
public class PayPurseActivity extends GHABActivity<PayPurseIPresenter> implements PayPurseIView, TextWatcher, ConfirmCancelDialogFragment.ConfirmCancelCallBack {
    @InjectView(R.id.tv_title)
    TextView tv_title;

    @InjectView(R.id.tv_buy_money)
    TextView tvBuyMoney;
    @InjectView(R.id.et_buy_money)
    EditText etBuyMoney;
    @InjectView(R.id.tv_pay_bank_content)
    TextView tvPayBankContent;
    @InjectView(R.id.tv_pay_bank_limit_content)
    TextView tvPayBankLimitContent;
    @InjectView(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @InjectView(R.id.tv_add_bank)
    TextView tvAddBank;
    @InjectView(R.id.tv_from_time)
    TextView tvFromTime;
    @InjectView(R.id.tv_from_time_content)
    TextView tvfromTimeContent;
    @InjectView(R.id.tv_go_next)
    TextView tvGoNext;
    @InjectView(R.id.tv_sale_agreement)
    TextView tvSaleAgreement;
    @InjectView(R.id.tv_pay_bank)
    TextView tvPayBank;

    /**
     * Read once in initData. It stays null only when initData has already closed the activity,
     * which is why onResume checks it. finish(View) dereferences it without a check.
     */
    private PurseStateBean purseStateBean;

    /**
     * Built on the first back press in save mode and reused by later ones, so the texts are looked
     * up only once.
     */
    private ConfirmCancelDialogFragment confirmCancelDialogFragment;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_pay_purse;
    }

    @Override
    public void setActionbarTitle(Object value, int viewID) {
        super.setActionbarTitle(value, viewID);
        // The cast needs value to be a String; every caller in this class passes a resource
        // string.
        tv_title.setText((String) value);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The key "purseBean" must match the key the starting screen used for the extra.
        purseStateBean = (PurseStateBean) getIntent().getSerializableExtra("purseBean");
        if (purseStateBean != null) {
            // The presenter gets the bean before the card list and spec requests, so it already
            // holds it when those requests run.
            getPresenter().initPurseStateBean(purseStateBean);
            //保存
            if (purseStateBean.isSave) {
                setActionbarTitle(getResources().getString(R.string.save_purse), 0);
                tvBuyMoney.setText(getResources().getString(R.string.save_purse));
                tvGoNext.setText(getResources().getString(R.string.save_str));
                tvPayBank.setText(getResources().getString(R.string.pay_bank));
                tvFromTime.setText(getResources().getString(R.string.purse_expected_arrival_time_upfront_income));
            } else {//转出
                setActionbarTitle(getResources().getString(R.string.move_purse), 0);
                tvBuyMoney.setText(getResources().getString(R.string.move_purse));
                tvGoNext.setText(getResources().getString(R.string.move_str));
                tvPayBank.setText(getResources().getString(R.string.pay_bank_callback));
                tvFromTime.setText(getResources().getString(R.string.expected_arrival_time));
            }
            // The watcher is added only in the valid-bean branch and only after the mode labels
            // are set.
            etBuyMoney.addTextChangedListener(this);
            //获取银行卡列表
            getPresenter().getBanksCardList();
            getPresenter().getPurseSpec();
        } else {
            GHToast.show("未知错误");
            activityFinish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != purseStateBean) {
            // The card list is requested again on every resume while a bean is present. A card
            // picked or added on another screen then shows up when the user comes back.
            getPresenter().getBanksCardList();
        }
    }

    @Override
    public String getPurchaseAmount() {
        return etBuyMoney.getText().toString();
    }

    @Override
    public void setPurchaseAmount(String buyMoney) {
        etBuyMoney.setText(buyMoney);
    }

    @Override
    public void setPurchaseAmountHint(String buyMoney) {
        etBuyMoney.setHint(buyMoney);
    }

    @Override
    public void setBank(String bankName) {
        tvPayBankContent.setText(bankName);
    }

    @Override
    public void setBankLimit(String bankLimit) {
        tvPayBankLimitContent.setText(bankLimit);
    }

    @Override
    public void setFormTime(String fromTime) {
        tvfromTimeContent.setText(fromTime);
    }

    /**
     * A non-clickable button also gets the gray background, so the two states always match
     * visually.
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
     * There are two bank layouts. The default one shows the logo and the add-bank text and hides
     * the three selected-card rows. The other layout does the reverse. In the default layout,
     * isHaveBank picks the "select bank" text when cards exist and the "add bank" text when none
     * do.
     */
    @Override
    public void isShowBankDefault(boolean isShowBankDeufault, boolean isHaveBank) {
        if (isShowBankDeufault) {//显示默认布局
            ivBankLogo.setVisibility(View.VISIBLE);
            tvAddBank.setVisibility(View.VISIBLE);
            tvPayBank.setVisibility(View.GONE);
            tvPayBankContent.setVisibility(View.GONE);
            tvPayBankLimitContent.setVisibility(View.GONE);
            if (isHaveBank) {
                tvAddBank.setText(getString(R.string.select_bank));
            } else {
                tvAddBank.setText(getString(R.string.add_bank));
            }
        } else {//显示已选银行卡信息
            ivBankLogo.setVisibility(View.GONE);
            tvAddBank.setVisibility(View.GONE);
            tvPayBank.setVisibility(View.VISIBLE);
            tvPayBankContent.setVisibility(View.VISIBLE);
            tvPayBankLimitContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void isShowClickableBank(boolean isShowClickableBank) {
        // Clickable uses the card_start image with orange text; otherwise it uses the card_normal
        // image with gray text.
        if (isShowClickableBank) {
            ivBankLogo.setImageResource(R.drawable.card_start);
            tvAddBank.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_orange_f5a623));
        } else {
            ivBankLogo.setImageResource(R.drawable.card_normal);
            tvAddBank.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_gray_9b9b9b));
        }
    }

    @OnClick(R.id.ll_select_bank)
    public void selectBank(View v) {
        getPresenter().selectBank();
    }

    @OnClick(R.id.tv_go_next)
    public void goBuy(View v) {
        // The raw field text is passed on as typed, including an empty string.
        getPresenter().goNext(etBuyMoney.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode. Result 1 carries the chosen
        // BankCardBeanApp under "banktag", and any other result is ignored.
        switch (resultCode) {
            case 1:
                BankCardBeanApp bankCardBeanApp = (BankCardBeanApp) data.getSerializableExtra("banktag");
                getPresenter().setBankDefault(bankCardBeanApp);
                break;
        }
    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        // Save mode asks for confirmation before leaving. Move mode closes at once through
        // comfirm.
        if (purseStateBean.isSave) {
            if (confirmCancelDialogFragment == null) {
                String confirm = GHHelper.getInstance().getString(R.string.is_confirm_buy);
                String cancle = GHHelper.getInstance().getString(R.string.is_cancle_buy);
                String isfinshbuy = GHHelper.getInstance().getString(R.string.purse_is_finish_buy);
                confirmCancelDialogFragment = ConfirmCancelDialogFragment.newInstance(cancle, confirm, isfinshbuy, this);

            }
            confirmCancelDialogFragment.show(getFManager(), "");
        } else {
            comfirm();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is taken over only while the soft input mode is not SOFT_INPUT_STATE_VISIBLE.
            // In that case it goes through the same path as the back arrow. Otherwise, and for
            // every other key, the method returns false without calling super.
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
        // The presenter re-evaluates the screen state on each edit. The caret is then moved to the
        // end, which also covers text replaced through setPurchaseAmount.
        getPresenter().changeStateForText();
        Editable etable = etBuyMoney.getText();
        Selection.setSelection(etable, etable.length());
    }

    @Override
    public void cancle() {

    }

    @Override
    public void comfirm() {
        activityFinish();
    }

    @Override
    public void setAgreeMentClick(final String agreement) {
        // The last 9 characters of the agreement text become a link, and only when the text is
        // longer than 9 characters and agreement is not empty. For example, text of length 20 gets
        // a span from 11 to 20. Tapping it opens WebActivity with agreement as URL and a fixed
        // title. The span is drawn in blue without an underline.
        if (tvSaleAgreement.getText().length() > 9 && StringUtils.isNotEmpty(agreement)) {
            SpannableString text = new SpannableString(tvSaleAgreement.getText());
            GHStringUtils.setClickableTextView(tvSaleAgreement, text, tvSaleAgreement.getText().length() - 9,
                    tvSaleAgreement.getText().length(), new GHStringUtils.MyClickSpan(new GHStringUtils.OnTextViewClickLinstener() {
                        @Override
                        public void clickTextView() {
                            Bundle bundle = new Bundle();
                            bundle.putString(WebActivity.URL, agreement);
                            bundle.putString(WebActivity.TITLE, GHHelper.getInstance().getString(R.string.purse_sale_agreement_content));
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
}
