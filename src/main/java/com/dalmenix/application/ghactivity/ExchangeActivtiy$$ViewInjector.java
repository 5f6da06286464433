/*
 * Binds ExchangeActivtiy's title, code input, exchange button and prompt views, and attaches
 * debouncing click listeners that send exchange-button clicks to exchange and left action-bar
 * clicks to finish. Each lookup is required, so a missing id makes injection fail with the given
 * description. reset nulls the four stored fields.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class ExchangeActivtiy$$ViewInjector<T extends ExchangeActivtiy> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T activtiy, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        activtiy.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.et_exchange_code, "field 'etExchangeCode'");
        activtiy.etExchangeCode = finder.castView(view, R.id.et_exchange_code, "field 'etExchangeCode'");
        // The exchange view is both stored on the target and given its click listener, so one
        // lookup serves both.
        view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'exchange'");
        activtiy.tvExchange = finder.castView(view, R.id.tv_exchange, "field 'tvExchange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activtiy.exchange(p0);
            }
        });
        // The prompt id comes from the com.chad.library resource class, not the app's own R.
        view = finder.findRequiredView(source, com.chad.library.R.id.tv_prompt, "field 'tvPrompt'");
        activtiy.tvPrompt = finder.castView(view, com.chad.library.R.id.tv_prompt, "field 'tvPrompt'");
        view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activtiy.finish(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; listeners stay attached to the views.
     */
    @Override
    public void reset(T activtiy) {
        activtiy.tvTitle = null;
        activtiy.etExchangeCode = null;
        activtiy.tvExchange = null;
        activtiy.tvPrompt = null;
    }
}
