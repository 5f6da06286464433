/*
 * Hosts CashTreasureListFragment under an action bar titled with the transaction_record string,
 * and finish(View) closes the screen through activityFinish.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.CashTreasureListFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class CashTreasureListActivtiy extends GHABActivity{
	TextView tv_title;
	
	@Override
	public int actionBarLayoutID() {
		return R.layout.gh_actionbar;
	}
	
	@Override
	public void setActionbarTitle(Object title, int colorID) {
		super.setActionbarTitle(title, colorID);
		tv_title.setText((String)title);
	}

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        setActionbarTitle(getResources().getString(R.string.transaction_record),0);
        // Only a null bundle leads to a new CashTreasureListFragment being committed; the title
        // above is set in both cases.
        if (bundle != null) return;
        commitFragment(new CashTreasureListFragment());
    }
	
	public void finish(View v) {
		activityFinish();
	}
}
