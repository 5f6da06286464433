/*
 * Shows a TenThousandIncomeFragment under the history_income title, and the left action bar view
 * closes the screen through activityFinish.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.TenThousandIncomeFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class TenThousandIncomeActivtiy extends GHABActivity {
    TextView tv_title;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object data, int height) {
        super.setActionbarTitle(data, height);
        tv_title.setText((String)data);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setActionbarTitle(getResources().getString(R.string.history_income), 0);
        // When restored from saved state the fragment is not committed again, so the restored one
        // stays in place. The title is set before this check because the views are new.
        if (savedInstanceState != null) return;
        commitFragment(new TenThousandIncomeFragment());
    }

    public void finish(View view) {
        activityFinish();
    }
}
