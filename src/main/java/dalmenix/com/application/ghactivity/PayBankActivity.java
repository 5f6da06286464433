/*
 * Drives the pay-by-bank screen, which shows the purchase amount, the expected return, the chosen
 * bank card with its limit, and a next button. PayBankPresenter, picked through @Presenter, works
 * it through the PayBankIView callbacks below. initData sets the title, hands the "productBean"
 * extra to the presenter and then asks for the bank card list, after which the presenter fills the
 * views through these callbacks. Taps on the bank row and the next button go to the presenter's
 * selectBank and payNow, and tv_left closes the screen. A result with code
 * PayMethodActivity.RESULT_OK carries a card under BANKTAG back to the presenter.
 */
package dalmenix.com.application.ghactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivityipresenter.PayBankIPresenter;
import dalmenix.com.application.ghactivityiview.PayBankIView;
import dalmenix.com.application.ghactivitypresenter.PayBankPresenter;
import dalmenix.com.application.ghbean.BankCardBeanApp;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.mvp.GHABActivity;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.Presenter;

import org.apache.commons.lang.StringUtils;

@Presenter(PayBankPresenter.class)
public class PayBankActivity extends GHABActivity<PayBankIPresenter> implements PayBankIView {

    @InjectView(R.id.tv_title) TextView tv_title;
    @InjectView(R.id.tv_buy_money_content) TextView tv_buy_money_content;
    @InjectView(R.id.tv_return_money_content) TextView tv_return_money_content;

    @InjectView(R.id.iv_bank_logo) ImageView iv_bank_logo;
    @InjectView(R.id.tv_bank_name) TextView tv_bank_name;
    @InjectView(R.id.tv_bank_limit) TextView tv_bank_limit;
    @InjectView(R.id.iv_bank_logo_add) ImageView iv_bank_logo_add;
    @InjectView(R.id.tv_go_next) TextView tv_go_next;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_pay_bank;
    }

    /**
     * tv_title is set directly because the title view comes from the custom gh_actionbar layout;
     * the cast means value must be a String.
     */
    @Override
    public void setActionbarTitle(Object value, int ifNeed) {
        super.setActionbarTitle(value, ifNeed);
        tv_title.setText((String) value);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        this.setActionbarTitle(getResources().getString(R.string.pay_method), 0);
        this.showContent();
        // The product may be null if the caller left out the extra; it is passed to the presenter
        // as is.
        ProductBeanApp productBeanApp = (ProductBeanApp) getIntent().getSerializableExtra("productBean");
        // initPayBankData runs before getBanksCardList so the presenter has the product before it
        // loads cards.
        getPresenter().initPayBankData(productBeanApp);
        getPresenter().getBanksCardList();
    }

    @Override
    public void setBuyMoney(String buyMoney) {
        // The amount is formatted by DecimalNumberParse and suffixed with the yuan string, the
        // same format setExpectedReturn uses.
        tv_buy_money_content.setText(GHStringUtils.DecimalNumberParse(buyMoney)+ GHHelper.getInstance().getString(R.string.yuan));
    }

    @Override
    public void setExpectedReturn(String expectedReturn) {
        tv_return_money_content.setText(GHStringUtils.DecimalNumberParse(expectedReturn)+ GHHelper.getInstance().getString(R.string.yuan));
    }

    @Override
    public void setLogo(Uri uri) {
        GHHelper.getPicassoHelper().load(uri).into(iv_bank_logo);
    }

    @Override
    public void bankName(String name) {
        tv_bank_name.setText(name);
    }

    /**
     * A null or empty limit clears the text rather than showing the template with a blank value.
     */
    @Override
    public void bankLimit(String limit){
        if(StringUtils.isNotEmpty(limit))
        {
            String text=String.format(GHHelper.getInstance().getString(R.string.single_limit),limit);
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // highlight the limit value, which starts at offset 6 of the formatted text
            ForegroundColorSpan orgenSpan = new ForegroundColorSpan(GHHelper.getInstance().getResources().getColor(R.color.text_orange_f5a623));
            // The span runs from 6 to 6 plus the limit length, so a limit of "5000" colours
            // characters 6 to 10; the formatted text must be at least that long or setSpan throws.
            // With EXCLUSIVE_INCLUSIVE, text inserted at the span's end is coloured too.
            builder.setSpan(orgenSpan, 6, 6+limit.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_bank_limit.setText(builder);
        }else{
            tv_bank_limit.setText("");
        }
    }

    @Override
    public void bank_logo(String bank_logo) {
        // An empty or null URL skips the load, so whatever image the view held stays visible.
        if(StringUtils.isNotEmpty(bank_logo))
        {
            GHHelper.getPicassoHelper().load(bank_logo).into(iv_bank_logo);
        }
    }

    @Override
    public void showAddBank(boolean show) {
        if(show)
        {
          iv_bank_logo_add.setVisibility(View.VISIBLE);
        }
        else{
            iv_bank_logo_add.setVisibility(View.GONE);
        }
    }

    @Override
    public void setbankNameColor(int colorId) {
        // setTextColor treats the int as a packed colour value, not as a resource id.
        tv_bank_name.setTextColor(colorId);
    }

    @Override
    public void setNextClickable(boolean isClick) {
        // The clickable flag and the yellow or gray background always change together, so the
        // button's look matches whether taps reach goNext.
        if(isClick)
        {
            tv_go_next.setClickable(true);
            tv_go_next.setBackgroundResource(R.drawable.selector_btn_yellow);
        }else {
            tv_go_next.setClickable(false);
            tv_go_next.setBackgroundResource(R.drawable.selector_btn_gray);
        }
    }

    @OnClick(R.id.rl_bank)
    public void selectBank(View view) {
        getPresenter().selectBank();
    }

    @OnClick(R.id.tv_go_next)
    public void goNext(View view) {
        getPresenter().payNow();
    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The switch is on resultCode, not requestCode, so any child returning code 1 is treated
        // as a card choice; other codes are ignored.
        switch (resultCode)
        {
            case PayMethodActivity.RESULT_OK:
                // data is dereferenced without a check, so a code 1 result must come with an
                // intent holding a BankCardBeanApp under BANKTAG.
                BankCardBeanApp bankCardBean = (BankCardBeanApp) data.getSerializableExtra(PayMethodActivity.BANKTAG);
                // The new card is stored before setData so the refresh draws the newly chosen
                // card.
                getPresenter().setDaultCard(bankCardBean);
                getPresenter().setData();
                break;
        }
    }
}
