/*
 * Shows fund transaction records and bonus records as two tabs whose fragments share one
 * container, with a coloured underline marking the active tab. initData reads the type and fund
 * code extras and creates the fragments, or recovers them after recreation. It shows the
 * transaction list, then performs a click on the tab chosen by type, so the injector's listeners
 * run the same handler a tap would. Each handler recolours both lines and swaps visibility with
 * one show and one hide transaction.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.SMFundBonusRecordFragment;
import com.dalmenix.application.ghfragment.SMFundTransactionRecordFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public class SMFundTransactionAndBonusActivtiy extends GHABActivity {
    /**
     * Keys of the intent extras read in initData. A type of 1, which is also the default, selects
     * the transaction tab.
     */
    public static String SMFUNDRECORD_TYPE = "type";
    public static String FUND_CODE = "fund_code";

    /**
     * The title is cast to String, so passing any other type throws ClassCastException.
     */
    @Override
    public void setActionbarTitle(Object title, int right) {
        super.setActionbarTitle(title, right);
        tv_title.setText((String) title);
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_transation_bonus;
    }

    TextView tv_title;
    View vLineLeft;
    View vLineRight;
    RadioButton smTransationRecord;
    RadioButton smBonusRecord;

    SMFundBonusRecordFragment bonusRecordFragment;
    SMFundTransactionRecordFragment transactionRecordFragment;

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        setActionbarTitle(getResources().getString(R.string.sm_fund_record), 0);

        // A missing extra gives 1, the transaction tab. Any other value, for example 2, selects
        // the bonus tab.
        int type = getIntent().getIntExtra(SMFUNDRECORD_TYPE, 1);
        String fundCode = getIntent().getStringExtra(FUND_CODE);

        //初始化
        transactionRecordFragment = new SMFundTransactionRecordFragment();
        bonusRecordFragment = new SMFundBonusRecordFragment();
        // Only when a fund code is present do both fragments receive the whole extras bundle,
        // including type and fund_code. Otherwise they get no arguments.
        if (!TextUtils.isEmpty(fundCode)) {
            transactionRecordFragment.setArguments(getIntent().getExtras());
            bonusRecordFragment.setArguments(getIntent().getExtras());
        }


        // Both fragments share fl_content. The bonus fragment is hidden so the transaction list
        // shows until a tab click below takes over.
        // A recreated screen gets both back from the fragment manager, found by their tags.
        if (bundle == null) {
            commitFragment(R.id.fl_content, transactionRecordFragment);
            commitFragment(R.id.fl_content, bonusRecordFragment);
        } else {
            transactionRecordFragment = (SMFundTransactionRecordFragment) getFManager().findFragmentByTag(SMFundTransactionRecordFragment.class.getSimpleName());
            bonusRecordFragment = (SMFundBonusRecordFragment) getFManager().findFragmentByTag(SMFundBonusRecordFragment.class.getSimpleName());
        }

        // This hide and show runs on every start, so a recreated screen also begins from the
        // transaction list before the click below picks a tab.
        getFManager()
                .beginTransaction()
                .hide(bonusRecordFragment)
                .commitAllowingStateLoss();
        getFManager()
                .beginTransaction()
                .show(transactionRecordFragment)
                .commitAllowingStateLoss();

        //点击逻辑分发
        if (type == 1) {
            // performClick runs the injector's listener, which calls the tab handler. Because the
            // view is a RadioButton, the click also checks it.
            smTransationRecord.performClick();
        } else {
            smBonusRecord.performClick();
        }

    }

    /**
     * Transaction tab: the left line gets the highlight colour and the right line turns white. The
     * bonus fragment is hidden before the transaction fragment is shown.
     */
    public void smTransationRecord(View view) {
        vLineLeft.setBackgroundColor(getResources().getColor(R.color.line_6192b3));
        vLineRight.setBackgroundColor(getResources().getColor(R.color.bg_ffffff));

        getFManager()
                .beginTransaction()
                .hide(bonusRecordFragment)
                .commitAllowingStateLoss();
        getFManager()
                .beginTransaction()
                .show(transactionRecordFragment)
                .commitAllowingStateLoss();
    }

    /**
     * This mirrors smTransationRecord: the right line is highlighted, then the bonus fragment is
     * shown and the transaction fragment hidden. Both commits allow state loss, so a tap after the
     * state is saved does not throw.
     */
    public void sm_BonusRecord(View view) {
        vLineLeft.setBackgroundColor(getResources().getColor(R.color.bg_ffffff));
        vLineRight.setBackgroundColor(getResources().getColor(R.color.line_6192b3));

        getFManager()
                .beginTransaction()
                .show(bonusRecordFragment)
                .commitAllowingStateLoss();
        getFManager()
                .beginTransaction()
                .hide(transactionRecordFragment)
                .commitAllowingStateLoss();
    }

    /**
     * This overloads Activity.finish() with a View parameter instead of overriding it, and closes
     * the screen through activityFinish.
     */
    public void finish(View view) {
        activityFinish();
    }
}
