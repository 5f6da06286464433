/*
 * Opens the page for changing the bank card: the bank id and partner are put into a Bundle and
 * passed through GHHelper.intentTo. On first creation the page hosts a DirectChangeBankFragmet
 * built from them.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.DirectChangeBankFragmet;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

/**
 * 换绑银行卡页面：选择新的默认银行卡后解绑旧卡(DirectChangeBankFragmet)。
 * 解绑成功后 DirectDirectChangeBankPresenter 关闭本页面并通知 AddBankCardActivity 关闭。
 */
public class ChangeBankActivity extends GHABActivity {

    /**
     * Bundle keys shared by startChangeBankActivity and initData; both sides must use the same
     * strings.
     */
    private static final String BANKID = "bankId";
    private static final String PARTNER = "partner";

    TextView tv_title;

    public static void startChangeBankActivity(String bankId, String partner) {
        Bundle bundle = new Bundle();
        bundle.putString(BANKID, bankId);
        bundle.putString(PARTNER, partner);
        GHHelper.intentTo(ChangeBankActivity.class, bundle);
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object title, int type) {
        super.setActionbarTitle(title, type);
        // The title must be a String, or this cast throws ClassCastException.
        tv_title.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.change_bank_card), 0);
        // After a restore, the fragment manager brings back the existing fragment, so committing
        // again would add a duplicate.
        if (savedInstanceState != null) return;
        // Note the argument order: partner comes first, then the bank id. Either value is null if
        // the starter left it out.
        commitFragment(DirectChangeBankFragmet.getInstance(getIntent().getStringExtra(PARTNER), getIntent().getStringExtra(BANKID)));
    }

    /**
     * tv_left 的点击，由 view injector 绑定
     */
    public void finish(View obj) {
        activityFinish();
    }
}
