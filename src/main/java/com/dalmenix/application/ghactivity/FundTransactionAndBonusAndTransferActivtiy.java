/*
 * Shows a fund's transaction records and bonus records as two tabs over one container. initData
 * reads the fund code and a type from the intent and builds both fragments from one argument
 * bundle. It adds the fragments, or looks up restored ones, then clicks the tab that matches the
 * type. Each tab handler recolors the two underline views, hides one fragment and shows the other.
 * The handlers use the fragment fields, so initData must have run before any tab is clicked.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghfragment.FundTransactionRecordFragment;
import com.dalmenix.application.ghfragment.SMFundBonusRecordFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class FundTransactionAndBonusAndTransferActivtiy extends GHABActivity {

    public static String FUNDRECORD_FUNDCODE = "fundrecord_fundcode";
    public static String FUNDRECORD_TYPE = "type"; //1是交易记录，2是分红记录

    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.v_line_left)
    View vLineLeft;                 //左边线
    @InjectView(R.id.v_line_right)
    View vLineRight;                   //右边线
    @InjectView(R.id.sm_transation_record)
    RadioButton smTransationRecord;         //交易记录
    @InjectView(R.id.sm_bonus_record)
    RadioButton smBonusRecord;                 //分红记录


    FundTransactionRecordFragment transactionRecordFragment;//交易记录
    SMFundBonusRecordFragment bonusRecordFragment;         //分红记录

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }


    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        // The value is cast to String, so a caller passing any other type gets a
        // ClassCastException.
        tv_title.setText((String) value);

    }

    @Override
    public int layoutId() {
        return R.layout.activity_transation_bonus_transfer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.sm_fund_record), 0);
        String fundCode = getIntent().getStringExtra(FUNDRECORD_FUNDCODE);
        // A missing type defaults to 1, so a bare intent opens on the transaction tab.
        int type = getIntent().getIntExtra(FUNDRECORD_TYPE, 1);


        //实例化
        transactionRecordFragment = new FundTransactionRecordFragment();
        // One Bundle serves both fragments, and the bonus code key is added to it after it has
        // been set on the first fragment.
        Bundle bundle = new Bundle();
        bundle.putString(transactionRecordFragment.FUNDCODE, fundCode);
        transactionRecordFragment.setArguments(bundle);

        //实例化
        bonusRecordFragment = new SMFundBonusRecordFragment();
        bundle.putString(bonusRecordFragment.FUND_BONUS_CODE, fundCode);
        bonusRecordFragment.setArguments(bundle);

        // Both fragments stay in fl_content at once. The tabs only toggle visibility, so neither
        // fragment is recreated when switching.
        // A recreated screen gets both back from the fragment manager, found by their tags.
        if (savedInstanceState == null) {
            commitFragment(R.id.fl_content, transactionRecordFragment);
            commitFragment(R.id.fl_content, bonusRecordFragment);
        } else {
            transactionRecordFragment = (FundTransactionRecordFragment) getFManager().findFragmentByTag(FundTransactionRecordFragment.class.getSimpleName());
            bonusRecordFragment = (SMFundBonusRecordFragment) getFManager().findFragmentByTag(SMFundBonusRecordFragment.class.getSimpleName());
        }

        // This sets the starting state, bonus hidden and transactions shown, before the type-based
        // click below may switch it.
        getFManager().beginTransaction().hide(bonusRecordFragment).commitAllowingStateLoss();
        getFManager().beginTransaction().show(transactionRecordFragment).commitAllowingStateLoss();

        // A type other than 1 or 2 clicks no tab, so the underlines keep their layout colors and
        // the transaction list stays visible.
        if (type == 1) {
            // performClick goes through the injected listener, so smTransationRecord runs and sets
            // the underline colors.
            smTransationRecord.performClick();
        } else if (type == 2) {
            smBonusRecord.performClick();
        }

    }

    @OnClick(R.id.sm_transation_record)
    public void smTransationRecord(View v) {
        // The left underline takes the accent color and the right one turns white, which marks the
        // transaction tab as selected.
        vLineLeft.setBackgroundColor(getResources().getColor(R.color.line_6192b3));
        vLineRight.setBackgroundColor(getResources().getColor(R.color.bg_ffffff));
        // Hide and show are separate commits that allow state loss, so a tap after state is saved
        // does not throw.
        getFManager().beginTransaction().hide(bonusRecordFragment).commitAllowingStateLoss();
        getFManager().beginTransaction().show(transactionRecordFragment).commitAllowingStateLoss();

    }

    @OnClick(R.id.sm_bonus_record)
    public void sm_BonusRecord(View v) {
        // This mirrors smTransationRecord: the underline colors swap and the bonus list is shown
        // in place of the transaction list.
        vLineLeft.setBackgroundColor(getResources().getColor(R.color.bg_ffffff));
        vLineRight.setBackgroundColor(getResources().getColor(R.color.line_6192b3));
        getFManager().beginTransaction().show(bonusRecordFragment).commitAllowingStateLoss();
        getFManager().beginTransaction().hide(transactionRecordFragment).commitAllowingStateLoss();
    }


    @OnClick(R.id.tv_left)
    public void finish(View v) {
        // Taking a View makes this an overload of Activity.finish(), not an override; closing goes
        // through the inherited activityFinish.
        activityFinish();
    }

}
