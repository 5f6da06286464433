/*
 * Shows the income and expenditure details screen. The action bar uses the gh_actionbar layout,
 * each title set through setActionbarTitle is mirrored into tv_title, and initData adds an
 * IncomeAndExpenditureDetailsFragment. The back button, wired by the view injector, calls
 * finish(View), which hands off to activityFinish.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.IncomeAndExpenditureDetailsFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class IncomeAndExpenditureDetailsActivity extends GHABActivity {
    public static final String INCOME_DATA = "income_expenditure";

    TextView tv_title;

    public void finish(View view) {
        activityFinish();
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }


    @Override
    public void setActionbarTitle(Object text, int resId) {
        super.setActionbarTitle(text, resId);
        tv_title.setText((String) text);
    }


    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        setActionbarTitle(getResources().getString(R.string.income_and_expenditure_details), 0);
        // With a non-null bundle only the title is set and no fragment is committed.
        if (bundle != null) return;
        IncomeAndExpenditureDetailsFragment incomeAndExpenditureDetailsFragment = new IncomeAndExpenditureDetailsFragment();
        commitFragment(incomeAndExpenditureDetailsFragment);
    }


}
