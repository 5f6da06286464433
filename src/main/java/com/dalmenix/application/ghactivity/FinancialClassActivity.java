/*
 * Screen that hosts FinancialClassFragment under the shared action-bar layout and closes through
 * activityFinish when the left view is tapped.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.FinancialClassFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class FinancialClassActivity extends GHABActivity {

    TextView tv_title;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object title, int type) {
        super.setActionbarTitle(title, type);
        // The title is cast to String, so callers must pass a String.
        tv_title.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setActionbarTitle(getResources().getString(R.string.financial_classroom),0);
        // On recreation the fragment manager restores the existing fragment, so returning early
        // avoids committing a second copy.
        if (savedInstanceState != null) return;
        commitFragment(new FinancialClassFragment());

    }

    public void finish(View obj) {
        activityFinish();
    }
}
