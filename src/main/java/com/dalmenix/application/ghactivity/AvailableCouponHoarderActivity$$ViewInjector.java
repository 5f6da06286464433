/*
 * Wires an AvailableCouponHoarderActivity to its layout: inject looks up the required title view
 * and stores it in the target's tvTitle field, and puts a debounced click listener on the left
 * button that calls the target's finish(View). reset nulls tvTitle so the activity stops holding
 * that view.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class AvailableCouponHoarderActivity$$ViewInjector<T extends AvailableCouponHoarderActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        View view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.finish(p0);
                                    }

                                }

        );
    }

    @Override
    public void reset(T target) {
        target.tvTitle = null;
    }
}
