/*
 * Shows an instruction screen: the action bar gets a title and a FAQ label, the body hosts one
 * SmileInstructionFragment, the left view closes the screen and the right view opens a FAQ web
 * page. tvTitle and tvRight are filled by the matching injector, which also routes taps to left
 * and right.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghfragment.SmileInstructionFragment;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

/**
 * Desc:说明书介绍界面
 */

public class SMFundSmilePlanInstructionActivity extends GHABActivity {

    TextView tvTitle;
    TextView tvRight;
    SmileInstructionFragment smileInstructionFragment;

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        tvTitle.setText(GHHelper.getInstance().getString(R.string.sm_smile_plan));
        tvRight.setText(GHHelper.getInstance().getString(R.string.faq));

        // A recreated screen skips creating the fragment, because the fragment manager brings back
        // the one it added before.
        if (bundle != null) return;
        smileInstructionFragment = new SmileInstructionFragment();
        // The add and the show are separate transactions, and both allow state loss so that a
        // commit made after the state is saved does not throw.
        getFManager().beginTransaction().add(R.id.fl_smile_plan_instruction, smileInstructionFragment).commitAllowingStateLoss();
        getFManager().beginTransaction().show(smileInstructionFragment).commitAllowingStateLoss();

    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_smile_plan_instruction;
    }


    public void left(View view) {
        activityFinish();
    }

    public void right(View view) {
        // The page address is ContantsConfig.HTTPURL with a fixed FAQ path appended.
        GHGoActivityUtils.goWebActivity(ContantsConfig.HTTPURL + "/hybrid/jijindou/faq", 2);
    }


}
