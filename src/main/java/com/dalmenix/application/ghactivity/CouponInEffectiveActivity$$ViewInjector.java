/*
 * Binds a CouponInEffectiveActivity to its layout: the required title view is stored in tvTitle,
 * and the left button gets a debounced listener that forwards the click to finish(View). reset
 * clears tvTitle again but leaves the listener on the button.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class CouponInEffectiveActivity$$ViewInjector<T extends CouponInEffectiveActivity> implements ButterKnife.Injector<T> {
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
