/*
 * Hosts a single account balance fragment under a title bar whose right-hand text opens the income
 * and expenditure screen. initData sets the title, which also fills the right text, and adds the
 * fragment only on first creation.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghfragment.HengFengAccountFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class HengFengAccountActivity extends GHABActivity {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_to_fragment;
    }

    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        // The value is cast to String, so only String titles are accepted here.
        tvTitle.setText((String) value);
        // The right text is rewritten on every title change, so it never shows stale text after a
        // title update.
        tvRight.setText(getResources().getString(R.string.income_and_expenditure_details));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.hengfeng_account_balance), 0);
        // A new fragment is added only on first creation; a restored one is kept. Add and show are
        // separate commits that allow state loss, so they do not throw after onSaveInstanceState.
        if (savedInstanceState == null) {
            // The fragment is added without a tag, so a restored screen cannot find it by tag
            // later.
            HengFengAccountFragment hengFengAccountFragment = new HengFengAccountFragment();
            getFManager().beginTransaction().add(R.id.activity_to_fragment, hengFengAccountFragment).commitAllowingStateLoss();
            getFManager().beginTransaction().show(hengFengAccountFragment).commitAllowingStateLoss();
        }
    }

    @OnClick(R.id.tv_left)
    public void finish(View v) {
        activityFinish();
    }

    @OnClick(R.id.tv_right)
    public void goRevenueExpenditureDetails(View v) {
        // Opens IncomeAndExpenditureActivity through the inherited intent2Activity helper; the
        // tapped view is not read.
        intent2Activity(IncomeAndExpenditureActivity.class);
    }

}
