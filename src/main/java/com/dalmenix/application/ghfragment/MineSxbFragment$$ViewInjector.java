/*
 * Attaches MineSxbFragment's layout views to its fields and hooks its click handlers. inject looks
 * up each view by id in source through the finder, casts it into the matching field on target,
 * and, for clickable views, sets a debouncing listener that calls a method on target. The
 * fragment's fields are only usable after inject has run. reset nulls the same eleven fields once
 * the views are gone. Two views, the yesterday-gains amount and the yesterday-gains label, both
 * lead to goYesterDayForSxb.
 */
package com.dalmenix.application.ghfragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class MineSxbFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.MineSxbFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if source has no view with this id. The quoted description names
        // the field in that error, so a missing or renamed id fails here rather than later as a
        // null field.
        target.tvSymbol = finder.castView(finder.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'"), R.id.tv_symbol, "field 'tvSymbol'");
        // One local is reused for each view that needs both a field and a listener, so the
        // looked-up view is found only once.
        View view;
        view = finder.findRequiredView(source, R.id.tv_yesterday_gains_content, "field 'tvYesterdayGainsContent' and method 'goYesterDayForSxb'");
        target.tvYesterdayGainsContent = finder.castView(view, R.id.tv_yesterday_gains_content, "field 'tvYesterdayGainsContent'");
        // DebouncingOnClickListener drops quick repeat taps, so one burst of taps on the amount
        // opens the yesterday screen once, not several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goYesterDayForSxb(p0);
            }
        });
        target.tvAmountHeldContent = finder.castView(finder.findRequiredView(source, R.id.tv_amount_held_content, "field 'tvAmountHeldContent'"), R.id.tv_amount_held_content, "field 'tvAmountHeldContent'");
        target.tvAccumulatedGainsContent = finder.castView(finder.findRequiredView(source, R.id.tv_accumulated_gains_content, "field 'tvAccumulatedGainsContent'"), R.id.tv_accumulated_gains_content, "field 'tvAccumulatedGainsContent'");
        target.llUserProductInfo = finder.castView(finder.findRequiredView(source, R.id.ll_user_product_info, "field 'llUserProductInfo'"), R.id.ll_user_product_info, "field 'llUserProductInfo'");
        target.cvUserProductInterestinfo = finder.castView(finder.findRequiredView(source, R.id.cv_user_product_interestinfo, "field 'cvUserProductInterestinfo'"), R.id.cv_user_product_interestinfo, "field 'cvUserProductInterestinfo'");
        target.ll_user_Product_InterestInfo = finder.castView(finder.findRequiredView(source, R.id.ll_user_product_interestinfo, "field 'll_user_Product_InterestInfo'"), R.id.ll_user_product_interestinfo, "field 'll_user_Product_InterestInfo'");
        target.swipeContainer = finder.castView(finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'"), R.id.swipe_container, "field 'swipeContainer'");
        // The withdraw button is kept as a field because the fragment changes its clickability,
        // background and text color later in setMoveClickable.
        view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'withdraw'");
        target.tvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.withdraw(p0);
            }
        });
        // The buy button is kept as a field because setBuyTextAndBackground rewrites its text and
        // background.
        view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'buy'");
        target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buy(p0);
            }
        });
        target.tvSxbNotice = finder.castView(finder.findRequiredView(source, R.id.tv_sxb_notice, "field 'tvSxbNotice'"), R.id.tv_sxb_notice, "field 'tvSxbNotice'");
        // The transaction-record view gets only a listener and no field. For that reason reset has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_transaction_record, "method 'goSxbRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSxbRecord(p0);
            }
        });
        // The label and the amount share the handler goYesterDayForSxb, so tapping either opens
        // the same screen.
        view = finder.findRequiredView(source, R.id.tv_yesterday_gains, "method 'goYesterDayForSxb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goYesterDayForSxb(p0);
            }
        });
    }

    /**
     * Clears every field that inject assigned, so the fragment keeps no view references after its
     * view is destroyed. The two views that only got listeners need no clearing.
     */
    @Override public void reset(T target) {
        target.tvSymbol = null;
        target.tvYesterdayGainsContent = null;
        target.tvAmountHeldContent = null;
        target.tvAccumulatedGainsContent = null;
        target.llUserProductInfo = null;
        target.cvUserProductInterestinfo = null;
        target.ll_user_Product_InterestInfo = null;
        target.swipeContainer = null;
        target.tvWithdraw = null;
        target.tvBuy = null;
        target.tvSxbNotice = null;
    }
}
