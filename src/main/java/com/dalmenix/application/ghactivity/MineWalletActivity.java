/*
 * Wallet screen with three tabs, cash treasure, money fund and sxb, each backed by a fragment. All
 * three fragments are stacked in fl_content, and the active tab is chosen by showing one fragment
 * and hiding the other two. initData sets the title, reads the TYPE extra, recovers or creates the
 * fragments, and then selects the starting tab. On onResume and reLoad it asks the presenter for
 * tab visibility, and the presenter replies through the show*Tab callbacks. goYesterdayActivity
 * opens a yesterday-gains page for the uid stored through setProductUid.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.MineWalletIPresenter;
import com.dalmenix.application.ghactivityiview.MineWalletIView;
import com.dalmenix.application.ghactivitypresenter.MineWalletPresenter;
import com.dalmenix.application.ghfragment.CashTreasureFragment;
import com.dalmenix.application.ghfragment.MinePurseFragment;
import com.dalmenix.application.ghfragment.MineSxbFragment;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

/**
 * 我的钱包页面
 */
@SuppressWarnings("JavaDoc")
@Presenter(MineWalletPresenter.class)
@SensorsDataIgnoreTrackAppViewScreen
public class MineWalletActivity extends GHABActivity<MineWalletIPresenter> implements MineWalletIView {
    /**
     * Underline views for the sxb, fund and cash tabs; the click handlers paint the active tab's
     * underline line_6192b3 and the other two white.
     */
    View vLineSxb;
    View vLineFund;
    View vCashTreasure;
    RadioButton rbCashTreasure;
    RadioButton rbMoneyFund;
    RadioButton rbSxb;
    View rgTitle;
    View llTitleLine;
    View rlLineCash;
    View rlLineFund;
    View rlLineSxb;
    TextView tv_title;

    MineSxbFragment mineSxbFragment;
    MinePurseFragment minePurseFragment;
    CashTreasureFragment cashTreasureFragment;

    /**
     * These are tags for goYesterdayActivity, not fragment tags; fragments are tagged with their
     * class names.
     */
    public static final String SXBTAG = "sxbtag";
    public static final String PURSETAG = "pursetag";
    /**
     * This is the key of the int extra that picks the first tab: 1 cash treasure, 2 money fund, 3
     * sxb.
     */
    public static String TYPE = "type";
    /**
     * The value stays 0 until setProductUid is called, and goYesterdayActivity treats 0 as
     * missing.
     */
    private int productUid;

    /**
     * The title is cast to String, so a caller passing anything else gets a ClassCastException;
     * the value also goes to the base class.
     */
    @Override public void setActionbarTitle(Object title, int resId) {
        super.setActionbarTitle(title, resId);
        tv_title.setText((String) title);
    }

