/*
 * Shows one kind of coupon as a pull-to-refresh list, chosen by the "coupontype" argument.
 * getInstance stores that type in the arguments. initData reads it back, sets the two label texts
 * and asks the presenter for the first page. A top pull reloads from the start, while a pull from
 * any other direction appends. Both the bound tvCouponSeeUse label and the footer's
 * tv_coupon_see_can_use link open MyCouponActivity.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.MyCouponActivity;
import com.dalmenix.application.ghfragmentipresenter.CouponIneffectiveIPresenter;
import com.dalmenix.application.ghfragmentitem.CouponIneffectiveItem;
import com.dalmenix.application.ghfragmentiview.CouponListIView;
import com.dalmenix.application.ghfragmentpresenter.CouponIneffectiveFragmentPresenter;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@Presenter(CouponIneffectiveFragmentPresenter.class)
public class CouponIneffectiveFragment extends GHPullDownRecycleFragment<CouponIneffectiveIPresenter> implements CouponListIView,
        View.OnClickListener {

    /**
     * Both labels are assigned by the generated injector and must already be bound when initData
     * runs, because getNetWork writes their text.
     */
    TextView tvCouponSeeUse;
    TextView tvCouponSeeInefficient;
    /**
     * Set only in initData from the "coupontype" argument. getNetWork and goUseCoupon compare it
     * against fixed string values.
     */
    private String type;

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new CouponIneffectiveItem();
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.layout_revenue_hint_header;
    }


    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // TOP reloads the first page for the current type. Any other direction, such as BOTTOM,
        // appends the next page through addCouponsData.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setCouponsData(type);
        } else {
            getPresenter().addCouponsData(type);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The key must match the one written in getInstance, or type will not carry the requested
        // coupon kind.
        type = getArguments().getString("coupontype");
        getNetWork(type);
        initFooterView();
    }

    public static CouponIneffectiveFragment getInstance(String couponType) {
        Bundle bundle = new Bundle();
        bundle.putString("coupontype", couponType);
        CouponIneffectiveFragment couponIneffectiveFragment = new CouponIneffectiveFragment();
        couponIneffectiveFragment.setArguments(bundle);
        return couponIneffectiveFragment;
    }

    /**
     * Picks the description text per type. "coupon_already_used" and "coupon_already_force" share
     * the lapsed description, while "coupon_ineffective" gets the inefficient one. All three set
     * the same use-link label and request the first page. Any other value sets no text and loads
     * nothing.
     */
    private void getNetWork(String couponType){
        switch (couponType) {
            case "coupon_already_used":
            case "coupon_already_force":
                tvCouponSeeInefficient.setText(GHHelper.getInstance().getString(R.string.see_lapsed_des));
                tvCouponSeeUse.setText(GHHelper.getInstance().getString(R.string.coupon_footer_see_used));
                getPresenter().setCouponsData(couponType);
                break;
            case "coupon_ineffective":
                tvCouponSeeInefficient.setText(GHHelper.getInstance().getString(R.string.see_inefficient_des));
                tvCouponSeeUse.setText(GHHelper.getInstance().getString(R.string.coupon_footer_see_used));
                getPresenter().setCouponsData(couponType);
                break;
        }
    }

    /**
     * Called from the injected click listener. Each of the three known types navigates to the same
     * screen, and any other value does nothing.
     */
    public void goUseCoupon(){
        switch (type) {
            case "coupon_already_used":
            case "coupon_already_force":
            case "coupon_ineffective":
                GHHelper.intentTo(MyCouponActivity.class);
                break;
        }
    }

    private void initFooterView() {
        View footerView = getFooterView();
        TextView tvments = (TextView) footerView.findViewById(R.id.tv_coupon_see_can_use);
        tvments.setOnClickListener(this);
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.fragment_coupon_ineffective_empty;
    }


    @Override
    public int getFooterLayout() {
        return R.layout.item_generic_coupon_footer;
    }

    /**
     * The tracking call runs after the switch for every click, including views whose id matches no
     * case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_coupon_see_can_use:
                GHHelper.intentTo(MyCouponActivity.class);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
