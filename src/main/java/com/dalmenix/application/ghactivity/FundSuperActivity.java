/*
 * Hosts a single FundSuperFragment under the super fund title, and the left action-bar button
 * closes the screen.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghfragment.FundSuperFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class FundSuperActivity extends GHABActivity {

    @InjectView(R.id.tv_title)
    TextView tv_title;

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
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getString(R.string.product_super_fund), 0);
        // On recreation the fragment manager restores the fragment added earlier, so a second one
        // is not added.
        if (savedInstanceState != null) return;
        FundSuperFragment fundSuperFragment = new FundSuperFragment();
        // The fragment is added into android.R.id.custom and tagged with its simple class name.
        // Both transactions allow state loss, so they do not throw if state has already been
        // saved.
        getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fundSuperFragment, FundSuperFragment.class.getSimpleName()).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().show(fundSuperFragment).commitAllowingStateLoss();
    }


    @OnClick(R.id.tv_left)
     public void finish(View view){
        activityFinish();
     }


}
