/*
 * Presents FundSelectBankFragment, committed through commitBackStackFragment in initData, under an
 * action bar whose title is mirrored into tvTitle. The left button and the hardware back key both
 * end up in left(View), which finishes the activity.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.FundSelectBankFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class FundSelectBankActivity extends GHABActivity {

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    TextView tvTitle;

    @Override
    public void setActionbarTitle(Object title, int type) {
        super.setActionbarTitle(title, type);
        tvTitle.setText(((String) title));
    }

    public void left(View view) {
        activityFinish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.super_fund_add_bank), 0);
        commitBackStackFragment(new FundSelectBankFragment());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key-up and consumed by returning true; left ignores its argument, so
        // passing null is fine.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            left(null);
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

}
