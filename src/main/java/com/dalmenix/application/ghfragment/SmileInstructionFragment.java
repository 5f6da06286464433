/*
 * Detail screen for the smile plan: a list of fund rows with a header and a footer, plus a bottom
 * buy button. The button's text, background, countdown visibility and visibility come from the
 * SmilePlanBottomBtnBean the presenter passes to handleBottoMButton. Plan information is requested
 * on each resume, on refresh and after a successful fund-authorization event, and the presenter's
 * timer is cancelled on pause. A tap on the bottom button opens TabSelectorPopupWindow, sends the
 * user to open a fund account, or goes straight to buying; taps on the popup's tab ids are handled
 * in onClick(View).
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.InvestmentManagementActivity;
import com.dalmenix.application.ghapibean.SMFundProductBean;
import com.dalmenix.application.ghbean.SmilePlanBottomBtnBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghcustomview.TabSelectorPopupWindow;
import com.dalmenix.application.ghevent.FundAuthorizationEvent;
import com.dalmenix.application.ghfragmentipresenter.SmileInstructionIPresenter;
import com.dalmenix.application.ghfragmentitem.SmilePlanFundItem;
import com.dalmenix.application.ghfragmentiview.SmileInstructionIView;
import com.dalmenix.application.ghfragmentpresenter.SmileInstructionPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.apache.commons.lang.StringUtils;

//微笑计划详情
@Presenter(SmileInstructionPresenter.class)
public class SmileInstructionFragment extends GHRecycleListFragment<SmileInstructionIPresenter> implements SmileInstructionIView, View.OnClickListener {

    /**
     * These four fields are not private because the generated injector assigns them directly.
     */
    TextView tvPlanTime;
    TextView tvPlanStatu;
    LinearLayout llBottomButton;
    LinearLayout llMainView;
    private SMFundProductBean smFundProductBean;
    private TabSelectorPopupWindow tabSelectorPopupWindow;
    /**
     * True only until the first onResume has passed it to the presenter.
     */
    private boolean isFirstEnter;
    /**
     * Taken from the activity intent's "source" extra and sent with every resume-triggered
     * request; refresh and authorization reloads pass an empty string instead.
     */
    private String source;
    private SmilePlanBottomBtnBean smilePlanBottomBtnBean;

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new SmilePlanFundItem();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        showContent();
        isFirstEnter = true;
        source = getActivity().getIntent().getStringExtra("source");
        tabSelectorPopupWindow = new TabSelectorPopupWindow(getActivity(),this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is passed first and then cleared, so only the first resume reports itself as
        // the first entry.
        getPresenter().getPlanInformation(isFirstEnter,source);
        isFirstEnter = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the presenter's timer while the screen is paused; the next onResume requests plan
        // information again.
        getPresenter().cancelTimer();
    }

    @Override
    public void handleBottoMButton(SmilePlanBottomBtnBean smilePlanBottomBtnBean) {
        // When there is no fund product the button is hidden, but the previously stored
        // smFundProductBean keeps its old value.
        this.smilePlanBottomBtnBean = smilePlanBottomBtnBean;
        if (smilePlanBottomBtnBean.smFundProductBean == null) {
            hideBottoMButton();
            return;
        }
        smFundProductBean = smilePlanBottomBtnBean.smFundProductBean;
        llBottomButton.setVisibility(View.VISIBLE);
        if (smilePlanBottomBtnBean.isCountDown) {
            tvPlanTime.setVisibility(View.VISIBLE);
        } else {
            tvPlanTime.setVisibility(View.GONE);
        }
        // investDesc replaces the text only when it is non-empty; otherwise tvPlanTime keeps
        // whatever handlePlanTime last wrote.
        if (StringUtils.isNotEmpty(smilePlanBottomBtnBean.investDesc)) {
            tvPlanTime.setText(smilePlanBottomBtnBean.investDesc);
        }
        tvPlanStatu.setText(smilePlanBottomBtnBean.tvBuy);
        llBottomButton.setBackgroundResource(smilePlanBottomBtnBean.tvBuyBackground);
    }

    @Override
    public void handlePlanTime(String planTimeDesc, String planTime) {
        tvPlanTime.setVisibility(View.VISIBLE);
        // The two parts are joined with a full-width colon, so "X" and "Y" give "X：Y".
        tvPlanTime.setText(planTimeDesc + "：" + planTime);
    }

    @Override
    public void hideBottoMButton() {
        llBottomButton.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {
        getPresenter().getPlanInformation(false,"");
    }

    /**
     * Handles the injector's debounced bottom-button click and does nothing until
     * handleBottoMButton has supplied a bean. With isShowPop set, users who have a fund account
     * get the popup anchored at the bottom of llMainView, and others are tracked and sent to open
     * an account. Without isShowPop the fund is bought directly.
     */
    public void onClick() {
        if (smilePlanBottomBtnBean == null || smFundProductBean == null) {
            return;
        }
        if (smilePlanBottomBtnBean.isShowPop) {
            if (LocalUserBean.getIntance().has_jijindou_account) {
                tabSelectorPopupWindow.setTvTab1(smFundProductBean);
                tabSelectorPopupWindow.showAtLocation(llMainView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                SensorsUtils.trackFundApplyClick("p_smile","微笑定投","purchase","");
                GHGoActivityUtils.goOpenFundAccountType(0);
            }
        } else {
            GHGoActivityUtils.goBuySMFund(smFundProductBean);
        }

    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    /**
     * Receives FundAuthorizationEvent posts; only a successful authorization reloads the plan,
     * without the first-entry flag and without the source.
     */
    public void onEvent(FundAuthorizationEvent fundAuthorizationEvent) {
        if (fundAuthorizationEvent.isAuthorization) {
            //授权成功 刷新当前界面
            getPresenter().getPlanInformation(false,"");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab1:
                // A plan whose status is NORMAL or PAUSE opens investment management with
                // fund_code "p_smile". Any other status tracks the click and then opens aip_url.
                if ("NORMAL".equals(smFundProductBean.status) || "PAUSE".equals(smFundProductBean.status)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fund_code", "p_smile");
                    GHHelper.intentTo(InvestmentManagementActivity.class, bundle);
                } else {
                    SensorsUtils.trackFundApplyClick("p_smile","微笑定投","aip","");
                    GHAppUtils.urlGoActivity(smFundProductBean.aip_url, false);
                }
                // Each tab branch dismisses the popup itself; the default branch leaves it open.
                tabSelectorPopupWindow.dismiss();
                break;
            case R.id.tv_tab2:
                SensorsUtils.trackFundApplyClick("p_smile","微笑定投","purchase","");
                GHAppUtils.urlGoActivity(smFundProductBean.buy_h5_url, false);
                tabSelectorPopupWindow.dismiss();
                break;
            case R.id.tv_tab3:
                tabSelectorPopupWindow.dismiss();
                break;
            default:
                break;
        }
        // This call runs for every id, so clicks that match no case are also reported to the
        // analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getFooterLayout() {
        return R.layout.itemfoot_smile_plan_instruction;
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.itemhead_smile_plan_instruction;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_smile_plan_instruction;
    }
}
