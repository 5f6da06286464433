/*
 * Hosts SuperFundRedeemConfirmFragment under the shared action bar, titled from the redeem_confirm
 * string resource. The fragment reads its input from this activity's intent, so the caller must
 * put those extras on it.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.SuperFundRedeemConfirmFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

/**
 * 赎回确认页面；SuperFundRedeemConfirmFragment 从 intent 中读取 fundredeemconfirminfo / fundredeemconfirminfo_type
 */
public class SuperFundRedeemConfirmActivity extends GHABActivity {

    /**
     * Assigned by the injector, so it is package-private and null before injection.
     */
    TextView tv_title;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object title, int type) {
        super.setActionbarTitle(title, type);
        // Casts title to String, so only String titles are accepted, and this runs only after
        // injection has filled tv_title.
        tv_title.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.redeem_confirm), 0);
        // When the activity is recreated the restored fragment is kept, so no duplicate is
        // committed.
        if (savedInstanceState != null) return;
        commitFragment(new SuperFundRedeemConfirmFragment());
    }

    /**
     * tv_left 的点击，由 view injector 绑定
     */
    public void finish(View obj) {
        activityFinish();
    }
}
