/*
 * Shows a pull-to-refresh list of savings products under a banner header. The presenter fetches
 * the data and sends results back through the view callbacks showBanner, hideBanner,
 * setSellOutCount and setScrollPosition. initData binds the header views and starts the first
 * load. Later loads come from a top pull-down and from login, close and fund-authorization events,
 * while a general event asks the presenter to show sold-out products. showBanner stores the link
 * that a banner tap opens, and a countdown flag shared by startCountdown and onStop stops the
 * Runnable from being started twice before the fragment stops.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenix.application.ghapibean.SavingProductApiBean;
import com.dalmenix.application.ghcustomview.AutoImageView;
import com.dalmenix.application.ghevent.CloseEvent;
import com.dalmenix.application.ghevent.FundAuthorizationEvent;
import com.dalmenix.application.ghevent.GeneralEvent;
import com.dalmenix.application.ghevent.LogEvent;
import com.dalmenix.application.ghfragmentipresenter.MainProductsFragmentIPresenter;
import com.dalmenix.application.ghfragmentitem.MainProductNewItem;
import com.dalmenix.application.ghfragmentiview.MainProductsFragmentIView;
import com.dalmenix.application.ghfragmentpresenter.MainProductsFragmentPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.apache.commons.lang.StringUtils;

@Presenter(MainProductsFragmentPresenter.class)
public class MainProductsFragment extends GHPullDownRecycleFragment<MainProductsFragmentIPresenter> implements MainProductsFragmentIView,
        Runnable, View.OnClickListener {
    private LinearLayout llBanner;
    private AutoImageView ivSavingProduct;
    private ImageView iv_default;
    /**
     * Set by showBanner and read by onClick; null or empty means a banner tap opens nothing.
     */
    private String linkUrl;
    private TextView tvSellOutProducts;
    /**
     * True once the countdown has been started; cleared in onStop so it can start again.
     */
    private boolean isRunCountDown;

    @Override
    public GHAdapterItem getGHAdapterItem() {
        // Each list row is rendered by a MainProductNewItem.
        return new MainProductNewItem();
    }

    private void startCountdown() {
        // Guard so repeated calls run the Runnable only once; the branch is entered only when the
        // flag is false, so the negation always sets it to true.
        if (!isRunCountDown) {
            run();
            isRunCountDown = !isRunCountDown;
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a pull from the top reloads; initData also restricts the layout to that direction.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().getProducts();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        showLoading();
        getListView().setBackgroundColor(getResources().getColor(R.color.bg_f5f5f5));
        // A zero change duration stops row-change animations, so rows updated by a reload are
        // redrawn in place without a cross-fade.
        getListView().getItemAnimator().setChangeDuration(0);
        getSwipeRefreshLayout().setDirection(SwipyRefreshLayoutDirection.TOP);
        // Header views are bound before the first request so the banner callbacks have views to
        // update.
        initHeaderView();
        getPresenter().getProducts();
    }

    private void initHeaderView() {

        View view = getHeaderView();

        llBanner = (LinearLayout) view.findViewById(R.id.ll_banner);
        ivSavingProduct = (AutoImageView) view.findViewById(R.id.iv_saving_product);
        iv_default = (ImageView) view.findViewById(R.id.iv_default);
        llBanner.setOnClickListener(this);
    }

    private void initFooterView() {
        View view = getFooterView();
        LinearLayout llFooter = (LinearLayout) view.findViewById(R.id.ll_main_product_footer);
        llFooter.setOnClickListener(this);
        tvSellOutProducts = (TextView) view.findViewById(R.id.tv_sell_out_products);
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.header_main_saving_product;
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_main_products;
    }

    public void onEvent(LogEvent event) {
        getPresenter().getProducts();
    }

    public void onEvent(CloseEvent event){
        getPresenter().getProducts();
    }

    public void onEvent(GeneralEvent event) {
        // Passes the clicked product carried by the event to the presenter.
        getPresenter().showSellOutProduct(event.ProductClick);
    }

    public void onEvent(FundAuthorizationEvent event) {
        // Only a successful authorization triggers a reload.
        if (event.isAuthorization) {
            getPresenter().getProducts();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops any pending posts of this Runnable from the list view and resets the flag, so
        // startCountdown starts it afresh when the fragment comes back.
        getListView().removeCallbacks(this);
        isRunCountDown = false;
    }

    @Override
    public void run() {

    }

    @Override
    public void onClick(View v) {
        // Only the banner opens a link, and only when showBanner has stored a non-empty URL; every
        // click, banner or not, is still reported to the analytics tracker below.
        if (v.getId() == R.id.ll_banner) {
            if (StringUtils.isNotEmpty(linkUrl)) {
                GHAppUtils.urlGoActivity(linkUrl, false);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setSellOutCount( String count) {
        tvSellOutProducts.setText(count);
    }

    @Override
    public void showBanner(SavingProductApiBean.SavingProductApiBeanContent.SavingProductBanner savingProductBanner) {
        linkUrl = savingProductBanner.link_url;
        llBanner.setVisibility(View.VISIBLE);
        // An empty image URL shows the default image instead; otherwise the URL is loaded into
        // ivSavingProduct, so exactly one of the two views is visible in either case.
        if (TextUtils.isEmpty(savingProductBanner.img_url)) {
            iv_default.setVisibility(View.VISIBLE);
            ivSavingProduct.setVisibility(View.GONE);
        } else {
            iv_default.setVisibility(View.GONE);
            ivSavingProduct.setVisibility(View.VISIBLE);
            GHHelper.getGlideHelper().with(getContext()).load(savingProductBanner.img_url).into(ivSavingProduct);
        }
    }

    @Override
    public void hideBanner() {
        llBanner.setVisibility(View.GONE);
    }

    @Override
    public void setScrollPosition(final int i) {
        // Jumps straight to index i without a smooth-scroll animation.
        getListView().scrollToPosition(i);
    }
}
