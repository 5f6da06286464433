/*
 * Hosts CashTreasureProfitDetailFragment under a custom action bar. The bar's title shows the
 * income-detail text and its right button shows the filter text. Tapping that button posts an
 * IncomeAndExpenditureEvent instead of acting in the activity.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghevent.IncomeAndExpenditureEvent;
import com.dalmenix.application.ghfragment.CashTreasureProfitDetailFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class CashTreasureProfitDetailActivity extends GHABActivity {

    TextView tv_title;
    TextView rightTxt;

    @Override
    public void setActionbarTitle(Object strId, int resLogoId) {
        super.setActionbarTitle(strId, resLogoId);
        tv_title.setText((String) strId);
        rightTxt.setText(R.string.filter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.income_detail), 0);
        // On recreation, the fragment manager restores the fragment already added, so committing
        // again would stack a second copy.
        if (savedInstanceState != null) return;
        commitFragment(new CashTreasureProfitDetailFragment());
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }


    public void finish(View view){
        activityFinish();
    }

    public void right(View view){
        // Posted through GHHelper.eventPost; the activity does not handle this event itself.
        GHHelper.eventPost(new IncomeAndExpenditureEvent("6"));
    }

}
