/*
 * Screen where the user picks a due date for a product before going to the next step. initData
 * sets the title and hands the "productBean" intent extra to the presenter. The presenter then
 * fills the screen through the ChooseDateIView setters: texts, the income list, which card is
 * visible and whether "next" is enabled. Taps on the date row and on "next" go to the presenter.
 * The tv_left button and the back key both open a confirm/cancel dialog, and only confirming
 * closes the screen.
 */
package dalmenix.com.application.ghactivity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivityipresenter.ChooseDateIPresenter;
import dalmenix.com.application.ghactivityiview.ChooseDateIView;
import dalmenix.com.application.ghactivitypresenter.ChooseDatePresenter;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghcustomview.EarningsIncomeAdapter;
import dalmenix.com.application.ghcustomview.EarningsIncomeView;
import dalmenix.com.application.ghfragment.ConfirmCancelDialogFragment;
import dalmenix.com.application.ghutils.GHAppUtils;
import dalmenix.com.framework.mvp.GHABActivity;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.Presenter;

import java.util.ArrayList;

/**
 * ChooseDatePresenter is named as the presenter, and the generic argument types getPresenter() as
 * ChooseDateIPresenter.
 */
@Presenter(value = {ChooseDatePresenter.class})
public class ChooseDateActivity extends GHABActivity<ChooseDateIPresenter> implements ChooseDateIView, ConfirmCancelDialogFragment.ConfirmCancelCallBack {
    @InjectView(R.id.tv_please_choose_date)
    TextView tvPleaseChooseDate;
    @InjectView(R.id.tv_please_choose_date_content)
    TextView tvPleaseChooseDateContent;
    @InjectView(R.id.tv_expected_annual_rate_of_return_content)
    TextView tvExpectedAnnualRateOfReturnContent;
    @InjectView(R.id.tv_investment_term_content_unit)
    TextView tvInvestmentTermContentUnit;
    @InjectView(R.id.tv_investment_term_content)
    TextView tvInvestmentTermContent;
    @InjectView(R.id.cd_forecast_income)
    CardView cdForecastIncome;
    @InjectView(R.id.lv_earnings_income)
    EarningsIncomeView lvEarningsIncome;
    @InjectView(R.id.card_earnings_income)
    CardView cardEarningsIncome;
    @InjectView(R.id.tv_go_next)
    TextView tvGoNext;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    // Created on the first back request and reused after that, so repeated back presses show the
    // same dialog instance.
    private ConfirmCancelDialogFragment confirmCancelDialogFragment;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_choose_date;
    }

    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        // The cast assumes value is a String; any other type throws ClassCastException. tv_title
        // must already be injected when this runs.
        tv_title.setText((String) value);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        setActionbarTitle(getResources().getString(R.string.choose_date), 0);
        // If the intent has no "productBean" extra, the presenter is never initialised and the
        // views keep their layout defaults.
        ProductBeanApp productBean = (ProductBeanApp) getIntent().getSerializableExtra("productBean");
        if (productBean != null) {
            getPresenter().initProduct(productBean);
        }
        lvEarningsIncome.setTwoBackground(R.color.bg_gray_fafafa);
    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        // The dialog strings are read only once, when the dialog is first built.
        if (confirmCancelDialogFragment == null) {
            String confirm = GHHelper.getInstance().getString(R.string.is_confirm_buy);
            String cancle = GHHelper.getInstance().getString(R.string.is_cancle_buy);
            String isfinshbuy = GHHelper.getInstance().getString(R.string.is_finish_buy);
            // Passing this as the callback routes the dialog's buttons back to cancle and comfirm
            // below.
            confirmCancelDialogFragment = ConfirmCancelDialogFragment.newInstance(cancle, confirm, isfinshbuy, this);
        }
        // The dialog is shown with an empty tag on the activity's fragment manager.
        confirmCancelDialogFragment.show(getFManager(), "");
    }

    /**
     * 请选择定存还款交易日
     *
     * @param pleaseChooseDate
     */
    @Override
    public void setPleaseChooseDate(String pleaseChooseDate) {
        tvPleaseChooseDate.setText(pleaseChooseDate);
    }

    /**
     * 请选择定存还款交易日内容
     *
     * @param pleaseChoseDateContent
     */
    @Override
    public void setPleaseChooseDateContent(String pleaseChoseDateContent) {
        tvPleaseChooseDateContent.setText(pleaseChoseDateContent);
    }

    /**
     * 预期年化收益率内容
     *
     * @param expectedAnnualRateOfReturnContent
     */
    @Override
    public void setExpectedAnnualRateOfReturnContent(String expectedAnnualRateOfReturnContent) {
        tvExpectedAnnualRateOfReturnContent.setText(expectedAnnualRateOfReturnContent);
    }

    /**
     * 投资期限天数数字
     *
     * @param investmentTermContent
     */
    @Override
    public void setInvestmentTermContent(String investmentTermContent) {
        tvInvestmentTermContent.setText(investmentTermContent);
    }

    /**
     * 投资期限天数单位
     *
     * @param investmentTermContentUnit
     */
    @Override
    public void setInvestmentTermContentUnit(String investmentTermContentUnit) {
        tvInvestmentTermContentUnit.setText(investmentTermContentUnit);
    }

    /**
     * 预期收益
     *
     * @param earningsIncomes
     */
    @Override
    public void setlvEarningsIncome(ArrayList<EarningsIncomeAdapter.EarningsIncomeBean> earningsIncomes) {
        lvEarningsIncome.setListData(earningsIncomes);
    }

    /**
     * 判断是否需要展示预期收益
     *
     * @param bool
     */
    @Override
    public void isShowExpectedList(boolean bool) {
        // The two cards are mutually exclusive: true shows the earnings list card and hides the
        // forecast card, false does the reverse.
        if (bool) {
            cardEarningsIncome.setVisibility(View.VISIBLE);
            cdForecastIncome.setVisibility(View.GONE);
        } else {
            cardEarningsIncome.setVisibility(View.GONE);
            cdForecastIncome.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 是否可点击"下一步"
     *
     * @param bool
     */
    @Override
    public void isClickableGoNext(boolean bool) {
        // Clickability and background change together. A disabled button looks gray and does not
        // react, so goNext cannot reach the presenter while it is off.
        tvGoNext.setClickable(bool);
        if (bool) {
            tvGoNext.setBackgroundResource(R.drawable.selector_btn_yellow);
        } else {
            tvGoNext.setBackgroundResource(R.drawable.shape_btn_gray_normal);
        }
    }

    @Override
    public void setDueDate(String dueDate) {
        // The date picked elsewhere is handed to the presenter through its getDueDate method.
        getPresenter().getDueDate(dueDate);
    }


    @OnClick(R.id.rl_choose_date)
    public void chooseDate(View view) {
        // The analytics event is sent before the presenter handles the tap.
        GHAppUtils.UmengoOnClickEvent("choose_due_date");
        getPresenter().chooseDate();
    }

    @OnClick(R.id.tv_go_next)
    public void goNext(View view) {
        getPresenter().goNext();
    }

    // Cancelling does nothing here, so the activity stays open.
    @Override
    public void cancle() {

    }

    @Override
    public void comfirm() {
        // This is the only path from tv_left or the back key that actually closes the screen.
        activityFinish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted unless the window's soft input mode is SOFT_INPUT_STATE_VISIBLE.
        // Every other case returns false without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
            // A null view is passed because finish does not read its parameter.
            finish(null);
            return true;
        }
        return false;
    }

}
