/*
 * Lists the user's coupons with pull-to-refresh. initData colours the list, wires the footer
 * links, fills the empty-state labels and asks the presenter for the first page. setData switches
 * the coupon description between the top area and the footer depending on how many items arrived.
 * The footer links and the bound tvCouponSeeUse label navigate to the ineffective or already-force
 * coupon screens.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragmentipresenter.CouponListIPresenter;
import com.dalmenix.application.ghfragmentitem.CouponItem;
import com.dalmenix.application.ghfragmentiview.CouponListIView;
import com.dalmenix.application.ghfragmentpresenter.CouponListPresenter;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

@Presenter(CouponListPresenter.class)
public class CouponListFragment extends GHPullDownRecycleFragment<CouponListIPresenter> implements CouponListIView,
        View.OnClickListener {
    TextView tvNoCoupon;
    TextView tvCouponSeeInefficient;
    TextView tvCouponSeeUse;
    View couponDesView;
    /**
     * Found only in initFooterView. setData dereferences it, so initFooterView must run before
     * data is delivered.
     */
    private View footerDesTxt;

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new CouponItem();
    }


    @Override
    public int getFooterLayout() {
        return R.layout.item_coupon_footer;
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.layout_revenue_hint_header;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_coupon;
    }

    /**
     * The order matters: the footer view and label texts are set up before setCouponsData, so
     * footerDesTxt is assigned before any result reaches setData.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getListView().setBackgroundColor(GHHelper.getInstance().getResources().getColor(R.color.bg_f5f5f5));
        initFooterView();
        initEmptyLayout();
        getPresenter().setCouponsData();
    }

    /**
     * Both footer links route through this fragment's onClick, which dispatches on view id.
     */
    private void initFooterView() {
        View footerView = getFooterView();
        TextView seeInefficient = (TextView) footerView.findViewById(R.id.tv_coupon_see_inefficient);
        TextView tvCouponSeeForce = (TextView) footerView.findViewById(R.id.tv_coupon_see_already_force);
        footerDesTxt = footerView.findViewById(R.id.ll_footer_coupon_des);
        seeInefficient.setOnClickListener(this);
        tvCouponSeeForce.setOnClickListener(this);
    }

    /**
     * Makes the no-coupon label visible and fills the two link texts. These fields come from the
     * injector, so this must run after binding.
     */
    public void initEmptyLayout() {
        tvNoCoupon.setVisibility(View.VISIBLE);
        tvCouponSeeInefficient.setText(GHHelper.getInstance().getString(R.string.coupon_no_more_use));
        tvCouponSeeUse.setText(GHHelper.getInstance().getString(R.string.coupon_footer_see_lapsed));
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.fragment_coupon_ineffective_empty;
    }


    /**
     * Bound to rl_error by the injector. It shows the loading state and requests the first page
     * again, the same as refreshData.
     */
    public void reLoad(View view) {
        showLoading();
        getPresenter().setCouponsData();
    }

    public void refreshData() {
        showLoading();
        getPresenter().setCouponsData();
    }


    /**
     * The base list is updated first, and then the description placement is chosen. With more than
     * two items (for example 3), the top description is hidden and the footer one is shown. With
     * null, empty, 1 or 2 items, the top description is shown and the footer one is hidden.
     */
    @Override
    public void setData(List data) {
        super.setData(data);
        if (data != null && data.size() > 2) {
            couponDesView.setVisibility(View.GONE);
            footerDesTxt.setVisibility(View.VISIBLE);
        } else {
            couponDesView.setVisibility(View.VISIBLE);
            footerDesTxt.setVisibility(View.GONE);
        }
    }


    /**
     * TOP reloads from the first page, and any other direction appends with addCouponsData.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setCouponsData();
        } else {
            getPresenter().addCouponsData();
        }
    }

    /**
     * Despite its name, this opens the already-force coupon screen, the same target as the
     * footer's tv_coupon_see_already_force link.
     */
    public void couponSeeIneffective() {
        GHGoActivityUtils.goCouponAlreadyForceActivity();
    }

    /**
     * Unmatched ids fall through to the tracking call, which runs for every click.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_coupon_see_inefficient:
                GHGoActivityUtils.goInEffectiveCouponActivity();
                break;
            case R.id.tv_coupon_see_already_force:
                GHGoActivityUtils.goCouponAlreadyForceActivity();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
