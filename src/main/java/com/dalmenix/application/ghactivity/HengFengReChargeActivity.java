/*
 * Runs the recharge screen. On start it installs an amount input filter and asks the presenter for
 * the bank card and the recharge limit, which it shows through the view interface. The next button
 * sends the trimmed amount text to goReChargeSms, while loading and closeLoading show and hide a
 * spinner overlay. The agreement link opens a web page built from the app's base URL.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghactivityipresenter.HengFengRechargeIPresenter;
import com.dalmenix.application.ghactivityiview.HengFengRechargeIView;
import com.dalmenix.application.ghactivitypresenter.HengFengReChargePresenter;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghutils.MoneyValueFilter;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(value = HengFengReChargePresenter.class)
public class HengFengReChargeActivity extends GHABActivity<HengFengRechargeIPresenter> implements HengFengRechargeIView {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.et_hengfeng_recharge_money)
    EditText etHengfengRechargeMoney;
    @InjectView(R.id.tv_hengfeng_recharge_bank)
    TextView tvHengfengRechargeBank;
    @InjectView(R.id.tv_hengfeng_recharge_bank_des)
    TextView tvHengfengRechargeBankDes;
    @InjectView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @InjectView(R.id.iv_loading)
    ImageView ivLoading;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_hengfeng_recharge;
    }

    @Override
    public void setActionbarTitle(Object text, int view) {
        super.setActionbarTitle(text, view);
        tvTitle.setText((String) text);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.hengfeng_recharge), 0);
        // setFilters replaces every filter already on the field, including any length limit from
        // the layout, so MoneyValueFilter with argument 2 is the only filter left.
        etHengfengRechargeMoney.setFilters(new InputFilter[]{new MoneyValueFilter(2)});
        // setBankCard and showLimitDes are the view methods that display the bank and limit text.
        getPresenter().getReChargeBank();
        getPresenter().reChargeLimit();
    }

    @OnClick(R.id.tv_left)
    public void finish(View v) {
        activityFinish();
    }

    @OnClick(R.id.tv_hengfeng_recharge_next)
    public void goReCharge() {
        // No parsing or range check happens here, and an empty field sends an empty string.
        getPresenter().goReChargeSms(etHengfengRechargeMoney.getText().toString().trim());
    }

    @Override
    public void setBankCard(String bank, String limit) {
        tvHengfengRechargeBank.setText(bank);
        tvHengfengRechargeBankDes.setText(limit);
    }

    @Override
    public void showLimitDes(String limit) {
        // The limit appears only as a hint, so it disappears once the user types an amount.
        etHengfengRechargeMoney.setHint(limit);
    }

    @Override
    public void loading() {
        rlLoading.setVisibility(View.VISIBLE);
        // The animation is loaded through the GHHelper instance rather than this activity, and it
        // is attached again each time the overlay is shown.
        Animation circleAnim = AnimationUtils.loadAnimation(GHHelper.getInstance(),
                R.anim.fragment_dialog_loading_drawable);
        ivLoading.setAnimation(circleAnim);
    }

    @Override
    public void closeLoading() {
        rlLoading.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_hengfeng_recharge_agreement)
    public void hengFengAgreement() {
        Bundle bundle = new Bundle();
        // The path is appended directly to ContantsConfig.HTTPURL, so that base has to be written
        // without a trailing slash.
        bundle.putString(WebForParameterActivity.URL, ContantsConfig.HTTPURL
                + "/savings/agreement/investor_service");
        GHHelper.intentTo(WebForParameterActivity.class, bundle);
    }

}
