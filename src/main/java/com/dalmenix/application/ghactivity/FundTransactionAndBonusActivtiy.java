/*
 * Shows the transaction and bonus records of one fund as two fragments, with a pair of radio
 * buttons and underlines to switch between them. initData builds both fragments from the
 * 'fund_code' and type extras, then adds them or recovers them. It then clicks the radio button
 * that matches type, so that button's handler sets the underline colors and which fragment is
 * shown.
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

public class FundTransactionAndBonusActivtiy extends GHABActivity {

    /**
     * Intent key for the starting tab: 1 opens transaction records, and any other value opens
     * bonus records.
     */
    public static String FUNDRECORD_TYPE = "type";

    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.v_line_left)
    View vLineLeft;
    @InjectView(R.id.v_line_right)
    View vLineRight;
    @InjectView(R.id.sm_transation_record)
    RadioButton smTransationRecord;
    @InjectView(R.id.sm_bonus_record)
    RadioButton smBonusRecord;


    FundTransactionRecordFragment transactionRecordFragment;
    SMFundBonusRecordFragment bonusRecordFragment ;


    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        tv_title.setText((String) value);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_transation_bonus;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.sm_fund_record), 0);
        String code = getIntent().getStringExtra("fund_code");
        // A missing type defaults to 1, the transaction tab.
        int type = getIntent().getIntExtra(FUNDRECORD_TYPE, 1);

        transactionRecordFragment = new FundTransactionRecordFragment();
        // The same Bundle object is set as the arguments of both fragments, so each one ends up
        // holding both the FUNDCODE and FUND_BONUS_CODE entries.
        Bundle bundle = new Bundle();
        bundle.putString(FundTransactionRecordFragment.FUNDCODE, code);

        transactionRecordFragment.setArguments(bundle);

        bonusRecordFragment = new SMFundBonusRecordFragment();
        bundle.putString(SMFundBonusRecordFragment.FUND_BONUS_CODE, code);
        bonusRecordFragment.setArguments(bundle);

        // Both fragments sit in fl_content at once, and visibility alone decides which one shows.
        // A recreated screen gets both back from the fragment manager, found by their tags.
        if (savedInstanceState == null) {
            commitFragment(R.id.fl_content, transactionRecordFragment);
            commitFragment(R.id.fl_content, bonusRecordFragment);
        } else {
            // The newly built fragments are dropped here in favor of the restored ones, which
            // already carry their arguments.
            transactionRecordFragment = (FundTransactionRecordFragment) getFManager().findFragmentByTag(FundTransactionRecordFragment.class.getSimpleName());
            bonusRecordFragment = (SMFundBonusRecordFragment) getFManager().findFragmentByTag(SMFundBonusRecordFragment.class.getSimpleName());
        }
        // Starts from the transaction view; the performClick below then applies the tab chosen by
        // type.
        getFManager().beginTransaction().hide(bonusRecordFragment).commitAllowingStateLoss();
        getFManager().beginTransaction().show(transactionRecordFragment).commitAllowingStateLoss();

        if (type == 1) {
            // performClick runs the injected listener, so the matching handler sets the colors and
            // fragment visibility as if the user had tapped.
            smTransationRecord.performClick();
        } else {
            smBonusRecord.performClick();
        }

    }

    @OnClick(R.id.sm_transation_record)
    public void smTransationRecord(View view) {
        // The left underline takes the highlight color and the right one goes back to the
        // background color, marking the transaction tab.
        vLineLeft.setBackgroundColor(getResources().getColor(R.color.line_6192b3));
        vLineRight.setBackgroundColor(getResources().getColor(R.color.bg_ffffff));
        getFManager().beginTransaction().hide(bonusRecordFragment).commitAllowingStateLoss();
        getFManager().beginTransaction().show(transactionRecordFragment).commitAllowingStateLoss();
    }

    @OnClick(R.id.sm_bonus_record)
    public void sm_BonusRecord(View view) {
        vLineLeft.setBackgroundColor(getResources().getColor(R.color.bg_ffffff));
        vLineRight.setBackgroundColor(getResources().getColor(R.color.line_6192b3));
        getFManager().beginTransaction().show(bonusRecordFragment).commitAllowingStateLoss();
        getFManager().beginTransaction().hide(transactionRecordFragment).commitAllowingStateLoss();
    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
    }

}