    @Override public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.pocket_purse), 0);
        // Without the extra the default is 1, so the cash treasure tab opens.
        int type = getIntent().getIntExtra(TYPE, 1);
        initFragment();
        setDefaultFragment(type);
    }


    /**
     * Each fragment is first looked up by its class-name tag, so after recreation the instances
     * the FragmentManager restored are reused instead of being added a second time. New ones are
     * added each in its own transaction and stay visible until a click method hides two of them.
     */
    private void initFragment() {
        mineSxbFragment = (MineSxbFragment) getFManager().findFragmentByTag(MineSxbFragment.class.getName());
        minePurseFragment = (MinePurseFragment) getFManager().findFragmentByTag(MinePurseFragment.class.getName());
        cashTreasureFragment = (CashTreasureFragment) getFManager().findFragmentByTag(CashTreasureFragment.class.getName());

        if (minePurseFragment == null) {
            minePurseFragment = new MinePurseFragment();
            getFManager()
                    .beginTransaction()
                    .add(R.id.fl_content, minePurseFragment, MinePurseFragment.class.getName())
                    .commitAllowingStateLoss();
        }
        if (mineSxbFragment == null) {
            mineSxbFragment = new MineSxbFragment();
            getFManager()
                    .beginTransaction()
                    .add(R.id.fl_content, mineSxbFragment, MineSxbFragment.class.getName())
                    .commitAllowingStateLoss();
        }
        if (cashTreasureFragment == null) {
            cashTreasureFragment = new CashTreasureFragment();
            getFManager()
                    .beginTransaction()
                    .add(R.id.fl_content, cashTreasureFragment, CashTreasureFragment.class.getName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * 设置默认显示fragment
     */
    private void setDefaultFragment(int type) {
        // The radio button is checked by hand here, because the click methods only swap fragments
        // and colors. For example, type 2 checks rbMoneyFund and shows minePurseFragment. A value
        // outside 1 to 3 does nothing, leaving the fragments as added.
        switch (type) {
            case 1:
                rbCashTreasure.setChecked(true);
                cashTreasureClick();
                break;
            case 2:
                rbMoneyFund.setChecked(true);
                minePurseClick();
                break;
            case 3://随心宝
                rbSxb.setChecked(true);
                sxbClick();
                break;
        }
    }

    //--------------------------------------点击事件处理
    public void rbSxbRecord(View v) {
        sxbClick();
    }

    /**
     * Shows the sxb fragment and hides the other two, each step in a separate transaction, after
     * recoloring the underlines.
     */
    private void sxbClick() {
        vLineSxb.setBackgroundColor(getResources().getColor(R.color.line_6192b3));
        vLineFund.setBackgroundColor(getResources().getColor(R.color.bg_ffffff));
        vCashTreasure.setBackgroundColor(getResources().getColor(R.color.bg_ffffff));
        // commitAllowingStateLoss lets the switch run even after the state has been saved, at the
        // cost that this change may not survive a restore.
        getFManager()
                .beginTransaction()
                .show(mineSxbFragment)
                .commitAllowingStateLoss();
        getFManager()
                .beginTransaction()
                .hide(minePurseFragment)
                .commitAllowingStateLoss();
        getFManager()
                .beginTransaction()
                .hide(cashTreasureFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Shows the purse fragment for the money-fund tab and hides the others, with the same pattern
     * as sxbClick.
     */
    private void minePurseClick() {
        vLineSxb.setBackgroundColor(getResources().getColor(R.color.bg_ffffff));
        vCashTreasure.setBackgroundColor(getResources().getColor(R.color.bg_ffffff));
        vLineFund.setBackgroundColor(getResources().getColor(R.color.line_6192b3));
        getFManager()
                .beginTransaction()
                .show(minePurseFragment)
                .commitAllowingStateLoss();
        getFManager()
                .beginTransaction()
                .hide(mineSxbFragment)
                .commitAllowingStateLoss();
        getFManager()
                .beginTransaction()
                .hide(cashTreasureFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Shows the cash treasure fragment and hides the other two, with the same pattern.
     */
    private void cashTreasureClick() {
        vLineSxb.setBackgroundColor(getResources().getColor(R.color.bg_ffffff));
        vLineFund.setBackgroundColor(getResources().getColor(R.color.bg_ffffff));
        vCashTreasure.setBackgroundColor(getResources().getColor(R.color.line_6192b3));
        getFManager()
                .beginTransaction()
                .show(cashTreasureFragment)
                .commitAllowingStateLoss();
        getFManager()
                .beginTransaction()
                .hide(mineSxbFragment)
                .commitAllowingStateLoss();
        getFManager()
                .beginTransaction()
                .hide(minePurseFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Bound to rb_monetary_fund, so despite its name this method selects the purse fragment.
     */
    public void rbAllRecord(View v) {
        minePurseClick();
    }

    public void rbCashTreasure(View v) {
        cashTreasureClick();
    }

    public void finish(View v) {
        activityFinish();
    }

    public void setProductUid(int productUid) {
        this.productUid = productUid;
    }

    /**
     * For example, with productUid 0 it shows a system-exception toast and returns. With uid 42
     * and tag "sxbtag" it opens YesterdayGainsSxbActivity with uid 42 in the bundle. Any other tag
     * opens nothing.
     */
    public void goYesterdayActivity(String tag) {
        if (productUid == 0) {
            GHToast.show(getString(R.string.system_exception));
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("uid", productUid);
        // A switch on a String compares with equals, and a null tag throws a NullPointerException
        // here.
        switch (tag) {
            case SXBTAG:
                intent2Activity(YesterdayGainsSxbActivity.class, bundle);
                break;
            case PURSETAG:
                intent2Activity(YesterdayGainsPurseActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // The loading state and the tab request repeat each time the screen returns to the
        // foreground, not only on first open.
        showLoading();
        getPresenter().getMineWalletTab();
    }

    @Override public boolean activityState() {
        return true;
    }

    @Override
    public void showCashTreasureTab(boolean isShowCashTreasure, boolean isShowMoneyFund, boolean isShowSxb) {
        // isShowCashTreasure is not read. The bar and underline row are hidden only when money
        // fund and sxb are both off. For example, (true, false, false) hides them and retitles the
        // screen, while (true, true, false) leaves them as they are.
        if (!isShowMoneyFund && !isShowSxb) {
            rgTitle.setVisibility(View.GONE);
            llTitleLine.setVisibility(View.GONE);
            setActionbarTitle(getResources().getString(R.string.pocket_purse_cash_treasure), 0);

        }
    }

    @Override
    public void showMoneyFundTab(boolean isShow) {
        // The button and its underline container are toggled together, so the tab row and the line
        // row stay aligned.
        rbMoneyFund.setVisibility(isShow ? View.VISIBLE : View.GONE);
        rlLineFund.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSxbTab(boolean isShow) {
        rbSxb.setVisibility(isShow ? View.VISIBLE : View.GONE);
        rlLineSxb.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Bound to both reload buttons, this issues the same request as onResume.
     */
    public void reLoad(View v) {
        showLoading();
        getPresenter().getMineWalletTab();
    }

    @Override
    public int fragmentErrorLayout() {
        return R.layout.status_server_error;
    }

    @Override
    public int fragmentNetErrorLayout() {
        return R.layout.status_network_error;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_mine_wallet;
    }
}
