/*
 * Shows a single CouponIneffectiveFragment, built with the "coupon_ineffective" argument, in the
 * activity_to_fragment container, and copies the action bar title into the injected tvTitle. The
 * fragment is added under its class's simple name as tag, and initData looks that tag up first, so
 * a recreated activity keeps the restored fragment instead of adding another.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.CouponIneffectiveFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

/**
 * 失效券页面
 */
public class CouponInEffectiveActivity extends GHABActivity {

    @Override
    public int layoutId() {
        return R.layout.activity_to_fragment;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    TextView tvTitle;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.see_inefficient), 0);
        if (getSupportFragmentManager().findFragmentByTag(CouponIneffectiveFragment.class.getSimpleName()) != null) {
            return;
        }
        final CouponIneffectiveFragment mCouponFragment = CouponIneffectiveFragment.getInstance("coupon_ineffective");
        getSupportFragmentManager().beginTransaction().add(R.id.activity_to_fragment, mCouponFragment, CouponIneffectiveFragment.class.getSimpleName()).commitAllowingStateLoss();
        // Showing is a separate transaction; both commits use commitAllowingStateLoss, which does
        // not throw once state has been saved.
        getSupportFragmentManager().beginTransaction().show(mCouponFragment).commitAllowingStateLoss();
    }

    @Override
    public void setActionbarTitle(Object title, int type) {
        super.setActionbarTitle(title, type);
        tvTitle.setText(((String) title));
    }

    public void finish(View view) {
        activityFinish();
    }
}
