/*
 * Binds the purchase-finished screen's views. inject stores tv_title and tv_right on the target
 * and gives both tv_right and tv_left debounced listeners that call fromWhichBackAndForth, so
 * either view leads to the same handler. reset clears the two stored views.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class SMFundPurchaseFinishActivtiy$$ViewInjector<T extends com.dalmenix.application.ghactivity.SMFundPurchaseFinishActivtiy> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when an id is absent from the layout.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        // tv_right is both a stored field and a click source, so one lookup feeds the cast and the
        // listener.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'fromWhichBackAndForth'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {

                        target.fromWhichBackAndForth(p0);
                    }
                });
        // tv_left is only wired for clicks and never stored, which is why reset has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.tv_left, "method 'fromWhichBackAndForth'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {

                        target.fromWhichBackAndForth(p0);
                    }
                });
    }

    @Override
    public void reset(T target) {
        target.tv_title = null;
        target.tvRight = null;
    }

}
