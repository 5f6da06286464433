/*
 * Shows expired coupons: on first creation it adds a CouponIneffectiveFragment, built with the
 * list key "coupon_already_force", to the activity_to_fragment container. The title is fixed text,
 * and tv_left closes the page.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.CouponIneffectiveFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

/**
 * 已过期券页面
 */
public class CouponAlreadyForceActivity extends GHABActivity {

    @Override
    public int layoutId() {
        // This layout holds the activity_to_fragment container that initData adds the fragment to.
        return R.layout.activity_to_fragment;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    TextView tv_title;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle("已过期券", 0);
        if (savedInstanceState == null) {
            // The string argument tells the fragment which list this page shows.
            CouponIneffectiveFragment mCouponFragment = CouponIneffectiveFragment.getInstance("coupon_already_force");
            // Tagged with the fragment's simple class name. Runs only on fresh creation, because
            // after a restore the fragment manager re-adds the existing fragment.
            getSupportFragmentManager().beginTransaction().add(R.id.activity_to_fragment, mCouponFragment, CouponIneffectiveFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    @Override
    public void setActionbarTitle(Object title, int type) {
        super.setActionbarTitle(title, type);
        // The title must be a String, or this cast throws.
        tv_title.setText((String) title);
    }

    /**
     * Bound to tv_left by the view injector.
     */
    public void finish(View view) {
        activityFinish();
    }
}
