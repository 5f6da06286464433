/*
 * Lists the products that can be used with one coupon, whose id comes from the host activity's
 * "coupon_id" extra. initData first fills the list with ten placeholder beans flagged isShowInit.
 * The presenter's getProducts then requests real products for the coupon on every resume and on
 * every pull-down from the top. Loading by pulling up is not used: the layout allows only the TOP
 * direction, and onRefresh ignores any other.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;

import com.dalmenix.application.ghbean.HoardProductItemBean;
import com.dalmenix.application.ghfragmentipresenter.AvailableCouponHoarderFragmentIPresenter;
import com.dalmenix.application.ghfragmentitem.MainProductNewItem;
import com.dalmenix.application.ghfragmentpresenter.AvailableCouponHoarderFragmentPresenter;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

@Presenter(value = AvailableCouponHoarderFragmentPresenter.class)
public class AvailableCouponHoarderFragment extends GHPullDownRecycleFragment<AvailableCouponHoarderFragmentIPresenter> implements GHIViewPullDownRecycleListFragment {

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new MainProductNewItem();
    }

    /**
     * Stays null when there is no activity at initData time or the intent lacks the extra. In that
     * case null is passed to getProducts.
     */
    private String couponId;

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A non-top direction is ignored, although setDirection in initData already limits the
        // gesture to TOP.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().getProducts(couponId);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        showContent();
        getListView().setBackgroundColor(getResources().getColor(R.color.bg_f5f5f5));
        getSwipeRefreshLayout().setDirection(SwipyRefreshLayoutDirection.TOP);
        if (getActivity() != null) {
            couponId = getActivity().getIntent().getStringExtra("coupon_id");
        }
        initProductList();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getProducts(couponId);
    }

    private void initProductList() {
        ArrayList<HoardProductItemBean> products = new ArrayList<HoardProductItemBean>();
        // Ten placeholder rows with isShowInit set, so the list has content before the first
        // response arrives.
        for (int i = 0; i < 10; i++) {
            HoardProductItemBean itemBean = new HoardProductItemBean();
            itemBean.isShowInit = true;
            products.add(itemBean);
        }
        setData(products);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_main_products;
    }
}
