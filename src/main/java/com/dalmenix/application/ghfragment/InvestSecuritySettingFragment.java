/*
 * Shows a to-do checklist for opening an investment account: a count of outstanding items,
 * optional business text and link, and an agreement line with two tappable protocol links. Each
 * onResume hides the count description and the bottom bar, then asks the presenter for the list
 * using the product_id from the activity intent. The presenter then calls setTodoCount and
 * setAgreeCheckBox to reveal the parts that apply. When no item is outstanding the bottom bar
 * appears, and its button, through startBorrow, records an analytics result and closes the
 * activity.
 */
package com.dalmenix.application.ghfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghcustomview.ShuoMClickableSpan;
import com.dalmenix.application.ghfragmentipresenter.InvestSecuritySettingIPresenter;
import com.dalmenix.application.ghfragmentitem.InvestSecuritySettingItem;
import com.dalmenix.application.ghfragmentiview.InvestSecuritySettingIView;
import com.dalmenix.application.ghfragmentpresenter.InvestSecuritySettingPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.application.other.ToduItemDecoration;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@Presenter(value = InvestSecuritySettingPresenter.class)
public class InvestSecuritySettingFragment extends GHRecycleListFragment<InvestSecuritySettingIPresenter>
        implements InvestSecuritySettingIView {


    @Override
    public int layoutId() {
        return R.layout.fragment_invest_security_setting;
    }

    @Override
    public GHAdapterItem getGHAdapterItem() {
        // The adapter item receives the agreement checkbox that ButterKnife bound.
        return new InvestSecuritySettingItem(cb_agreement);
    }

    private String productId;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Null if the starting intent has no "product_id" extra; it goes to the presenter
        // unchanged.
        productId = getActivity().getIntent().getStringExtra("product_id");
        // The second argument is 40 dp converted to pixels for the current screen density.
        getListView().addItemDecoration(new ToduItemDecoration(1, (int) GHViewUtils.dp2px(40)));
        getListView().setBackgroundColor(Color.WHITE);
        showContent();
        setAgreeMentClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both views are hidden before each request, so an earlier visit's state stays hidden
        // until setTodoCount answers.
        settingNumDesTxt.setVisibility(View.GONE);
        bottonLayout.setVisibility(View.GONE);
        getPresenter().getTodoList(productId);
    }

    private void setAgreeMentClick() {
        String tieJiaoAgree = "《宜人贷隐私政策》";
        String tieJiaoRegis = "《宜人贷注册协议》";

        SpannableString tieJiaSpan = new SpannableString(tieJiaoAgree);
        SpannableString rechargeSpan = new SpannableString(tieJiaoRegis);

        // Each span opens a protocol page under ContantsConfig.HTTPURL when tapped.
        ShuoMClickableSpan agreeMentLink = new ShuoMClickableSpan(tieJiaoAgree, getActivity(), ContantsConfig.HTTPURL + "/h5/yixin/v1/protocol/008.html");
        ShuoMClickableSpan rechargeAgrementLink = new ShuoMClickableSpan(tieJiaoAgree, getActivity(), ContantsConfig.HTTPURL + "/h5/yixin/v1/protocol/007.html");
        // Offsets 0 to 9 cover every character of each nine-character title, so the whole title is
        // the link.
        tieJiaSpan.setSpan(agreeMentLink, 0, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        rechargeSpan.setSpan(rechargeAgrementLink, 0, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAgreement.setText("开通存管账户即表示同意");
        tvAgreement.append(tieJiaSpan);
        tvAgreement.append(rechargeSpan);
        // LinkMovementMethod is what passes taps on to the clickable spans; without it the links
        // would not respond.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public void setTodoCount(String todo_count, String business_text, String business_url_text,
                             final String business_url) {

        investSettingNumTxt.setText(todo_count);
        // These views are only ever made visible here; an empty value leaves them as the layout
        // set them.
        if (!TextUtils.isEmpty(business_text)) {
            businessTxt.setText(business_text);
            businessTxt.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(business_url_text)) {
            businessUrlTxt.setText(business_url_text);
            businessUrlTxt.setVisibility(View.VISIBLE);
            // business_url is final so that this listener can capture it.
            businessUrlTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GHAppUtils.urlGoActivity(business_url, false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }


        settingNumDesTxt.setVisibility(View.VISIBLE);
        // Example: "0" or "-2" shows the bottom bar and "3" hides it. A non-numeric or null count
        // throws, the exception is swallowed, and the bar stays hidden as onResume left it.
        try {
            if (Integer.parseInt(todo_count) <= 0) {
                bottonLayout.setVisibility(View.VISIBLE);
            } else {
                bottonLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void setAgreeCheckBox(boolean isNeedCheckBox) {
        // The presenter decides whether the agreement checkbox row is shown.
        if (isNeedCheckBox) {
            ll_agree.setVisibility(View.VISIBLE);
        } else {
            ll_agree.setVisibility(View.GONE);
        }
    }

    TextView investSettingNumTxt;

    TextView businessTxt;

    TextView businessUrlTxt;

    TextView tvAgreement;

    View bottonLayout;


    TextView settingNumDesTxt;

    CheckBox cb_agreement;

    LinearLayout ll_agree;

    public void startBorrow(View view) {
        // Records a successful account-apply result before closing the activity.
        SensorsUtils.trackApplyAccountResult("攒钱开户", true, "");
        activityFinish();
    }
}
