/*
 * 基金资产明细页：sets the title from a string resource and hosts a single FundAssetDetailFragment, which
 * is committed only on a fresh start. The title view is filled through setActionbarTitle, which
 * expects a String.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.FundAssetDetailFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

/**
 * 基金资产明细
 */
public class FundAssetDetailActivity extends GHABActivity {

    TextView tv_title;

    @Override
    public void setActionbarTitle(Object data, int flag) {
        super.setActionbarTitle(data, flag);
        // The data is cast to String, so passing any other type fails here with a
        // ClassCastException.
        tv_title.setText((String) data);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.fund), 0);
        FundAssetDetailFragment fundAssetDetailFragment = new FundAssetDetailFragment();
        // After the activity is recreated, the fragment manager restores the earlier fragment, so
        // committing again would add a second copy.
        if (savedInstanceState == null) commitFragment(fundAssetDetailFragment);
        showContent();
    }

    public void finish(View v) {
        // The back view's click ends up here through the injector.
        activityFinish();
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }
}
