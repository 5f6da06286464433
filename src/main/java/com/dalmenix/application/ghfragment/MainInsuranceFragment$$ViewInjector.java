/*
 * Binds the fragment's error header and refresh layout fields from the given source, and routes
 * both reload buttons to the fragment's reLoad through debouncing click listeners; reset clears
 * the two fields again.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmenix.application.ghcustomview.SensitivitySwipeRefreshLayout;
import com.bratalio.app.R;

public class MainInsuranceFragment$$ViewInjector<T extends MainInsuranceFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // View fields
        target.rlHeadError = finder.castView(finder.findRequiredView(source, R.id.rl_head_error,
                "field 'rlHeadError'"), R.id.rl_head_error, "field 'rlHeadError'");
        target.swipyRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipe_container,
                "field 'swipyRefreshLayout'"), R.id.swipe_container, "field 'swipyRefreshLayout'");

        // Click events
        ((View) finder.findRequiredView(source, R.id.tv_server_reload, "method 'reLoad'")).
                setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.reLoad(view);
                    }

                }
                );
        ((View) finder.findRequiredView(source, R.id.tv_network_reload, "method 'reLoad'")).
                setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.reLoad(view);
                    }

                }
                );
    }


    @Override
    public void reset(T target) {
        // Only the field references are cleared; the click listeners set in inject stay on their
        // views.
        target.rlHeadError = null;
        target.swipyRefreshLayout = null;
    }

}
