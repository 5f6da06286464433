/*
 * Connects an EveryCardActivity to its layout: inject finds the required title view for tvTitle
 * and attaches a debounced listener to the left button that calls finish(View). reset drops the
 * tvTitle reference and leaves the listener in place.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class EveryCardActivity$$ViewInjector<T extends EveryCardActivity> implements ButterKnife.Injector<T> {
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
