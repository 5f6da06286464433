/*
 * Shows a product's due-date choice and expected return, and lets the user go on or back out.
 * initData passes the product from the intent to the presenter, and the view-interface setters let
 * the presenter fill the texts and the earnings list, pick which of two cards is shown and enable
 * or disable the next button. Taps on the date row and the next button go straight to the
 * presenter, and a chosen date string comes back through setDueDate. The toolbar back view and the
 * hardware back key both open a confirm/cancel dialog, and only its confirm choice closes the
 * activity.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dalmenix.application.ghactivityipresenter.ChooseDateIPresenter;
import com.dalmenix.application.ghactivityiview.ChooseDateIView;
import com.dalmenix.application.ghactivitypresenter.ChooseDatePresenter;
import com.dalmenix.application.ghbean.ProductBeanApp;
import com.dalmenix.application.ghcustomview.EarningsIncomeAdapter;
import com.dalmenix.application.ghcustomview.EarningsIncomeView;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.ArrayList;

/**
 * Implements ConfirmCancelCallBack because it passes itself to the exit dialog, which reports the
 * user's choice through comfirm and cancle.
 */
@Presenter(ChooseDatePresenter.class)
public class ChooseDateActivity extends GHABActivity<ChooseDateIPresenter> implements ChooseDateIView, ConfirmCancelDialogFragment.ConfirmCancelCallBack {

    @InjectView(R.id.tv_title)
    TextView tv_title;

    @InjectView(R.id.tv_please_choose_date)   //请选择到期日
    TextView tvPleaseChooseDate;

    @InjectView(R.id.tv_please_choose_date_content) //选择到期日的内容
    TextView tvPleaseChooseDateContent;

    @InjectView(R.id.tv_expected_annual_rate_of_return_content) //预期年化回报率
    TextView tvExpectedAnnualRateOfReturnContent;

    @InjectView(R.id.tv_investment_term_content_unit)   //产品期限的单位
    TextView tvInvestmentTermContentUnit;

    @InjectView(R.id.tv_investment_term_content)  //产品的日期的内容
    TextView tvInvestmentTermContent;

    @InjectView(R.id.cd_forecast_income)
    CardView cdForecastIncome;

    @InjectView(R.id.lv_earnings_income)  //预期收益
    EarningsIncomeView lvEarningsIncome;

    @InjectView(R.id.card_earnings_income)
    CardView cardEarningsIncome;

    @InjectView(R.id.tv_go_next)
    TextView tvGoNext;

    /**
     * Built lazily on the first back request and reused on every later one, so its texts and
     * callback are fixed when it is first created.
     */
    private ConfirmCancelDialogFragment confirmCancelDialogFragment;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object obj, int MENU_TYPE_TITLE) {
        super.setActionbarTitle(obj, MENU_TYPE_TITLE);
        // The title must be a String; every call in this class passes one, and any other type
        // would throw ClassCastException.
        tv_title.setText((String) obj);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_choose_date;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.choose_date), 0);
        // The product arrives as a Serializable extra under "productBean"; when it is absent,
        // initProduct is skipped and the presenter gets no product from here.
        ProductBeanApp productBean = (ProductBeanApp) getIntent().getSerializableExtra("productBean");
        if(productBean!=null)
        getPresenter().initProduct(productBean);

        lvEarningsIncome.setTwoBackground(R.color.bg_gray_fafafa);

    }

    //点击返回事件
    @OnClick(R.id.tv_left)
    public void finish(View v) {
        if (confirmCancelDialogFragment == null) {
            String confirm = GHHelper.getInstance().getString(R.string.is_confirm_buy);
            String cancle = GHHelper.getInstance().getString(R.string.is_cancle_buy);
            String isfinshbuy = GHHelper.getInstance().getString(R.string.is_finish_buy);
            confirmCancelDialogFragment = ConfirmCancelDialogFragment.newInstance(cancle, confirm, isfinshbuy, ChooseDateActivity.this);
        }
        FragmentManager fManager = getFManager();
        // The field's declared type decides this test, so when ConfirmCancelDialogFragment is a
        // DialogFragment the else branch runs and the dialog is shown through VdsAgent so the
        // analytics SDK can record it. Both paths use an empty tag.
        if (!(confirmCancelDialogFragment instanceof DialogFragment)) {
            confirmCancelDialogFragment.show(fManager, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) confirmCancelDialogFragment, fManager, "");
        }
    }

    @Override
    public void setPleaseChooseDate(String strPleaseChooseDate) {
        tvPleaseChooseDate.setText(strPleaseChooseDate);
    }

    @Override
    public void setPleaseChooseDateContent(String strPleaseChoseDateContent) {
        tvPleaseChooseDateContent.setText(strPleaseChoseDateContent);
    }


    @Override
    public void setExpectedAnnualRateOfReturnContent(String strExpectedAnnualRateOfReturnContent) {
        tvExpectedAnnualRateOfReturnContent.setText(strExpectedAnnualRateOfReturnContent);
    }

    @Override
    public void setInvestmentTermContent(String strInvestmentTermContent) {
        tvInvestmentTermContent.setText(strInvestmentTermContent);
    }

    @Override
    public void setInvestmentTermContentUnit(String strInvestmentTermContentUnit) {
        tvInvestmentTermContentUnit.setText(strInvestmentTermContentUnit);
    }

    @Override
    public void setlvEarningsIncome(ArrayList<EarningsIncomeAdapter.EarningsIncomeBean> data) {
        lvEarningsIncome.setListData(data);
    }

    /**
     * After any call exactly one of the two cards is visible: true shows the earnings list card,
     * false shows the forecast card.
     */
    @Override
    public void isShowExpectedList(boolean isShowExpectedList) {
        if (isShowExpectedList) {
            cardEarningsIncome.setVisibility(View.VISIBLE);
            cdForecastIncome.setVisibility(View.GONE);
        } else {
            cardEarningsIncome.setVisibility(View.GONE);
            cdForecastIncome.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clickability and background change together, yellow when active and gray when not, so the
     * button's look matches whether taps reach goNext.
     */
    @Override
    public void isClickableGoNext(boolean isClickableGoNext) {
        tvGoNext.setClickable(isClickableGoNext);
        if (isClickableGoNext)
            tvGoNext.setBackgroundResource(R.drawable.selector_btn_yellow);
        else
            tvGoNext.setBackgroundResource(R.drawable.shape_btn_gray_normal);
    }

    @Override
    public void setDueDate(String dateStr) {
        // The date string this view receives is passed on to the presenter unchanged.
        getPresenter().getDueDate(dateStr);   //获取时间
    }

    @OnClick(R.id.rl_choose_date)
    public void chooseDate(View v) {
        // An analytics click event is logged before the presenter handles the tap.
        GHAppUtils.UmengoOnClickEvent("choose_due_date");
        getPresenter().chooseDate();
    }

    @OnClick(R.id.tv_go_next)
    public void goNext(View v) {
        getPresenter().goNext();
    }

    @Override
    public void comfirm() {
        // Confirming in the exit dialog is the only path in this class that closes the screen.
        activityFinish();
    }

    /**
     * Cancelling leaves the user on this screen; nothing else is done.
     */
    @Override
    public void cancle() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is taken over unless the window's soft input mode is STATE_VISIBLE: it
        // opens the exit dialog instead of closing, and returning true consumes the event. Passing
        // null is fine because finish(View) never reads its argument. Other keys, and back in that
        // mode, return false as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK && getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
            finish(null);
            return true;
        }
        return false;
    }

}
