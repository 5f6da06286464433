/*
 * Lets the user redeem a flow item for points, showing the item, quantity, points used, remaining
 * points and flow amount. initData reads the item bean from the intent, gives it to the presenter
 * and fills the first values with a quantity of 1. The quantity text view doubles as state: the
 * plus, minus and buy handlers parse it back into an int, and the setter methods let the presenter
 * rewrite it and the totals. The back view finishes the activity with no confirmation.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghactivityipresenter.FlowRedeemIPresenter;
import com.dalmenix.application.ghactivityiview.FlowRedeemIView;
import com.dalmenix.application.ghactivitypresenter.FlowRedeemPresenter;
import com.dalmenix.application.ghbean.FlowRedeemBeanApp;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

@Presenter(FlowRedeemPresenter.class)
public class FlowRedeemActivity extends GHABActivity<FlowRedeemIPresenter> implements FlowRedeemIView {

    /**
     * Intent extra key under which callers must put the FlowRedeemBeanApp; initData reads the bean
     * without a null check, so a missing extra fails at the first field read.
     */
    public static final String FLOWREDEEMTAG = "FlowRedeemTag";
    private FlowRedeemBeanApp flowRedeemBeanApp;


    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object obj, int MENU_TYPE_TITLE) {
        super.setActionbarTitle(obj, MENU_TYPE_TITLE);
        tvTitle.setText((String) obj);
    }

    @InjectView(R.id.tv_title)
    TextView tvTitle;

    @InjectView(R.id.et_confirm_phone_content)
    EditText etConfirmPhoneContent;

    @InjectView(R.id.tv_redeem_commodity_content)
    TextView tvRedeemCommodityContent;

    @InjectView(R.id.tv_redeem_number_content)
    TextView tvRedeemNumberContent;

    @InjectView(R.id.tv_used_integral_content)
    TextView tvUsedIntegralContent;

    @InjectView(R.id.tv_surplus_integral_content)
    TextView tvSurplusIntegralContent;

    @InjectView(R.id.tv_redeem_flow_count)
    TextView tvRedeemFlowCount;

    @InjectView(R.id.tv_buy)
    TextView tvBuy;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 设置TitleBar
        setActionbarTitle(GHHelper.getInstance().getString(R.string.flow_redeem), 0);
        flowRedeemBeanApp = (FlowRedeemBeanApp) getIntent().getSerializableExtra(FLOWREDEEMTAG);

        getPresenter().setData(flowRedeemBeanApp);

        tvRedeemCommodityContent.setText(flowRedeemBeanApp.name);
        tvRedeemNumberContent.setText("1");
        tvUsedIntegralContent.setText(flowRedeemBeanApp.price + "");
        tvSurplusIntegralContent.setText(flowRedeemBeanApp.surplusIntegral + "");
        // Multiplying by 1.0 makes the flow a double before it becomes text, so a flow of 100 is
        // formatted as "100.0".
        String allText = String.format(GHHelper.getInstance().getString(R.string.redeem_flow_count), 1.0 * flowRedeemBeanApp.flow + "");
        // The colored range runs from index 5 to four characters before the end, so it relies on
        // the fixed wording around the placeholder in redeem_flow_count; rewording that resource
        // moves the highlight.
        SpannableString mSpanPretext = GHStringUtils.getColorSpannableString(allText, R.color.text_orange_f5a623, 5, allText.length() - 4);
        tvRedeemFlowCount.setText(mSpanPretext);
        // Only the background reflects affordability: a price of 500 against 300 remaining points
        // gives gray, and 300 against 300 gives yellow. The view stays clickable either way.
        if (flowRedeemBeanApp.price > flowRedeemBeanApp.surplusIntegral)
            tvBuy.setBackgroundResource(R.drawable.selector_btn_gray);
        else
            tvBuy.setBackgroundResource(R.drawable.selector_btn_yellow);
        // The stored mobile number is prefilled only when it is non-empty; otherwise the field
        // keeps its layout content for the user to type.
        if (StringUtils.isNotEmpty(LocalUserBean.getIntance().mobile)) {
            etConfirmPhoneContent.setText(LocalUserBean.getIntance().mobile);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_flow_redeem;
    }

    @Override
    public void setRedeemNumber(String redeemNumber) {
        tvRedeemNumberContent.setText(redeemNumber);
    }

    @Override
    public void setUsedIntegral(String usedIntegral) {
        tvUsedIntegralContent.setText(usedIntegral);
    }

    @Override
    public void setSurplusIntegral(String surplusIntegral) {
        tvSurplusIntegralContent.setText(surplusIntegral);
    }

    @Override
    public void setRedeemFlowCount(SpannableString flowCount) {
        tvRedeemFlowCount.setText(flowCount);
    }


    @OnClick(R.id.tv_redeem_number_add)
    public void redeemNumberAdd(View v) {
        // No bounds are checked here: the shown text is parsed and the proposed value is sent, so
        // 3 plus 1 proposes 4. Text that is not an integer throws NumberFormatException.
        int number = Integer.parseInt(tvRedeemNumberContent.getText().toString());
        getPresenter().setFlowRedeemNumber(number + 1);
    }

    @OnClick(R.id.tv_redeem_number_subtraction)
    public void redeemNumberSubtraction(View v) {
        // Subtracting from 1 proposes 0; rejecting it is left to whatever handles
        // setFlowRedeemNumber.
        int number = Integer.parseInt(tvRedeemNumberContent.getText().toString());
        getPresenter().setFlowRedeemNumber(number - 1);
    }

    @OnClick(R.id.tv_buy)
    public void buy() {
        // The quantity comes from the displayed text and the phone number from the edit field as
        // typed; no points balance check is made before the presenter call.
        int number = Integer.parseInt(tvRedeemNumberContent.getText().toString());
        getPresenter().redeem(number, etConfirmPhoneContent.getText().toString());
    }

    @OnClick(R.id.tv_left)
    public void finish(View v) {
        activityFinish();
    }

}
