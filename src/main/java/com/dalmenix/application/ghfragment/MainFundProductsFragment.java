/*
 * Shows fund products in a pull-down refresh list whose rows come from MainProductFundItem, with a
 * fund header and a footer of descriptive text containing links. Every reload goes through the
 * presenter's getFundProductList. A reload is triggered by a pull from the top, by resuming, by
 * becoming visible again, by a LogEvent, or by a FundAuthorizationEvent that reports
 * authorization. initData restricts the list to top pulls and sets up the footer links.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.dalmenix.application.ghbean.MainProductFundBaseItemBean;
import com.dalmenix.application.ghcustomview.NoUnderlineSpan;
import com.dalmenix.application.ghevent.FundAuthorizationEvent;
import com.dalmenix.application.ghevent.LogEvent;
import com.dalmenix.application.ghfragmentipresenter.MainFundProductsFragmentIPresenter;
import com.dalmenix.application.ghfragmentitem.MainProductFundItem;
import com.dalmenix.application.ghfragmentpresenter.MainFundProductsFragmentPresenter;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

@Presenter(MainFundProductsFragmentPresenter.class)
public class MainFundProductsFragment extends GHPullDownRecycleFragment<MainFundProductsFragmentIPresenter> implements GHIViewPullDownRecycleListFragment {
    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new MainProductFundItem();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Pulls from any other direction are ignored, and initData only enables the top direction
        // anyway.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().getFundProductList();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_main_products;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getListView().setBackgroundColor(getResources().getColor(R.color.bg_f5f5f5));
        getSwipeRefreshLayout().setDirection(SwipyRefreshLayoutDirection.TOP);
        TextView tvYmIntroFund = (TextView) getFooterView().findViewById(R.id.tv_ym_intro);
        // The result of Html.fromHtml is cast to Spannable so that new spans can be added to the
        // same text in place.
        Spannable spannable = (Spannable) Html.fromHtml(getString(R.string.footer_desc_fund_tab));
        int indexEnd = spannable.length();
        URLSpan[] urlSpans = spannable.getSpans(0, indexEnd, URLSpan.class);
        // Adds a NoUnderlineSpan with the same URL over each link's exact start and end; the
        // original URLSpan stays on the text. If the string has no links, the loop does nothing.
        for (URLSpan span : urlSpans) {
            spannable.setSpan(new NoUnderlineSpan(span.getURL()), spannable.getSpanStart(span), spannable.getSpanEnd(span), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvYmIntroFund.setText(spannable);
        // LinkMovementMethod makes taps on the link spans inside the TextView clickable.
        tvYmIntroFund.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getFundProductList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible; hiding it fetches nothing.
        if (!hidden) {
            getPresenter().getFundProductList();
        }
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public int getFooterLayout() {
        return R.layout.layout_fund_trade_footer;
    }

    private void initProductList() {
        ArrayList<MainProductFundBaseItemBean> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            MainProductFundBaseItemBean item = new MainProductFundBaseItemBean();
            item.isShowInit = true;
            data.add(item);
        }
        setData(data);
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.header_fund_product;
    }

    public void onEvent(LogEvent event) {
        getPresenter().getFundProductList();
    }
    public void onEvent(FundAuthorizationEvent event) {
        // An event with isAuthorization false leaves the list unchanged.
        if (event.isAuthorization) {
            getPresenter().getFundProductList();
        }
    }
}
