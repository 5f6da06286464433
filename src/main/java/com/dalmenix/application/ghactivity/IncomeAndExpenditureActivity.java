/*
 * Shows the income and expenditure fragment under the shared action bar, with a filter button on
 * the right. The button only posts an IncomeAndExpenditureEvent. The activity holds no filter
 * state; any subscriber to that event handles the reaction.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghevent.IncomeAndExpenditureEvent;
import com.dalmenix.application.ghfragment.IncomeAndExpenditureFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class IncomeAndExpenditureActivity extends GHABActivity {
    TextView tv_title;
    TextView rightTxt;

    @Override
    public int layoutId() {
        return R.layout.activity_income_and_expenditure;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    public void finish(View v) {
        activityFinish();
    }

    public void right(View v) {
        // Each tap posts a new event with the fixed argument "6". Nothing here tracks whether a
        // filter is already open.
        GHHelper.eventPost(new IncomeAndExpenditureEvent("6"));
    }

    @Override
    public void setActionbarTitle(Object o, int id) {
        super.setActionbarTitle(o, id);
        tv_title.setText((String) o);
        // The right-hand label is set together with the title, so both are in place once initData
        // has run.
        rightTxt.setText(R.string.filter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.income_and_expenditure_details), 0);
        // On restore the fragment manager already holds the earlier fragment, so returning here
        // avoids committing a second one.
        if (savedInstanceState != null) return;
        commitFragment(new IncomeAndExpenditureFragment());
    }
}
