/*
 * Builds the coupon list screen: the coupon list the caller sent under COUPONSTAG is handed
 * unchanged to a ChooseCouponListFragment, which is committed into fl_banks only on first
 * creation. The action bar title and the right button's text are set on every initData call. The
 * right button returns RESULT_OK with no coupon, and the left button closes the screen without
 * setting a result here.
 */
package com.dalmenix.application.ghactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import com.dalmenix.application.ghbean.MyCouponBeanApp;
import com.dalmenix.application.ghfragment.ChooseCouponListFragment;
import com.dalmenix.framework.mvp.GHABActivity;

import java.util.ArrayList;

/**
 * Lists the coupons passed in by the caller and lets the user leave without picking one.
 */
public class ChooseCouponActivity extends GHABActivity {
    public static final String COUPONSTAG = "coupons";
    public static final String COUPONTAG = "coupontag";
    /**
     * This result code is 3, not Activity.RESULT_OK, so callers must compare against this
     * constant.
     */
    public static final int RESULT_OK = 3;

    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_right)
    TextView tvRight;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        // The cast requires value to be a String or null, or it throws ClassCastException;
        // tv_title must already be bound, since initData calls this.
        tv_title.setText((String) value);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_pay_method;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getString(R.string.my_coupon), 0);
        tvRight.setText(getString(R.string.no_use));
        // On recreation the fragment manager restores the committed fragment, so a new one is
        // built only on first creation.
        if (savedInstanceState != null) return;
        @SuppressWarnings("unchecked")
        ArrayList<MyCouponBeanApp> couponBeanAppList = (ArrayList<MyCouponBeanApp>) getIntent().getSerializableExtra(COUPONSTAG);
        ChooseCouponListFragment allCouponFragment = new ChooseCouponListFragment();
        Bundle bundle = new Bundle();
        // If the intent lacks the extra, the fragment receives null under the same key.
        bundle.putSerializable(COUPONSTAG, couponBeanAppList);
        allCouponFragment.setArguments(bundle);
        commitFragment(R.id.fl_banks, allCouponFragment);

    }


    @OnClick(R.id.tv_left)
    public void finish(View view) {
        // Overloads Activity.finish() with a View parameter so it can serve as the click handler.
        activityFinish();
    }

    @OnClick(R.id.tv_right)
    public void noUsed(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // A null under COUPONTAG is the "no coupon" result; the key is still present in the
        // extras.
        bundle.putSerializable(COUPONTAG, null);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        activityFinish();
    }
}
