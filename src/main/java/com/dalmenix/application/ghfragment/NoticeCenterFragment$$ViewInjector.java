/*
 * Connects the notice-center fragment to its layout. inject looks up each required view in source
 * by id, stores the views the fragment keeps as fields, and attaches click listeners that forward
 * to the fragment's handler methods; reset drops the stored field references again. tv_message and
 * ll_message are both stored and clickable, three more views are stored only, and the error view,
 * the mark-all-read button and six filter rows are clickable only. Every listener is a ButterKnife
 * DebouncingOnClickListener, so a rapid second tap is dropped instead of calling the handler
 * twice.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class NoticeCenterFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.NoticeCenterFragment> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws when the id is absent from the inflated layout, and the quoted text
     * names the field or method in that error. A layout that loses any of these ids therefore
     * fails here at bind time, not later with a null field.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'clickMessage'");
        // castView casts to the field's declared type, so changing the widget type in the layout
        // without changing the field makes this throw.
        target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.clickMessage(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'clickLineLayputMessage'");
        target.llMessage = finder.castView(view, R.id.ll_message, "field 'llMessage'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.clickLineLayputMessage(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
        target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
        target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
        view = finder.findRequiredView(source, R.id.rl_bulletin, "field 'bulletinView'");
        // bulletinView is declared as a plain View, so it is assigned directly with no cast.
        target.bulletinView = view;
        // The error view is only wired to reLoad; the fragment keeps no field for it.
        view = finder.findRequiredView(source, R.id.rl_error, "method 'reLoad'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.reLoad(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_all_read, "method 'AllRead'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.AllRead(p0);
            }
        });
        // The six filter rows from here on share one pattern: each handler sets a category code
        // and reloads the list.
        view = finder.findRequiredView(source, R.id.rl_all_message, "method 'clickRlAllMessage'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.clickRlAllMessage(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_coupon_message, "method 'clickRlCouponMessage'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.clickRlCouponMessage(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_activity_message, "method 'clickRlActivityMessage'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.clickRlActivityMessage(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_wealth_message, "method 'clickRlWealthMessage'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.clickRlWealthMessage(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_transaction_message, "method 'clickRlTransactionMessage'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.clickRlTransactionMessage(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_system_message, "method 'clickRlSystemMessage'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.clickRlSystemMessage(p0);
            }
        });
    }

    /**
     * Only the five stored fields are cleared; listeners already set stay on their views and keep
     * a reference to target until those views are released.
     */
    @Override public void reset(T target) {
        target.tvMessage = null;
        target.llMessage = null;
        target.rlEmpty = null;
        target.swipeContainer = null;
        target.bulletinView = null;
    }
}
