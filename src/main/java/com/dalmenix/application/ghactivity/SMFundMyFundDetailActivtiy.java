/*
 * Hosts the fund-detail fragment under an action bar. The activity supplies its layouts through
 * actionBarLayoutID and layoutId. initData sets the title from a string resource and, on a fresh
 * start only, adds a new SMFundMyFundDetailFragment into fl_content. The left action-bar view
 * closes the screen through finish(View).
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghfragment.SMFundMyFundDetailFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class SMFundMyFundDetailActivtiy extends GHABActivity {

    @InjectView(R.id.tv_title)
    TextView tv_title;



    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object title, int lOrR) {
        super.setActionbarTitle(title, lOrR);
        // The title must be a String or the cast throws, and tv_title must already be injected or
        // this throws a NullPointerException.
        tv_title.setText((String) title);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_my_integral;
    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setActionbarTitle(getResources().getString(R.string.smile_fund), 0);

        // A restored activity already has its fragment back from the fragment manager, so adding
        // one here would put a second copy under the same tag.
        if (savedInstanceState != null) return;
        SMFundMyFundDetailFragment sMmyFundDetailFragment = new SMFundMyFundDetailFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, sMmyFundDetailFragment, SMFundMyFundDetailFragment.class.getSimpleName()).commitAllowingStateLoss();
        // Add and show are committed as two separate transactions, and commitAllowingStateLoss
        // lets them run even after state has been saved.
        getSupportFragmentManager().beginTransaction().show(sMmyFundDetailFragment).commitAllowingStateLoss();
    }
}
