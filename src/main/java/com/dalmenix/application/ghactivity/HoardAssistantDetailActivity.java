/*
 * Hosts HoardAssistantDetailFragment under the shared action bar with a fixed title. invoke() is
 * the static entry point that starts it through GHHelper.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.HoardAssistantDetailFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class HoardAssistantDetailActivity extends GHABActivity {
    TextView tv_title;

    public static void invoke() {
        GHHelper.intentTo(HoardAssistantDetailActivity.class);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_to_fragment;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object o, int id) {
        super.setActionbarTitle(o, id);
        tv_title.setText((String) o);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle("稳健收益", 0);
        // On re-creation the fragment manager restores the earlier fragment, so adding a new one
        // here would stack a second copy.
        if (savedInstanceState != null) return;
        HoardAssistantDetailFragment fragment = new HoardAssistantDetailFragment();
        // Add and show run as two separate commits. commitAllowingStateLoss lets them proceed even
        // after state has been saved, but the change is then lost if the activity is restored.
        getFManager().beginTransaction().add(R.id.activity_to_fragment, fragment).commitAllowingStateLoss();
        getFManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    public void finish(View v) {
        activityFinish();
    }
}
